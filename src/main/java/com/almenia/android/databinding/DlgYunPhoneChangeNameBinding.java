/*
 * Wraps the dlg_yun_phone_change_name layout, rooted at a DialogCardLayout, with one EditText, a
 * FrameLayout and three TextViews. inflate builds the views and always ends in bind. bind finds
 * each required child by id, casts the root, and passes all of them to the private constructor. A
 * missing id stops binding with a NullPointerException naming it, so a returned object always has
 * every field set.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgYunPhoneChangeNameBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final EditText etDlgYunPhoneChangeName;

  @NonNull
  public final FrameLayout flDlgYunPhoneChangeNameMain;

  /**
   * bind stores the root view itself here, so this field and getRoot are the same
   * DialogCardLayout.
   */
  @NonNull
  public final DialogCardLayout flDlgYunPhoneChangeNameRoot;

  @NonNull
  public final TextView tvDlgYunPhoneChangeNameCancel;

  @NonNull
  public final TextView tvDlgYunPhoneChangeNameOk;

  @NonNull
  public final TextView tvDlgYunPhoneChangeTitle;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private DlgYunPhoneChangeNameBinding(@NonNull DialogCardLayout rootView,
      @NonNull EditText etDlgYunPhoneChangeName, @NonNull FrameLayout flDlgYunPhoneChangeNameMain,
      @NonNull DialogCardLayout flDlgYunPhoneChangeNameRoot,
      @NonNull TextView tvDlgYunPhoneChangeNameCancel, @NonNull TextView tvDlgYunPhoneChangeNameOk,
      @NonNull TextView tvDlgYunPhoneChangeTitle) {
    this.rootView = rootView;
    this.etDlgYunPhoneChangeName = etDlgYunPhoneChangeName;
    this.flDlgYunPhoneChangeNameMain = flDlgYunPhoneChangeNameMain;
    this.flDlgYunPhoneChangeNameRoot = flDlgYunPhoneChangeNameRoot;
    this.tvDlgYunPhoneChangeNameCancel = tvDlgYunPhoneChangeNameCancel;
    this.tvDlgYunPhoneChangeNameOk = tvDlgYunPhoneChangeNameOk;
    this.tvDlgYunPhoneChangeTitle = tvDlgYunPhoneChangeTitle;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgYunPhoneChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgYunPhoneChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params suited to that parent without attaching. The
    // attach below runs only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_yun_phone_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgYunPhoneChangeNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup breaks to the code after this block. The return inside runs only when all five
    // children are found. With a fixed lookup order, the first missing id is reported; if cancel
    // and ok are both absent, the message names cancel.
    missingId: {
      id = R.id.et_dlg_yun_phone_change_name;
      // The generic lookup casts to EditText. A child with this id but another class throws
      // ClassCastException, not the missing-id error.
      EditText etDlgYunPhoneChangeName = ViewBindings.findChildViewById(rootView, id);
      if (etDlgYunPhoneChangeName == null) {
        break missingId;
      }

      id = R.id.fl_dlg_yun_phone_change_name_main;
      FrameLayout flDlgYunPhoneChangeNameMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgYunPhoneChangeNameMain == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a DialogCardLayout, before the later ids
      // are checked.
      DialogCardLayout flDlgYunPhoneChangeNameRoot = (DialogCardLayout) rootView;

      id = R.id.tv_dlg_yun_phone_change_name_cancel;
      TextView tvDlgYunPhoneChangeNameCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgYunPhoneChangeNameCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_yun_phone_change_name_ok;
      TextView tvDlgYunPhoneChangeNameOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgYunPhoneChangeNameOk == null) {
        break missingId;
      }

      id = R.id.tv_dlg_yun_phone_change_title;
      TextView tvDlgYunPhoneChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgYunPhoneChangeTitle == null) {
        break missingId;
      }

      return new DlgYunPhoneChangeNameBinding((DialogCardLayout) rootView, etDlgYunPhoneChangeName,
          flDlgYunPhoneChangeNameMain, flDlgYunPhoneChangeNameRoot, tvDlgYunPhoneChangeNameCancel,
          tvDlgYunPhoneChangeNameOk, tvDlgYunPhoneChangeTitle);
    }
    // id holds the failed lookup. getResourceName turns it into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
