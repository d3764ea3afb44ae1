/*
 * Binds the views of the dlg_reconnect layout, whose root is a DialogCardLayout, to typed final
 * fields. inflate inflates the layout and passes its root to bind. bind casts that root and then
 * looks up eleven required children by id in a fixed order. The constructor runs only when every
 * lookup returns a view. Otherwise, the first id that is not found is turned into its resource
 * name and thrown in a NullPointerException. The root is held both as rootView, returned by
 * getRoot, and as flDlgReconnectRoot.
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
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class DlgReconnectBinding implements ViewBinding {
  /**
   * This is the same object as flDlgReconnectRoot. getRoot returns it with its DialogCardLayout
   * type, so callers need no cast.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final DialogCardLayout flDlgReconnectRoot;

  @NonNull
  public final ImageView ivCloseList;

  @NonNull
  public final LinearLayout llChangeLineList;

  @NonNull
  public final LinearLayout llDlgReconnectMain;

  /**
   * This field and rvChangeLineOp are both required. bind assigns them to MaxHeightRecyclerView
   * locals, so plain views under these ids would fail the assignment.
   */
  @NonNull
  public final MaxHeightRecyclerView rvChangeLine;

  @NonNull
  public final MaxHeightRecyclerView rvChangeLineOp;

  @NonNull
  public final TextView tvChangeLineOpCancel;

  @NonNull
  public final TextView tvChangeLineOpSave;

  @NonNull
  public final TextView tvDlgReconnectChangeLine;

  @NonNull
  public final TextView tvDlgReconnectExit;

  @NonNull
  public final TextView tvDlgReconnectGoon;

  @NonNull
  public final TextView tvDlgReconnectTips;

  /**
   * The constructor is private, so every instance comes from bind with all twelve views present.
   */
  private DlgReconnectBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flDlgReconnectRoot, @NonNull ImageView ivCloseList,
      @NonNull LinearLayout llChangeLineList, @NonNull LinearLayout llDlgReconnectMain,
      @NonNull MaxHeightRecyclerView rvChangeLine, @NonNull MaxHeightRecyclerView rvChangeLineOp,
      @NonNull TextView tvChangeLineOpCancel, @NonNull TextView tvChangeLineOpSave,
      @NonNull TextView tvDlgReconnectChangeLine, @NonNull TextView tvDlgReconnectExit,
      @NonNull TextView tvDlgReconnectGoon, @NonNull TextView tvDlgReconnectTips) {
    this.rootView = rootView;
    this.flDlgReconnectRoot = flDlgReconnectRoot;
    this.ivCloseList = ivCloseList;
    this.llChangeLineList = llChangeLineList;
    this.llDlgReconnectMain = llDlgReconnectMain;
    this.rvChangeLine = rvChangeLine;
    this.rvChangeLineOp = rvChangeLineOp;
    this.tvChangeLineOpCancel = tvChangeLineOpCancel;
    this.tvChangeLineOpSave = tvChangeLineOpSave;
    this.tvDlgReconnectChangeLine = tvDlgReconnectChangeLine;
    this.tvDlgReconnectExit = tvDlgReconnectExit;
    this.tvDlgReconnectGoon = tvDlgReconnectGoon;
    this.tvDlgReconnectTips = tvDlgReconnectTips;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling inflate with a null parent leaves the root without parent layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root. With attach set
    // to true, LayoutInflater would return the parent, and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.dlg_reconnect, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgReconnectBinding bind(@NonNull View rootView) {
    // This holds the id of the lookup in progress, so that after a break the error can name it.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root of another type throws a ClassCastException
      // instead of the missing-view NullPointerException.
      DialogCardLayout flDlgReconnectRoot = (DialogCardLayout) rootView;

      // Lookups run in this order. For example, if iv_close_list and rv_change_line are both
      // absent, the message names only iv_close_list.
      id = R.id.iv_close_list;
      ImageView ivCloseList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseList == null) {
        break missingId;
      }

      id = R.id.ll_change_line_list;
      LinearLayout llChangeLineList = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLineList == null) {
        break missingId;
      }

      id = R.id.ll_dlg_reconnect_main;
      LinearLayout llDlgReconnectMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgReconnectMain == null) {
        break missingId;
      }

      id = R.id.rv_change_line;
      MaxHeightRecyclerView rvChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLine == null) {
        break missingId;
      }

      id = R.id.rv_change_line_op;
      MaxHeightRecyclerView rvChangeLineOp = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLineOp == null) {
        break missingId;
      }

      id = R.id.tv_change_line_op_cancel;
      TextView tvChangeLineOpCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLineOpCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_line_op_save;
      TextView tvChangeLineOpSave = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLineOpSave == null) {
        break missingId;
      }

      id = R.id.tv_dlg_reconnect_change_line;
      TextView tvDlgReconnectChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectChangeLine == null) {
        break missingId;
      }

      id = R.id.tv_dlg_reconnect_exit;
      TextView tvDlgReconnectExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectExit == null) {
        break missingId;
      }

      id = R.id.tv_dlg_reconnect_goon;
      TextView tvDlgReconnectGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectGoon == null) {
        break missingId;
      }

      // This is the final lookup. Once it succeeds, control reaches the return and never the
      // throw.
      id = R.id.tv_dlg_reconnect_tips;
      TextView tvDlgReconnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgReconnectTips == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and flDlgReconnectRoot hold the
      // same view.
      return new DlgReconnectBinding((DialogCardLayout) rootView, flDlgReconnectRoot, ivCloseList,
          llChangeLineList, llDlgReconnectMain, rvChangeLine, rvChangeLineOp, tvChangeLineOpCancel,
          tvChangeLineOpSave, tvDlgReconnectChangeLine, tvDlgReconnectExit, tvDlgReconnectGoon,
          tvDlgReconnectTips);
    }
    // Control reaches this line only through a break. getResourceName converts the last attempted
    // id into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resolved name, so a layout that lacks a required
    // child fails at bind time, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
