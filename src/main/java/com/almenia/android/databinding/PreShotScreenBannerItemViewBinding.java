/*
 * Binds the pre_shot_screen_banner_item_view layout, a RelativeLayout root, to fourteen typed
 * fields plus the root. The inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and hand the root to bind. bind first takes the root itself as
 * flDlgPreShotItemViewRoot, then looks up thirteen children one by one in a fixed order, stopping
 * at the first one absent and throwing with its resource name. Only when every lookup succeeds
 * does it call the private constructor, so every public field of a built binding is non-null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class PreShotScreenBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This refers to the same object as rootView, because bind assigns the root here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout flDlgPreShotItemViewRoot;

  @NonNull
  public final FrameLayout flPreItemDlgError;

  @NonNull
  public final FrameLayout flPreItemDlgLoading;

  @NonNull
  public final FrameLayout flPreItemDlgTkStatus;

  @NonNull
  public final ImageView ivDlgFullScreenCover;

  @NonNull
  public final ImageView ivDlgPreShotItemViewLogo;

  @NonNull
  public final ImageView ivDlgPreShotItemViewMore;

  /**
   * The field's declared type is FrameLayout, so the view with id rc_main must be a FrameLayout or
   * one of its subclasses.
   */
  @NonNull
  public final FrameLayout rcMain;

  @NonNull
  public final TextView tvDlgFullScreenGoin;

  @NonNull
  public final TextView tvDlgPreShotItemViewName;

  @NonNull
  public final TextView tvPreItemDlgChild1Fix;

  @NonNull
  public final TextView tvPreItemDlgLoading;

  @NonNull
  public final TextView tvPreItemDlgTkStatus;

  /**
   * Typed as a plain View, so the view with this id may be of any type.
   */
  @NonNull
  public final View viewDlgPreShotItemViewStatus;

  @NonNull
  public static PreShotScreenBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreShotScreenBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after the
    // unattached inflation.
    View root = inflater.inflate(R.layout.pre_shot_screen_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PreShotScreenBannerItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flDlgPreShotItemViewRoot, @NonNull FrameLayout flPreItemDlgError,
      @NonNull FrameLayout flPreItemDlgLoading, @NonNull FrameLayout flPreItemDlgTkStatus,
      @NonNull ImageView ivDlgFullScreenCover, @NonNull ImageView ivDlgPreShotItemViewLogo,
      @NonNull ImageView ivDlgPreShotItemViewMore, @NonNull FrameLayout rcMain,
      @NonNull TextView tvDlgFullScreenGoin, @NonNull TextView tvDlgPreShotItemViewName,
      @NonNull TextView tvPreItemDlgChild1Fix, @NonNull TextView tvPreItemDlgLoading,
      @NonNull TextView tvPreItemDlgTkStatus, @NonNull View viewDlgPreShotItemViewStatus) {
    this.rootView = rootView;
    this.flDlgPreShotItemViewRoot = flDlgPreShotItemViewRoot;
    this.flPreItemDlgError = flPreItemDlgError;
    this.flPreItemDlgLoading = flPreItemDlgLoading;
    this.flPreItemDlgTkStatus = flPreItemDlgTkStatus;
    this.ivDlgFullScreenCover = ivDlgFullScreenCover;
    this.ivDlgPreShotItemViewLogo = ivDlgPreShotItemViewLogo;
    this.ivDlgPreShotItemViewMore = ivDlgPreShotItemViewMore;
    this.rcMain = rcMain;
    this.tvDlgFullScreenGoin = tvDlgFullScreenGoin;
    this.tvDlgPreShotItemViewName = tvDlgPreShotItemViewName;
    this.tvPreItemDlgChild1Fix = tvPreItemDlgChild1Fix;
    this.tvPreItemDlgLoading = tvPreItemDlgLoading;
    this.tvPreItemDlgTkStatus = tvPreItemDlgTkStatus;
    this.viewDlgPreShotItemViewStatus = viewDlgPreShotItemViewStatus;
  }

  @NonNull
  public static PreShotScreenBannerItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The labeled block gives every failed lookup one exit: the break skips the constructor, and
    // the code after the block reads id, which holds the id of the view that failed.
    missingId: {
      // findChildViewById searches only the root's descendants, so the root's own id is bound by
      // casting the root. The cast runs before any lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException before any missing-view check.
      RelativeLayout flDlgPreShotItemViewRoot = (RelativeLayout) rootView;

      // The lookups run in a fixed order, so only the first absent view is reported: for example,
      // if both rc_main and tv_pre_item_dlg_loading are absent, the rc_main break fires first and
      // the message names rc_main.
      id = R.id.fl_pre_item_dlg_error;
      FrameLayout flPreItemDlgError = ViewBindings.findChildViewById(rootView, id);
      if (flPreItemDlgError == null) {
        break missingId;
      }

      id = R.id.fl_pre_item_dlg_loading;
      FrameLayout flPreItemDlgLoading = ViewBindings.findChildViewById(rootView, id);
      if (flPreItemDlgLoading == null) {
        break missingId;
      }

      id = R.id.fl_pre_item_dlg_tk_status;
      FrameLayout flPreItemDlgTkStatus = ViewBindings.findChildViewById(rootView, id);
      if (flPreItemDlgTkStatus == null) {
        break missingId;
      }

      id = R.id.iv_dlg_full_screen_cover;
      ImageView ivDlgFullScreenCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgFullScreenCover == null) {
        break missingId;
      }

      id = R.id.iv_dlg_pre_shot_item_view_logo;
      ImageView ivDlgPreShotItemViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgPreShotItemViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_dlg_pre_shot_item_view_more;
      ImageView ivDlgPreShotItemViewMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgPreShotItemViewMore == null) {
        break missingId;
      }

      id = R.id.rc_main;
      // The generic lookup is cast to FrameLayout on assignment, so a view of another type with
      // this id throws ClassCastException instead of leading to the missing-view error.
      FrameLayout rcMain = ViewBindings.findChildViewById(rootView, id);
      if (rcMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_full_screen_goin;
      TextView tvDlgFullScreenGoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgFullScreenGoin == null) {
        break missingId;
      }

      id = R.id.tv_dlg_pre_shot_item_view_name;
      TextView tvDlgPreShotItemViewName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgPreShotItemViewName == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_dlg_child1_fix;
      TextView tvPreItemDlgChild1Fix = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemDlgChild1Fix == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_dlg_loading;
      TextView tvPreItemDlgLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemDlgLoading == null) {
        break missingId;
      }

      id = R.id.tv_pre_item_dlg_tk_status;
      TextView tvPreItemDlgTkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPreItemDlgTkStatus == null) {
        break missingId;
      }

      id = R.id.view_dlg_pre_shot_item_view_status;
      // Because the target type is View, this lookup never fails on type; it fails only when no
      // descendant has the id.
      View viewDlgPreShotItemViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDlgPreShotItemViewStatus == null) {
        break missingId;
      }

      // rootView is passed twice, once cast here and once as flDlgPreShotItemViewRoot, so getRoot
      // and that field return the same instance.
      return new PreShotScreenBannerItemViewBinding((RelativeLayout) rootView,
          flDlgPreShotItemViewRoot, flPreItemDlgError, flPreItemDlgLoading, flPreItemDlgTkStatus,
          ivDlgFullScreenCover, ivDlgPreShotItemViewLogo, ivDlgPreShotItemViewMore, rcMain,
          tvDlgFullScreenGoin, tvDlgPreShotItemViewName, tvPreItemDlgChild1Fix,
          tvPreItemDlgLoading, tvPreItemDlgTkStatus, viewDlgPreShotItemViewStatus);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its full
    // resource name, which is added to the fixed message with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
