/*
 * Ties the views of the dlg_login_agree layout, whose root is a FrameLayout, to final fields. The
 * inflate overloads build that layout and pass its root to bind. bind finds each required
 * descendant by id and throws naming the first one missing; otherwise it gives every reference to
 * the private constructor. The root appears both as getRoot() and as flDlgLoginAgreeRoot, while
 * flDlgLoginAgreeMain is a separate FrameLayout found below it.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgLoginAgreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgLoginAgreeMain;

  /**
   * Refers to the root view itself, not to a child.
   */
  @NonNull
  public final FrameLayout flDlgLoginAgreeRoot;

  @NonNull
  public final ImageView ivDlgLoginAgreeClose;

  @NonNull
  public final TextView tvDlgLoginAgreeAgreement;

  @NonNull
  public final TextView tvDlgLoginAgreeCancel;

  @NonNull
  public final TextView tvDlgLoginAgreeOk;

  @NonNull
  public static DlgLoginAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoginAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added by hand below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_login_agree, parent, false);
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
   * Reachable only through bind, which supplies non-null views.
   */
  private DlgLoginAgreeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgLoginAgreeMain, @NonNull FrameLayout flDlgLoginAgreeRoot,
      @NonNull ImageView ivDlgLoginAgreeClose, @NonNull TextView tvDlgLoginAgreeAgreement,
      @NonNull TextView tvDlgLoginAgreeCancel, @NonNull TextView tvDlgLoginAgreeOk) {
    this.rootView = rootView;
    this.flDlgLoginAgreeMain = flDlgLoginAgreeMain;
    this.flDlgLoginAgreeRoot = flDlgLoginAgreeRoot;
    this.ivDlgLoginAgreeClose = ivDlgLoginAgreeClose;
    this.tvDlgLoginAgreeAgreement = tvDlgLoginAgreeAgreement;
    this.tvDlgLoginAgreeCancel = tvDlgLoginAgreeCancel;
    this.tvDlgLoginAgreeOk = tvDlgLoginAgreeOk;
  }

  @NonNull
  public static DlgLoginAgreeBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code below while id still holds
    // the id that was being searched.
    missingId: {
      id = R.id.fl_dlg_login_agree_main;
      FrameLayout flDlgLoginAgreeMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgLoginAgreeMain == null) {
        break missingId;
      }

      // The root needs no lookup, so id is left unchanged; this cast between searches does not
      // affect which id a later failure reports.
      FrameLayout flDlgLoginAgreeRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_login_agree_close;
      ImageView ivDlgLoginAgreeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgLoginAgreeClose == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_agree_agreement;
      TextView tvDlgLoginAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_agree_cancel;
      TextView tvDlgLoginAgreeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginAgreeCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_agree_ok;
      TextView tvDlgLoginAgreeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginAgreeOk == null) {
        break missingId;
      }

      return new DlgLoginAgreeBinding((FrameLayout) rootView, flDlgLoginAgreeMain,
          flDlgLoginAgreeRoot, ivDlgLoginAgreeClose, tvDlgLoginAgreeAgreement, tvDlgLoginAgreeCancel,
          tvDlgLoginAgreeOk);
    }
    // Reached only through a break, never after the return; if the first three lookups succeed and
    // tv_dlg_login_agree_cancel returns null, the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
