/*
 * Holds typed references to the views of the dlg_safe_code layout, including LockScreenViewGroup
 * and VerificationCodeView children. The inflate methods build the tree and hand its root to bind.
 * bind checks eight child ids in a fixed order and casts the root to FrameLayout after the first
 * check. It calls the private constructor only when all eight are found; otherwise it throws with
 * the missing id's resource name. flDlgSafeCodeRoot and the private rootView are the same
 * FrameLayout.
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

public final class DlgSafeCodeBinding implements ViewBinding {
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

  private DlgSafeCodeBinding(@NonNull FrameLayout rootView,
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
  public static DlgSafeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // layout_ attributes on the root element in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSafeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; the parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.dlg_safe_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSafeCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is written before every lookup, so a break leaves it holding the id that was not found.
      id = R.id.fl_dlg_safe_code_main;
      FrameLayout flDlgSafeCodeMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgSafeCodeMain == null) {
        break missingId;
      }

      // The cast is placed after the first lookup. A root lacking fl_dlg_safe_code_main reports
      // that id, while a root of another type that has it fails here with ClassCastException.
      FrameLayout flDlgSafeCodeRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_safe_code_close;
      ImageView ivDlgSafeCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgSafeCodeClose == null) {
        break missingId;
      }

      id = R.id.lock_dlg_safe_code_title;
      // findChildViewById is generic, so the cast to LockScreenViewGroup happens on this
      // assignment; a view of another class with this id throws ClassCastException before the null
      // check is reached.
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
      VerificationCodeView vcDlgSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (vcDlgSafeCode == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter, so it and flDlgSafeCodeRoot end up as one
      // object.
      return new DlgSafeCodeBinding((FrameLayout) rootView, flDlgSafeCodeMain, flDlgSafeCodeRoot,
          ivDlgSafeCodeClose, lockDlgSafeCodeTitle, tvDlgSafeCodeError, tvDlgSafeCodeForgot,
          tvDlgSafeCodeTitle, tvDlgSafeCodeType, vcDlgSafeCode);
    }
    // Example: if tv_dlg_safe_code_forgot is the first absent id, the fifth lookup breaks with id
    // set to it, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
