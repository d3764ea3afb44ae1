/*
 * Binds the views of the dlg_phone_full_screen layout to typed fields, so callers reach them
 * through one object instead of repeated lookups. Either inflate overload builds the layout and
 * hands its root to bind. bind casts the root, then finds seven child views by id in a fixed
 * order, and calls the private constructor only once all of them are present. The first id that is
 * not found ends the search and is reported by resource name in a NullPointerException, so a
 * returned binding never holds a null field. The layout's root must be a PreviewDialogLayout, and
 * getRoot returns it.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.PreviewDialogLayout;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;

public final class DlgPhoneFullScreenBinding implements ViewBinding {
  /**
   * Same object as flDlgFullScreenRoot, because bind passes the root view for both.
   */
  @NonNull
  private final PreviewDialogLayout rootView;

  @NonNull
  public final PreviewDialogLayout flDlgFullScreenRoot;

  @NonNull
  public final ImageView ivDlgFullScreenCover;

  @NonNull
  public final ImageView ivDlgFullScreenDeviceLogo;

  @NonNull
  public final ImageView ivDlgFullScreenRefreshShot;

  @NonNull
  public final RCRelativeLayout rcMain;

  @NonNull
  public final TextView tvDlgFullScreenDeviceName;

  @NonNull
  public final TextView tvDlgFullScreenGoin;

  /**
   * Typed as an ImageView despite its tv prefix; a view under this id of another type fails with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final ImageView tvDlgFullScreenHealthStatus;

  /**
   * Private, so a binding only comes from bind, which has already null-checked every argument.
   */
  private DlgPhoneFullScreenBinding(@NonNull PreviewDialogLayout rootView,
      @NonNull PreviewDialogLayout flDlgFullScreenRoot, @NonNull ImageView ivDlgFullScreenCover,
      @NonNull ImageView ivDlgFullScreenDeviceLogo, @NonNull ImageView ivDlgFullScreenRefreshShot,
      @NonNull RCRelativeLayout rcMain, @NonNull TextView tvDlgFullScreenDeviceName,
      @NonNull TextView tvDlgFullScreenGoin, @NonNull ImageView tvDlgFullScreenHealthStatus) {
    this.rootView = rootView;
    this.flDlgFullScreenRoot = flDlgFullScreenRoot;
    this.ivDlgFullScreenCover = ivDlgFullScreenCover;
    this.ivDlgFullScreenDeviceLogo = ivDlgFullScreenDeviceLogo;
    this.ivDlgFullScreenRefreshShot = ivDlgFullScreenRefreshShot;
    this.rcMain = rcMain;
    this.tvDlgFullScreenDeviceName = tvDlgFullScreenDeviceName;
    this.tvDlgFullScreenGoin = tvDlgFullScreenGoin;
    this.tvDlgFullScreenHealthStatus = tvDlgFullScreenHealthStatus;
  }

  @Override
  @NonNull
  public PreviewDialogLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPhoneFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPhoneFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent;
    // parent still supplies layout params, and attaching by hand below needs it to be non-null.
    View root = inflater.inflate(R.layout.dlg_phone_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPhoneFullScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and reaches the throw
    // with id still set to the view that was missing.
    missingId: {
      // The root is cast, not looked up, since the child search does not match the root itself; a
      // root of another type throws ClassCastException before any lookup.
      PreviewDialogLayout flDlgFullScreenRoot = (PreviewDialogLayout) rootView;

      id = R.id.iv_dlg_full_screen_cover;
      ImageView ivDlgFullScreenCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgFullScreenCover == null) {
        break missingId;
      }

      id = R.id.iv_dlg_full_screen_device_logo;
      ImageView ivDlgFullScreenDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgFullScreenDeviceLogo == null) {
        break missingId;
      }

      id = R.id.iv_dlg_full_screen_refresh_shot;
      ImageView ivDlgFullScreenRefreshShot = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgFullScreenRefreshShot == null) {
        break missingId;
      }

      id = R.id.rc_main;
      RCRelativeLayout rcMain = ViewBindings.findChildViewById(rootView, id);
      if (rcMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_full_screen_device_name;
      TextView tvDlgFullScreenDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgFullScreenDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_dlg_full_screen_goin;
      TextView tvDlgFullScreenGoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgFullScreenGoin == null) {
        break missingId;
      }

      id = R.id.tv_dlg_full_screen_health_status;
      ImageView tvDlgFullScreenHealthStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgFullScreenHealthStatus == null) {
        break missingId;
      }

      return new DlgPhoneFullScreenBinding((PreviewDialogLayout) rootView,
          flDlgFullScreenRoot, ivDlgFullScreenCover, ivDlgFullScreenDeviceLogo,
          ivDlgFullScreenRefreshShot, rcMain, tvDlgFullScreenDeviceName, tvDlgFullScreenGoin,
          tvDlgFullScreenHealthStatus);
    }
    // Example: if only rc_main is absent, the three image lookups pass, id holds R.id.rc_main at
    // the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
