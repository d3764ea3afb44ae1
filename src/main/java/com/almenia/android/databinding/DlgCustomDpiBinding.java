/*
 * Holds the views of the custom DPI dialog layout in one object with final fields: a
 * DialogCardLayout root with an input field, a main container and cancel and confirm text views.
 * Both inflate overloads end in bind. bind looks up every child by ID below the root and either
 * returns a binding with all fields set or throws, so callers never get a binding with a missing
 * view.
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

/**
 * A view binding for the {@code layout/dlg_custom_dpi.xml} layout file. The mapping of Views is
 * described by the following list:
 * <ol>
 * <li>{@code DialogCardLayout flDlgCustomDpiRoot} (referenced here as the root view)
 * <li>{@code EditText etDlgCustomDpiInput}
 * <li>{@code LinearLayout llDlgCustomDpiMain}
 * <li>{@code TextView tvDlgCustomDpiCancel}
 * <li>{@code TextView tvDlgCustomDpiConfirm}
 * </ol>
 */
public final class DlgCustomDpiBinding implements ViewBinding {
  /**
   * Same object as flDlgCustomDpiRoot, because bind passes the one root view for both parameters.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final EditText etDlgCustomDpiInput;

  @NonNull
  public final DialogCardLayout flDlgCustomDpiRoot;

  @NonNull
  public final LinearLayout llDlgCustomDpiMain;

  @NonNull
  public final TextView tvDlgCustomDpiCancel;

  @NonNull
  public final TextView tvDlgCustomDpiConfirm;

  /**
   * Private, so bind is the only way to build a binding, and it passes only views it has already
   * found.
   */
  private DlgCustomDpiBinding(@NonNull DialogCardLayout rootView,
      @NonNull EditText etDlgCustomDpiInput, @NonNull DialogCardLayout flDlgCustomDpiRoot,
      @NonNull LinearLayout llDlgCustomDpiMain, @NonNull TextView tvDlgCustomDpiCancel,
      @NonNull TextView tvDlgCustomDpiConfirm) {
    this.rootView = rootView;
    this.etDlgCustomDpiInput = etDlgCustomDpiInput;
    this.flDlgCustomDpiRoot = flDlgCustomDpiRoot;
    this.llDlgCustomDpiMain = llDlgCustomDpiMain;
    this.tvDlgCustomDpiCancel = tvDlgCustomDpiCancel;
    this.tvDlgCustomDpiConfirm = tvDlgCustomDpiConfirm;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCustomDpiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCustomDpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent still
    // supplies layout params, and addView below does the attaching so the returned view stays the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dlg_custom_dpi, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCustomDpiBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.et_dlg_custom_dpi_input;
      EditText etDlgCustomDpiInput = ViewBindings.findChildViewById(rootView, id);
      if (etDlgCustomDpiInput == null) {
        break missingId;
      }

      // The root fills this field by cast, after the input lookup has passed. A root that is not a
      // DialogCardLayout throws ClassCastException here rather than the missing-view error.
      DialogCardLayout flDlgCustomDpiRoot = (DialogCardLayout) rootView;

      id = R.id.ll_dlg_custom_dpi_main;
      LinearLayout llDlgCustomDpiMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgCustomDpiMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_custom_dpi_cancel;
      TextView tvDlgCustomDpiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgCustomDpiCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_custom_dpi_confirm;
      TextView tvDlgCustomDpiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgCustomDpiConfirm == null) {
        break missingId;
      }

      return new DlgCustomDpiBinding((DialogCardLayout) rootView, etDlgCustomDpiInput,
          flDlgCustomDpiRoot, llDlgCustomDpiMain, tvDlgCustomDpiCancel, tvDlgCustomDpiConfirm);
    }
    // Example: if the confirm view is absent, id still holds R.id.tv_dlg_custom_dpi_confirm, and
    // the message ends with that name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
