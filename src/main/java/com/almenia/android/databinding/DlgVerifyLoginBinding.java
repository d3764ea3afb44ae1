/*
 * Wraps the view tree of the dlg_verify_login layout, whose root is a DialogCardLayout, in one
 * object with typed fields for the root and four descendant views. inflate builds the tree and
 * passes its root to bind, which finds each view by id and either returns a complete binding or
 * throws with the name of the first missing id.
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

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgVerifyLoginBinding implements ViewBinding {
  /**
   * The same object as flDlgVerifyLoginRoot; getRoot returns it under the ViewBinding interface.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgVerifyLoginMain;

  @NonNull
  public final DialogCardLayout flDlgVerifyLoginRoot;

  @NonNull
  public final ImageView ivDlgVerifyLoginClose;

  @NonNull
  public final TextView tvDlgVerifyLoginAgreement;

  @NonNull
  public final TextView tvDlgVerifyLoginOk;

  private DlgVerifyLoginBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgVerifyLoginMain, @NonNull DialogCardLayout flDlgVerifyLoginRoot,
      @NonNull ImageView ivDlgVerifyLoginClose, @NonNull TextView tvDlgVerifyLoginAgreement,
      @NonNull TextView tvDlgVerifyLoginOk) {
    this.rootView = rootView;
    this.flDlgVerifyLoginMain = flDlgVerifyLoginMain;
    this.flDlgVerifyLoginRoot = flDlgVerifyLoginRoot;
    this.ivDlgVerifyLoginClose = ivDlgVerifyLoginClose;
    this.tvDlgVerifyLoginAgreement = tvDlgVerifyLoginAgreement;
    this.tvDlgVerifyLoginOk = tvDlgVerifyLoginOk;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand below, so the returned binding always wraps
    // the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dlg_verify_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVerifyLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.fl_dlg_verify_login_main;
      FrameLayout flDlgVerifyLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgVerifyLoginMain == null) {
        break missingId;
      }

      // The root view itself, not a child lookup, so a root of another type throws
      // ClassCastException here once the first lookup has succeeded.
      DialogCardLayout flDlgVerifyLoginRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_verify_login_close;
      ImageView ivDlgVerifyLoginClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgVerifyLoginClose == null) {
        break missingId;
      }

      id = R.id.tv_dlg_verify_login_agreement;
      TextView tvDlgVerifyLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVerifyLoginAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dlg_verify_login_ok;
      TextView tvDlgVerifyLoginOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVerifyLoginOk == null) {
        break missingId;
      }

      return new DlgVerifyLoginBinding((DialogCardLayout) rootView, flDlgVerifyLoginMain,
          flDlgVerifyLoginRoot, ivDlgVerifyLoginClose, tvDlgVerifyLoginAgreement, tvDlgVerifyLoginOk);
    }
    // id still names the lookup that failed, so the message points at that one view even if later
    // ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
