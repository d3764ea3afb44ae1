/*
 * Binds the dlg_pre_shotscreen layout: a PreviewDialogLayout root holding a Banner, two image
 * views and an RCRelativeLayout container. bind checks the four children in field order and builds
 * the binding only when all of them exist. Otherwise it throws a NullPointerException with the
 * resource name of the first id not found. Both inflate overloads end in bind, so every binding
 * has passed the same checks.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.PreviewDialogLayout;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;
import com.youth.banner.Banner;

public final class DlgPreShotscreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes this same view as flDlgPreShotRoot.
   */
  @NonNull
  private final PreviewDialogLayout rootView;

  @NonNull
  public final Banner bannerPreShotDlg;

  @NonNull
  public final PreviewDialogLayout flDlgPreShotRoot;

  @NonNull
  public final ImageView ivBannerLeft;

  @NonNull
  public final ImageView ivBannerRight;

  @NonNull
  public final RCRelativeLayout rcBannerContainer;

  private DlgPreShotscreenBinding(@NonNull PreviewDialogLayout rootView,
      @NonNull Banner bannerPreShotDlg, @NonNull PreviewDialogLayout flDlgPreShotRoot,
      @NonNull ImageView ivBannerLeft, @NonNull ImageView ivBannerRight,
      @NonNull RCRelativeLayout rcBannerContainer) {
    this.rootView = rootView;
    this.bannerPreShotDlg = bannerPreShotDlg;
    this.flDlgPreShotRoot = flDlgPreShotRoot;
    this.ivBannerLeft = ivBannerLeft;
    this.ivBannerRight = ivBannerRight;
    this.rcBannerContainer = rcBannerContainer;
  }

  @Override
  @NonNull
  public PreviewDialogLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPreShotscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPreShotscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater returns the layout's root, which is
    // added to parent by hand when asked.
    View root = inflater.inflate(R.layout.dlg_pre_shotscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPreShotscreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv_banner_right is missing, the banner and the left image are found, id becomes
    // R.id.iv_banner_right, the break skips the return, and the throw names that id;
    // rc_banner_container is never looked up.
    missingId: {
      id = R.id.banner_pre_shot_dlg;
      Banner bannerPreShotDlg = ViewBindings.findChildViewById(rootView, id);
      if (bannerPreShotDlg == null) {
        break missingId;
      }

      // The root is cast after the banner lookup, so a missing banner is reported even when the
      // root has another type.
      PreviewDialogLayout flDlgPreShotRoot = (PreviewDialogLayout) rootView;

      id = R.id.iv_banner_left;
      ImageView ivBannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerLeft == null) {
        break missingId;
      }

      id = R.id.iv_banner_right;
      ImageView ivBannerRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerRight == null) {
        break missingId;
      }

      id = R.id.rc_banner_container;
      RCRelativeLayout rcBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcBannerContainer == null) {
        break missingId;
      }

      return new DlgPreShotscreenBinding((PreviewDialogLayout) rootView, bannerPreShotDlg,
          flDlgPreShotRoot, ivBannerLeft, ivBannerRight, rcBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
