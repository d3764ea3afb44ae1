/*
 * Ties each view of the dlg_info_change_line_land layout to a final, typed field, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required descendant by id and throws for the first one it cannot find;
 * otherwise it hands every reference to the private constructor. Beyond these references the
 * object holds no state, and the FrameLayout root is exposed twice: through getRoot and through
 * flDlgReconnectRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class DlgInfoChangeLineLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final FrameLayout flDlgReconnectRoot;

  @NonNull
  public final ImageView ivCloseList;

  @NonNull
  public final LinearLayout llChangeLineList;

  @NonNull
  public final MaxHeightRecyclerView rvChangeLine;

  @NonNull
  public final MaxHeightRecyclerView rvChangeLineOp;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChangeLineOpCancel;

  @NonNull
  public final TextView tvChangeLineOpSave;

  @NonNull
  public static DlgInfoChangeLineLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgInfoChangeLineLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false still lets it supply layout params for the
    // root; attaching is then done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_info_change_line_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DlgInfoChangeLineLandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgReconnectRoot, @NonNull ImageView ivCloseList,
      @NonNull LinearLayout llChangeLineList, @NonNull MaxHeightRecyclerView rvChangeLine,
      @NonNull MaxHeightRecyclerView rvChangeLineOp, @NonNull TextView tvBack,
      @NonNull TextView tvChangeLineOpCancel, @NonNull TextView tvChangeLineOpSave) {
    this.rootView = rootView;
    this.flDlgReconnectRoot = flDlgReconnectRoot;
    this.ivCloseList = ivCloseList;
    this.llChangeLineList = llChangeLineList;
    this.rvChangeLine = rvChangeLine;
    this.rvChangeLineOp = rvChangeLineOp;
    this.tvBack = tvBack;
    this.tvChangeLineOpCancel = tvChangeLineOpCancel;
    this.tvChangeLineOpSave = tvChangeLineOpSave;
  }

  @NonNull
  public static DlgInfoChangeLineLandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a null result breaks out of this block id
    // still holds the missing view; the first absent view in this order is the one reported.
    missingId: {
      // A root that is not a FrameLayout fails here with a ClassCastException rather than with the
      // missing-view error.
      FrameLayout flDlgReconnectRoot = (FrameLayout) rootView;
      id = R.id.iv_close_list;
      // findChildViewById searches the views below rootView, not rootView itself.
      ImageView ivCloseList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseList == null) {
        break missingId;
      }

      id = R.id.ll_change_line_list;
      LinearLayout llChangeLineList = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLineList == null) {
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

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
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

      return new DlgInfoChangeLineLandBinding((FrameLayout) rootView, flDlgReconnectRoot,
          ivCloseList, llChangeLineList, rvChangeLine, rvChangeLineOp, tvBack, tvChangeLineOpCancel,
          tvChangeLineOpSave);
    }
    // Turns the saved id into its resource name for the message; if every view up to
    // rv_change_line_op is found but tv_back is absent, id is R.id.tv_back here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
