/*
 * Binds the dlg_phone_get_success layout's DialogCardLayout root and two of its child views to
 * fields. inflate builds the layout and passes its root to bind, which finds the FrameLayout and
 * the TextView by id and only then constructs the binding. If either view is missing, bind throws
 * a NullPointerException that names its resource.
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

public final class DlgPhoneGetSuccessBinding implements ViewBinding {
  /**
   * Same object as flDlgGetSuccessRoot.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgGetSuccessMain;

  @NonNull
  public final DialogCardLayout flDlgGetSuccessRoot;

  @NonNull
  public final TextView tvDlgGetSuccessAccept;

  private DlgPhoneGetSuccessBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgGetSuccessMain, @NonNull DialogCardLayout flDlgGetSuccessRoot,
      @NonNull TextView tvDlgGetSuccessAccept) {
    this.rootView = rootView;
    this.flDlgGetSuccessMain = flDlgGetSuccessMain;
    this.flDlgGetSuccessRoot = flDlgGetSuccessRoot;
    this.tvDlgGetSuccessAccept = tvDlgGetSuccessAccept;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPhoneGetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPhoneGetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's root is returned; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dlg_phone_get_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPhoneGetSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves this block and skips the return; id then still holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.fl_dlg_get_success_main;
      FrameLayout flDlgGetSuccessMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgGetSuccessMain == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing fl_dlg_get_success_main is reported
      // before a root of the wrong type can cause a ClassCastException.
      DialogCardLayout flDlgGetSuccessRoot = (DialogCardLayout) rootView;

      id = R.id.tv_dlg_get_success_accept;
      TextView tvDlgGetSuccessAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgGetSuccessAccept == null) {
        break missingId;
      }

      return new DlgPhoneGetSuccessBinding((DialogCardLayout) rootView, flDlgGetSuccessMain,
          flDlgGetSuccessRoot, tvDlgGetSuccessAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
