/*
 * Holds typed references to the views of the dlg_security_verify layout: an EditText, a
 * LinearLayout, three TextViews and the DialogCardLayout root. inflate builds the tree and passes
 * it to bind. bind checks five child ids in order and casts the root after the first check. It
 * constructs the object only if no id is missing; otherwise it throws a NullPointerException
 * naming the first missing id. The root is stored twice, as rootView and flDlgSecurityVerifyRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgSecurityVerifyBinding implements ViewBinding {
  /**
   * Same object as flDlgSecurityVerifyRoot; getRoot returns it as a DialogCardLayout.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final EditText etDlgSecurityVerifyCode;

  @NonNull
  public final DialogCardLayout flDlgSecurityVerifyRoot;

  @NonNull
  public final LinearLayout llDlgSecurityVerifyMain;

  @NonNull
  public final TextView tvDlgSecurityVerifyConfirm;

  @NonNull
  public final TextView tvDlgSecurityVerifyPhone;

  @NonNull
  public final TextView tvDlgSecurityVerifySendCode;

  /**
   * Private, and called only from bind once every lookup has returned a view.
   */
  private DlgSecurityVerifyBinding(@NonNull DialogCardLayout rootView,
      @NonNull EditText etDlgSecurityVerifyCode, @NonNull DialogCardLayout flDlgSecurityVerifyRoot,
      @NonNull LinearLayout llDlgSecurityVerifyMain, @NonNull TextView tvDlgSecurityVerifyConfirm,
      @NonNull TextView tvDlgSecurityVerifyPhone,
      @NonNull TextView tvDlgSecurityVerifySendCode) {
    this.rootView = rootView;
    this.etDlgSecurityVerifyCode = etDlgSecurityVerifyCode;
    this.flDlgSecurityVerifyRoot = flDlgSecurityVerifyRoot;
    this.llDlgSecurityVerifyMain = llDlgSecurityVerifyMain;
    this.tvDlgSecurityVerifyConfirm = tvDlgSecurityVerifyConfirm;
    this.tvDlgSecurityVerifyPhone = tvDlgSecurityVerifyPhone;
    this.tvDlgSecurityVerifySendCode = tvDlgSecurityVerifySendCode;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML have nothing to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSecurityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.dlg_security_verify, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSecurityVerifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.et_dlg_security_verify_code;
      // The generic lookup casts on assignment, so a non-EditText view with this id throws
      // ClassCastException before the null check.
      EditText etDlgSecurityVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etDlgSecurityVerifyCode == null) {
        break missingId;
      }

      // Because this cast follows the first lookup, a missing et_dlg_security_verify_code is
      // reported before the root's type is checked.
      DialogCardLayout flDlgSecurityVerifyRoot = (DialogCardLayout) rootView;

      id = R.id.ll_dlg_security_verify_main;
      LinearLayout llDlgSecurityVerifyMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgSecurityVerifyMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_security_verify_confirm;
      TextView tvDlgSecurityVerifyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSecurityVerifyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dlg_security_verify_phone;
      TextView tvDlgSecurityVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSecurityVerifyPhone == null) {
        break missingId;
      }

      id = R.id.tv_dlg_security_verify_send_code;
      TextView tvDlgSecurityVerifySendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSecurityVerifySendCode == null) {
        break missingId;
      }

      return new DlgSecurityVerifyBinding((DialogCardLayout) rootView, etDlgSecurityVerifyCode,
          flDlgSecurityVerifyRoot, llDlgSecurityVerifyMain, tvDlgSecurityVerifyConfirm,
          tvDlgSecurityVerifyPhone, tvDlgSecurityVerifySendCode);
    }
    // Example: if tv_dlg_security_verify_phone is the first absent id, three lookups pass and the
    // fourth breaks with id holding it, and this line resolves it to the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
