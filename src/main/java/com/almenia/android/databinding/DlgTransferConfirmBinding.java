/*
 * Holds typed references to a dialog layout under a DialogCardLayout root: a main LinearLayout and
 * four labels for message, negative, positive and title. The root is exposed both through getRoot
 * and as flDlgTransferConfirmRoot. Either inflate overload ends in bind, which casts the root
 * first, then looks up the children by id and throws on the first missing one. The returned
 * instance's public fields never change.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final DialogCardLayout flDlgTransferConfirmRoot;

  @NonNull
  public final LinearLayout llDlgTransferConfirmMain;

  @NonNull
  public final TextView tvDlgTransferConfirmMsg;

  @NonNull
  public final TextView tvDlgTransferConfirmNegative;

  @NonNull
  public final TextView tvDlgTransferConfirmPositive;

  @NonNull
  public final TextView tvDlgTransferConfirmTitle;

  private DlgTransferConfirmBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flDlgTransferConfirmRoot,
      @NonNull LinearLayout llDlgTransferConfirmMain, @NonNull TextView tvDlgTransferConfirmMsg,
      @NonNull TextView tvDlgTransferConfirmNegative,
      @NonNull TextView tvDlgTransferConfirmPositive, @NonNull TextView tvDlgTransferConfirmTitle) {
    this.rootView = rootView;
    this.flDlgTransferConfirmRoot = flDlgTransferConfirmRoot;
    this.llDlgTransferConfirmMain = llDlgTransferConfirmMain;
    this.tvDlgTransferConfirmMsg = tvDlgTransferConfirmMsg;
    this.tvDlgTransferConfirmNegative = tvDlgTransferConfirmNegative;
    this.tvDlgTransferConfirmPositive = tvDlgTransferConfirmPositive;
    this.tvDlgTransferConfirmTitle = tvDlgTransferConfirmTitle;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding the view is governed only by attachToParent, while
    // parent still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTransferConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DialogCardLayout throws
      // ClassCastException even when every child is present. The same object is later passed as
      // both rootView and flDlgTransferConfirmRoot.
      DialogCardLayout flDlgTransferConfirmRoot = (DialogCardLayout) rootView;

      // Lookups run in field order and stop at the first null, with id left on that view. If the
      // message and title labels are both missing, only tv_dlg_transfer_confirm_msg is reported.
      id = R.id.ll_dlg_transfer_confirm_main;
      LinearLayout llDlgTransferConfirmMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgTransferConfirmMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_transfer_confirm_msg;
      TextView tvDlgTransferConfirmMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTransferConfirmMsg == null) {
        break missingId;
      }

      id = R.id.tv_dlg_transfer_confirm_negative;
      TextView tvDlgTransferConfirmNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTransferConfirmNegative == null) {
        break missingId;
      }

      id = R.id.tv_dlg_transfer_confirm_positive;
      TextView tvDlgTransferConfirmPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTransferConfirmPositive == null) {
        break missingId;
      }

      id = R.id.tv_dlg_transfer_confirm_title;
      TextView tvDlgTransferConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTransferConfirmTitle == null) {
        break missingId;
      }

      return new DlgTransferConfirmBinding((DialogCardLayout) rootView, flDlgTransferConfirmRoot,
          llDlgTransferConfirmMain, tvDlgTransferConfirmMsg, tvDlgTransferConfirmNegative,
          tvDlgTransferConfirmPositive, tvDlgTransferConfirmTitle);
    }
    // getResourceName resolves the id to its package:type/entry name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
