/*
 * Binds the views of the dlg_ac_code layout to typed final fields, so callers can reach them
 * without doing their own lookups. Callers get an instance from one of the two inflate methods,
 * which build the view tree and pass it to bind, or they call bind directly on a tree they already
 * have. bind finds each of the ten required children in a fixed order and builds the instance only
 * when all of them are present; otherwise it throws. Because every field is final, an instance
 * always refers to one fixed tree.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgAcCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as flDlgAcCodeRoot, because
   * bind fills both from one cast of the view it is given.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final DialogCardLayout flDlgAcCodeRoot;

  /**
   * Like the other public view fields, this is set once in the constructor and is never null once
   * bind has returned.
   */
  @NonNull
  public final ImageView ivDlgAcCodeClose;

  @NonNull
  public final LinearLayout llDlgAcCodeMain;

  @NonNull
  public final TextView tvDlgAcCodeCode;

  @NonNull
  public final TextView tvDlgAcCodeCodeStr;

  @NonNull
  public final TextView tvDlgAcCodeOk;

  @NonNull
  public final TextView tvDlgAcCodeOrderid;

  @NonNull
  public final TextView tvDlgAcCodeStr1;

  @NonNull
  public final TextView tvDlgAcCodeStr2;

  @NonNull
  public final TextView tvDlgAcCodeStr3;

  @NonNull
  public final TextView tvDlgAcCodeUseUid;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * checked that each child argument is non-null.
   */
  private DlgAcCodeBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flDlgAcCodeRoot, @NonNull ImageView ivDlgAcCodeClose,
      @NonNull LinearLayout llDlgAcCodeMain, @NonNull TextView tvDlgAcCodeCode,
      @NonNull TextView tvDlgAcCodeCodeStr, @NonNull TextView tvDlgAcCodeOk,
      @NonNull TextView tvDlgAcCodeOrderid, @NonNull TextView tvDlgAcCodeStr1,
      @NonNull TextView tvDlgAcCodeStr2, @NonNull TextView tvDlgAcCodeStr3,
      @NonNull TextView tvDlgAcCodeUseUid) {
    this.rootView = rootView;
    this.flDlgAcCodeRoot = flDlgAcCodeRoot;
    this.ivDlgAcCodeClose = ivDlgAcCodeClose;
    this.llDlgAcCodeMain = llDlgAcCodeMain;
    this.tvDlgAcCodeCode = tvDlgAcCodeCode;
    this.tvDlgAcCodeCodeStr = tvDlgAcCodeCodeStr;
    this.tvDlgAcCodeOk = tvDlgAcCodeOk;
    this.tvDlgAcCodeOrderid = tvDlgAcCodeOrderid;
    this.tvDlgAcCodeStr1 = tvDlgAcCodeStr1;
    this.tvDlgAcCodeStr2 = tvDlgAcCodeStr2;
    this.tvDlgAcCodeStr3 = tvDlgAcCodeStr3;
    this.tvDlgAcCodeUseUid = tvDlgAcCodeUseUid;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not turned into
   * layout params, since no parent exists to produce them.
   */
  @NonNull
  public static DlgAcCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, and the root is added by hand afterwards. parent
   * is still passed so the root gets layout params that suit it. When attachToParent is true,
   * parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DlgAcCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_ac_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAcCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break out of this block it names the first view
    // that was not found; views after it are never checked.
    missingId: {
      // The root itself is cast, not looked up. A root that is not a DialogCardLayout throws
      // ClassCastException here, before any child is checked.
      DialogCardLayout flDlgAcCodeRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_ac_code_close;
      // findChildViewById searches beneath rootView, not rootView itself. A view found under this
      // id but of another class fails with ClassCastException, not with the missing-view error.
      ImageView ivDlgAcCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAcCodeClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_ac_code_main;
      LinearLayout llDlgAcCodeMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgAcCodeMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_code;
      TextView tvDlgAcCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeCode == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_code_str;
      TextView tvDlgAcCodeCodeStr = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeCodeStr == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_ok;
      TextView tvDlgAcCodeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeOk == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_orderid;
      TextView tvDlgAcCodeOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeOrderid == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_str1;
      TextView tvDlgAcCodeStr1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeStr1 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_str2;
      TextView tvDlgAcCodeStr2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeStr2 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_str3;
      TextView tvDlgAcCodeStr3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeStr3 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_code_use_uid;
      TextView tvDlgAcCodeUseUid = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcCodeUseUid == null) {
        break missingId;
      }

      return new DlgAcCodeBinding((DialogCardLayout) rootView, flDlgAcCodeRoot, ivDlgAcCodeClose,
          llDlgAcCodeMain, tvDlgAcCodeCode, tvDlgAcCodeCodeStr, tvDlgAcCodeOk, tvDlgAcCodeOrderid,
          tvDlgAcCodeStr1, tvDlgAcCodeStr2, tvDlgAcCodeStr3, tvDlgAcCodeUseUid);
    }
    // Example: if the close icon is found but ll_dlg_ac_code_main is not, id still holds
    // R.id.ll_dlg_ac_code_main, and the message ends with its full resource name in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
