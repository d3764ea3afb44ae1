/*
 * Binds the views of the dlg_commcon_cb_hint layout: a LinearLayout root holding a check box and
 * the cancel, content, sure and tvPrivate TextViews. Unlike the other bindings here, the root is
 * exposed only through getRoot and has no separate field. bind looks up each child and fails with
 * a NullPointerException naming the first missing id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgCommconCbHintBinding implements ViewBinding {
  /**
   * The only handle on the root view, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivate;

  @NonNull
  public final TextView dlgHintCancel;

  @NonNull
  public final TextView dlgHintContent;

  @NonNull
  public final TextView dlgHintSure;

  @NonNull
  public final TextView tvPrivate;

  private DlgCommconCbHintBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPrivate,
      @NonNull TextView dlgHintCancel, @NonNull TextView dlgHintContent,
      @NonNull TextView dlgHintSure, @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.cbPrivate = cbPrivate;
    this.dlgHintCancel = dlgHintCancel;
    this.dlgHintContent = dlgHintContent;
    this.dlgHintSure = dlgHintSure;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCommconCbHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCommconCbHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dlg_commcon_cb_hint, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCommconCbHintBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.cb_private;
      CheckBox cbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivate == null) {
        break missingId;
      }

      id = R.id.dlg_hint_cancel;
      TextView dlgHintCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlgHintCancel == null) {
        break missingId;
      }

      id = R.id.dlg_hint_content;
      TextView dlgHintContent = ViewBindings.findChildViewById(rootView, id);
      if (dlgHintContent == null) {
        break missingId;
      }

      id = R.id.dlg_hint_sure;
      TextView dlgHintSure = ViewBindings.findChildViewById(rootView, id);
      if (dlgHintSure == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException at this point, not earlier.
      return new DlgCommconCbHintBinding((LinearLayout) rootView, cbPrivate, dlgHintCancel,
          dlgHintContent, dlgHintSure, tvPrivate);
    }
    // Reached only by a break. A missing dlg_hint_sure, for instance, leaves that id set, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
