/*
 * Gives typed, non-null access to the views of the dlg_ai_kl layout: a DialogCardLayout root
 * holding two EditText inputs, a LinearLayout container, an ImageView and three TextViews. Both
 * inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind
 * resolves each required child by resource id and throws as soon as one is absent, so a binding
 * object only exists when every field is filled.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgAiKlBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final EditText etDlgAiKlCode;

  @NonNull
  public final EditText etDlgAiKlPhone;

  @NonNull
  public final LinearLayout flDlgAiKlMain;

  @NonNull
  public final DialogCardLayout flDlgAiKlRoot;

  @NonNull
  public final ImageView ivDlgAiKlCommit;

  @NonNull
  public final TextView tvDlgAiKlAgreement;

  @NonNull
  public final TextView tvDlgAiKlCancel;

  @NonNull
  public final TextView tvDlgAiKlGetCode;

  /**
   * Reached only from bind after all lookups succeeded, so no argument is null.
   */
  private DlgAiKlBinding(@NonNull DialogCardLayout rootView, @NonNull EditText etDlgAiKlCode,
      @NonNull EditText etDlgAiKlPhone, @NonNull LinearLayout flDlgAiKlMain,
      @NonNull DialogCardLayout flDlgAiKlRoot, @NonNull ImageView ivDlgAiKlCommit,
      @NonNull TextView tvDlgAiKlAgreement, @NonNull TextView tvDlgAiKlCancel,
      @NonNull TextView tvDlgAiKlGetCode) {
    this.rootView = rootView;
    this.etDlgAiKlCode = etDlgAiKlCode;
    this.etDlgAiKlPhone = etDlgAiKlPhone;
    this.flDlgAiKlMain = flDlgAiKlMain;
    this.flDlgAiKlRoot = flDlgAiKlRoot;
    this.ivDlgAiKlCommit = ivDlgAiKlCommit;
    this.tvDlgAiKlAgreement = tvDlgAiKlAgreement;
    this.tvDlgAiKlCancel = tvDlgAiKlCancel;
    this.tvDlgAiKlGetCode = tvDlgAiKlGetCode;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiKlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiKlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself; attaching
    // is done by hand below. With attachToParent true, parent must not be null or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dlg_ai_kl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiKlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, and the first null breaks past the return with id
    // still set to that view. Lookups run in field order, so if both inputs were absent only
    // et_dlg_ai_kl_code would be reported.
    missingId: {
      id = R.id.et_dlg_ai_kl_code;
      EditText etDlgAiKlCode = ViewBindings.findChildViewById(rootView, id);
      if (etDlgAiKlCode == null) {
        break missingId;
      }

      id = R.id.et_dlg_ai_kl_phone;
      EditText etDlgAiKlPhone = ViewBindings.findChildViewById(rootView, id);
      if (etDlgAiKlPhone == null) {
        break missingId;
      }

      id = R.id.fl_dlg_ai_kl_main;
      LinearLayout flDlgAiKlMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgAiKlMain == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because findChildViewById searches only the root's children;
      // a root of another type throws ClassCastException here.
      DialogCardLayout flDlgAiKlRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_ai_kl_commit;
      ImageView ivDlgAiKlCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAiKlCommit == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_kl_agreement;
      TextView tvDlgAiKlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiKlAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_kl_cancel;
      TextView tvDlgAiKlCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiKlCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_kl_get_code;
      TextView tvDlgAiKlGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiKlGetCode == null) {
        break missingId;
      }

      return new DlgAiKlBinding((DialogCardLayout) rootView, etDlgAiKlCode, etDlgAiKlPhone,
          flDlgAiKlMain, flDlgAiKlRoot, ivDlgAiKlCommit, tvDlgAiKlAgreement, tvDlgAiKlCancel,
          tvDlgAiKlGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
