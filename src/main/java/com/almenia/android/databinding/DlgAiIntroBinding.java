/*
 * Binds the dlg_ai_intro layout to six typed final fields; its root is a DialogCardLayout, and
 * getRoot returns that narrower type. Either inflate overload builds the tree and passes the root
 * to bind. bind resolves the same five child ids that the init-ok binding uses, casts the root and
 * constructs the instance. A missing child stops binding with a NullPointerException naming its
 * id.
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

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgAiIntroBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgIntroMain;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final DialogCardLayout flDlgIntroRoot;

  @NonNull
  public final TextView tvDlgIntroCancel;

  @NonNull
  public final TextView tvDlgIntroContent;

  @NonNull
  public final TextView tvDlgIntroOk;

  @NonNull
  public final TextView tvDlgIntroTitle;

  /**
   * Private, so instances come only from bind with every child found.
   */
  private DlgAiIntroBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgIntroMain, @NonNull DialogCardLayout flDlgIntroRoot,
      @NonNull TextView tvDlgIntroCancel, @NonNull TextView tvDlgIntroContent,
      @NonNull TextView tvDlgIntroOk, @NonNull TextView tvDlgIntroTitle) {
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
  public DialogCardLayout getRoot() {
    // The return type narrows the interface's View to DialogCardLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static DlgAiIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the DialogCardLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.dlg_ai_intro, parent, false);
    // Attaching calls addView on parent, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Five lookups run in order. The first null one skips the return, with id naming the missing
    // child.
    missingId: {
      id = R.id.fl_dlg_intro_main;
      FrameLayout flDlgIntroMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgIntroMain == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another class fails with a ClassCastException.
      DialogCardLayout flDlgIntroRoot = (DialogCardLayout) rootView;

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

      // Only reached after all five lookups returned views.
      return new DlgAiIntroBinding((DialogCardLayout) rootView, flDlgIntroMain, flDlgIntroRoot,
          tvDlgIntroCancel, tvDlgIntroContent, tvDlgIntroOk, tvDlgIntroTitle);
    }
    // Example: if tv_dlg_intro_title is missing, the four earlier lookups succeed. The message
    // ends with package:id/tv_dlg_intro_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
