/*
 * Maps the dlg_app_mask layout onto typed fields: a FrameLayout root, an ImageView, a LinearLayout
 * container and six TextViews. Inflation always ends in bind, which checks that each of the eight
 * children exists before building the binding. If any is missing, bind throws instead of returning
 * a partial object, so users of the fields need no null checks.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgAppMaskBinding implements ViewBinding {
  /**
   * Same instance as flDlgAcSuccessRoot; getRoot returns this one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgAcSuccessRoot;

  @NonNull
  public final ImageView ivDlgClose;

  @NonNull
  public final LinearLayout llDlgAcSuccessMain;

  @NonNull
  public final TextView tvAppMaskTips;

  @NonNull
  public final TextView tvAppMaskTips1;

  @NonNull
  public final TextView tvAppMaskTips2;

  @NonNull
  public final TextView tvAppMaskTips3;

  @NonNull
  public final TextView tvDlgCancel;

  @NonNull
  public final TextView tvDlgOk;

  private DlgAppMaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgAcSuccessRoot,
      @NonNull ImageView ivDlgClose, @NonNull LinearLayout llDlgAcSuccessMain,
      @NonNull TextView tvAppMaskTips, @NonNull TextView tvAppMaskTips1,
      @NonNull TextView tvAppMaskTips2, @NonNull TextView tvAppMaskTips3,
      @NonNull TextView tvDlgCancel, @NonNull TextView tvDlgOk) {
    this.rootView = rootView;
    this.flDlgAcSuccessRoot = flDlgAcSuccessRoot;
    this.ivDlgClose = ivDlgClose;
    this.llDlgAcSuccessMain = llDlgAcSuccessMain;
    this.tvAppMaskTips = tvAppMaskTips;
    this.tvAppMaskTips1 = tvAppMaskTips1;
    this.tvAppMaskTips2 = tvAppMaskTips2;
    this.tvAppMaskTips3 = tvAppMaskTips3;
    this.tvDlgCancel = tvDlgCancel;
    this.tvDlgOk = tvDlgOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppMaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the call returns the layout root, which bind needs; attaching
    // happens manually only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dlg_app_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppMaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message; the root is cast because
      // findChildViewById only searches its children.
      FrameLayout flDlgAcSuccessRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_close;
      ImageView ivDlgClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_ac_success_main;
      LinearLayout llDlgAcSuccessMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgAcSuccessMain == null) {
        break missingId;
      }

      id = R.id.tv_app_mask_tips;
      TextView tvAppMaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMaskTips == null) {
        break missingId;
      }

      id = R.id.tv_app_mask_tips_1;
      TextView tvAppMaskTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMaskTips1 == null) {
        break missingId;
      }

      id = R.id.tv_app_mask_tips_2;
      TextView tvAppMaskTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMaskTips2 == null) {
        break missingId;
      }

      id = R.id.tv_app_mask_tips_3;
      TextView tvAppMaskTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAppMaskTips3 == null) {
        break missingId;
      }

      // Like each lookup, this assigns id first so that a null result, reaching the throw via
      // break, reports this view's name.
      id = R.id.tv_dlg_cancel;
      TextView tvDlgCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ok;
      TextView tvDlgOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgOk == null) {
        break missingId;
      }

      return new DlgAppMaskBinding((FrameLayout) rootView, flDlgAcSuccessRoot, ivDlgClose,
          llDlgAcSuccessMain, tvAppMaskTips, tvAppMaskTips1, tvAppMaskTips2, tvAppMaskTips3,
          tvDlgCancel, tvDlgOk);
    }
    // getResourceName formats the id as package:type/entry, e.g. a missing tv_dlg_ok gives a
    // message ending in id/tv_dlg_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
