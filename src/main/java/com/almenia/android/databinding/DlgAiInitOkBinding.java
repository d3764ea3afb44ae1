/*
 * Binds the dlg_ai_init_ok layout, whose root is a FrameLayout, to six typed final fields. Either
 * inflate overload builds the tree and passes its root to bind. bind finds the required children
 * in order, casts the root and constructs the instance. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgAiInitOkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgIntroMain;

  /**
   * Same object as rootView, taken from the root itself by bind.
   */
  @NonNull
  public final FrameLayout flDlgIntroRoot;

  @NonNull
  public final TextView tvDlgIntroCancel;

  @NonNull
  public final TextView tvDlgIntroContent;

  @NonNull
  public final TextView tvDlgIntroOk;

  @NonNull
  public final TextView tvDlgIntroTitle;

  /**
   * Private, so instances exist only after bind has resolved every child.
   */
  private DlgAiInitOkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgIntroMain,
      @NonNull FrameLayout flDlgIntroRoot, @NonNull TextView tvDlgIntroCancel,
      @NonNull TextView tvDlgIntroContent, @NonNull TextView tvDlgIntroOk,
      @NonNull TextView tvDlgIntroTitle) {
    this.rootView = rootView;
    this.flDlgIntroMain = flDlgIntroMain;
    this.flDlgIntroRoot = flDlgIntroRoot;
    this.tvDlgIntroCancel = tvDlgIntroCancel;
    this.tvDlgIntroContent = tvDlgIntroContent;
    this.tvDlgIntroOk = tvDlgIntroOk;
    this.tvDlgIntroTitle = tvDlgIntroTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiInitOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiInitOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root that bind casts, while a given parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.dlg_ai_init_ok, parent, false);
    // addView is called on parent, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiInitOkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Five lookups run in this order. The first null ends the block with id still set to that
    // child's id.
    missingId: {
      id = R.id.fl_dlg_intro_main;
      FrameLayout flDlgIntroMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgIntroMain == null) {
        break missingId;
      }

      // Not looked up; a root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout flDlgIntroRoot = (FrameLayout) rootView;

      id = R.id.tv_dlg_intro_cancel;
      TextView tvDlgIntroCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgIntroCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_intro_content;
      TextView tvDlgIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgIntroContent == null) {
        break missingId;
      }

      id = R.id.tv_dlg_intro_ok;
      TextView tvDlgIntroOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgIntroOk == null) {
        break missingId;
      }

      id = R.id.tv_dlg_intro_title;
      TextView tvDlgIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgIntroTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new DlgAiInitOkBinding((FrameLayout) rootView, flDlgIntroMain, flDlgIntroRoot,
          tvDlgIntroCancel, tvDlgIntroContent, tvDlgIntroOk, tvDlgIntroTitle);
    }
    // Example: if tv_dlg_intro_ok is absent, the main, cancel and content lookups succeed. The
    // message then names package:id/tv_dlg_intro_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
