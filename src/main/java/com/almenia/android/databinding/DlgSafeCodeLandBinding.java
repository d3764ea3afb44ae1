/*
 * Holds typed references to the views of the dlg_safe_code_land layout, with the same fields,
 * types and lookup order as DlgSafeCodeBinding. inflate builds the tree from
 * R.layout.dlg_safe_code_land, and bind checks eight child ids, casting the root to FrameLayout
 * after the first. bind calls the private constructor only when every id is found; a missing id
 * ends in a NullPointerException naming it. The root FrameLayout is held both as the private
 * rootView and as flDlgSafeCodeRoot.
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
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;

public final class DlgSafeCodeLandBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as flDlgSafeCodeRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgSafeCodeMain;

  @NonNull
  public final FrameLayout flDlgSafeCodeRoot;

  @NonNull
  public final ImageView ivDlgSafeCodeClose;

  @NonNull
  public final LockScreenViewGroup lockDlgSafeCodeTitle;

  @NonNull
  public final TextView tvDlgSafeCodeError;

  @NonNull
  public final TextView tvDlgSafeCodeForgot;

  @NonNull
  public final TextView tvDlgSafeCodeTitle;

  @NonNull
  public final TextView tvDlgSafeCodeType;

  @NonNull
  public final VerificationCodeView vcDlgSafeCode;

  /**
   * Reached only from bind after all eight lookups succeed, so no field is ever null.
   */
  private DlgSafeCodeLandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgSafeCodeMain, @NonNull FrameLayout flDlgSafeCodeRoot,
      @NonNull ImageView ivDlgSafeCodeClose, @NonNull LockScreenViewGroup lockDlgSafeCodeTitle,
      @NonNull TextView tvDlgSafeCodeError, @NonNull TextView tvDlgSafeCodeForgot,
      @NonNull TextView tvDlgSafeCodeTitle, @NonNull TextView tvDlgSafeCodeType,
      @NonNull VerificationCodeView vcDlgSafeCode) {
    this.rootView = rootView;
    this.flDlgSafeCodeMain = flDlgSafeCodeMain;
    this.flDlgSafeCodeRoot = flDlgSafeCodeRoot;
    this.ivDlgSafeCodeClose = ivDlgSafeCodeClose;
    this.lockDlgSafeCodeTitle = lockDlgSafeCodeTitle;
    this.tvDlgSafeCodeError = tvDlgSafeCodeError;
    this.tvDlgSafeCodeForgot = tvDlgSafeCodeForgot;
    this.tvDlgSafeCodeTitle = tvDlgSafeCodeTitle;
    this.tvDlgSafeCodeType = tvDlgSafeCodeType;
    this.vcDlgSafeCode = vcDlgSafeCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSafeCodeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML get no layout params
    // built for them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSafeCodeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; the parent only lends its layout params type.
    View root = inflater.inflate(R.layout.dlg_safe_code_land, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSafeCodeLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names the view that was
      // not found.
      id = R.id.fl_dlg_safe_code_main;
      FrameLayout flDlgSafeCodeMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgSafeCodeMain == null) {
        break missingId;
      }

      // Because this cast follows the first lookup, a missing fl_dlg_safe_code_main is reported by
      // name before the root's type is checked.
      FrameLayout flDlgSafeCodeRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_safe_code_close;
      ImageView ivDlgSafeCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgSafeCodeClose == null) {
        break missingId;
      }

      id = R.id.lock_dlg_safe_code_title;
      LockScreenViewGroup lockDlgSafeCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockDlgSafeCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dlg_safe_code_error;
      TextView tvDlgSafeCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSafeCodeError == null) {
        break missingId;
      }

      id = R.id.tv_dlg_safe_code_forgot;
      TextView tvDlgSafeCodeForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSafeCodeForgot == null) {
        break missingId;
      }

      id = R.id.tv_dlg_safe_code_title;
      TextView tvDlgSafeCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSafeCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dlg_safe_code_type;
      TextView tvDlgSafeCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSafeCodeType == null) {
        break missingId;
      }

      id = R.id.vc_dlg_safe_code;
      // The generic lookup casts to VerificationCodeView on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      VerificationCodeView vcDlgSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (vcDlgSafeCode == null) {
        break missingId;
      }

      return new DlgSafeCodeLandBinding((FrameLayout) rootView, flDlgSafeCodeMain, flDlgSafeCodeRoot,
          ivDlgSafeCodeClose, lockDlgSafeCodeTitle, tvDlgSafeCodeError, tvDlgSafeCodeForgot,
          tvDlgSafeCodeTitle, tvDlgSafeCodeType, vcDlgSafeCode);
    }
    // Example: if tv_dlg_safe_code_type is the first absent id, six lookups pass and the seventh
    // breaks with id set to it, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
