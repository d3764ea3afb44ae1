/*
 * Wraps the views of the dlg_choice_transfer layout so callers reach the search field, list, close
 * button, main container and the tip, empty and confirm texts through typed fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind checks
 * each required child before the private constructor runs, so an instance exists only when all of
 * them are present. The root must be a DialogCardLayout, and it also serves as
 * flDlgChoiceTransferRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgChoiceTransferBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes this same object to
   * flDlgChoiceTransferRoot as well.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final EditText etDlgChoiceTransferSearch;

  @NonNull
  public final DialogCardLayout flDlgChoiceTransferRoot;

  @NonNull
  public final FrameLayout ivDlgChoiceTransferClose;

  @NonNull
  public final LinearLayout llDlgChoiceTransferMain;

  @NonNull
  public final RecyclerView rvDlgChoiceTransferList;

  @NonNull
  public final TextView tvDlgChoiceTransferConfirm;

  @NonNull
  public final TextView tvDlgChoiceTransferEmpty;

  @NonNull
  public final TextView tvDlgChoiceTransferTip;

  /**
   * Private, so instances come only from bind, which has already ruled out every null argument.
   */
  private DlgChoiceTransferBinding(@NonNull DialogCardLayout rootView,
      @NonNull EditText etDlgChoiceTransferSearch, @NonNull DialogCardLayout flDlgChoiceTransferRoot,
      @NonNull FrameLayout ivDlgChoiceTransferClose, @NonNull LinearLayout llDlgChoiceTransferMain,
      @NonNull RecyclerView rvDlgChoiceTransferList, @NonNull TextView tvDlgChoiceTransferConfirm,
      @NonNull TextView tvDlgChoiceTransferEmpty, @NonNull TextView tvDlgChoiceTransferTip) {
    this.rootView = rootView;
    this.etDlgChoiceTransferSearch = etDlgChoiceTransferSearch;
    this.flDlgChoiceTransferRoot = flDlgChoiceTransferRoot;
    this.ivDlgChoiceTransferClose = ivDlgChoiceTransferClose;
    this.llDlgChoiceTransferMain = llDlgChoiceTransferMain;
    this.rvDlgChoiceTransferList = rvDlgChoiceTransferList;
    this.tvDlgChoiceTransferConfirm = tvDlgChoiceTransferConfirm;
    this.tvDlgChoiceTransferEmpty = tvDlgChoiceTransferEmpty;
    this.tvDlgChoiceTransferTip = tvDlgChoiceTransferTip;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChoiceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChoiceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, while
    // the parent is still used to build the root's layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dlg_choice_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChoiceTransferBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break the code below the block can name the
    // view that was missing.
    int id;
    // Any null lookup breaks out of this block; reaching the return inside it means every required
    // view was found.
    missingId: {
      id = R.id.et_dlg_choice_transfer_search;
      EditText etDlgChoiceTransferSearch = ViewBindings.findChildViewById(rootView, id);
      if (etDlgChoiceTransferSearch == null) {
        break missingId;
      }

      // The root needs no lookup because it is this view; a root of any other type throws
      // ClassCastException here, after the search field has already been found.
      DialogCardLayout flDlgChoiceTransferRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_choice_transfer_close;
      FrameLayout ivDlgChoiceTransferClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChoiceTransferClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_choice_transfer_main;
      LinearLayout llDlgChoiceTransferMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgChoiceTransferMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_choice_transfer_list;
      RecyclerView rvDlgChoiceTransferList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgChoiceTransferList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_choice_transfer_confirm;
      TextView tvDlgChoiceTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChoiceTransferConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dlg_choice_transfer_empty;
      TextView tvDlgChoiceTransferEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChoiceTransferEmpty == null) {
        break missingId;
      }

      id = R.id.tv_dlg_choice_transfer_tip;
      TextView tvDlgChoiceTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChoiceTransferTip == null) {
        break missingId;
      }

      return new DlgChoiceTransferBinding((DialogCardLayout) rootView, etDlgChoiceTransferSearch,
          flDlgChoiceTransferRoot, ivDlgChoiceTransferClose, llDlgChoiceTransferMain,
          rvDlgChoiceTransferList, tvDlgChoiceTransferConfirm, tvDlgChoiceTransferEmpty,
          tvDlgChoiceTransferTip);
    }
    // Reached only by a break. Example: if tv_dlg_choice_transfer_empty is absent, id still holds
    // that id, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
