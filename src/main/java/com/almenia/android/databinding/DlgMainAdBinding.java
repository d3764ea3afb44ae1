/*
 * Ties the dlg_main_ad layout to typed fields: a FrameLayout root, also exposed as
 * flDlgMainAdRoot, and two image views below it. Inflation hands the root to bind, which checks
 * both images in turn and throws for the first one missing.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgMainAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout flDlgMainAdRoot;

  @NonNull
  public final ImageView ivDlgMainAdClose;

  @NonNull
  public final ImageView ivDlgMainAdCover;

  @NonNull
  public static DlgMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private; instances come only from bind.
   */
  private DlgMainAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgMainAdRoot,
      @NonNull ImageView ivDlgMainAdClose, @NonNull ImageView ivDlgMainAdCover) {
    this.rootView = rootView;
    this.flDlgMainAdRoot = flDlgMainAdRoot;
    this.ivDlgMainAdClose = ivDlgMainAdClose;
    this.ivDlgMainAdCover = ivDlgMainAdCover;
  }

  @NonNull
  public static DlgMainAdBinding bind(@NonNull View rootView) {
    int id;
    // The root cast needs no id, so id is first set for the close image; every break below follows
    // an assignment, so id is always set when the throw is reached.
    missingId: {
      FrameLayout flDlgMainAdRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_main_ad_close;
      ImageView ivDlgMainAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgMainAdClose == null) {
        break missingId;
      }

      id = R.id.iv_dlg_main_ad_cover;
      ImageView ivDlgMainAdCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgMainAdCover == null) {
        break missingId;
      }

      return new DlgMainAdBinding((FrameLayout) rootView, flDlgMainAdRoot, ivDlgMainAdClose,
          ivDlgMainAdCover);
    }
    // If the close image is found but the cover is not, id is R.id.iv_dlg_main_ad_cover and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
