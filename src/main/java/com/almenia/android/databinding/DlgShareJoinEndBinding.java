/*
 * Binds the views of the dlg_share_join_end layout, used in portrait form, to typed final fields:
 * an inner container, an action row, a message and three text buttons. inflate creates the tree
 * and passes its root to bind; bind can also be called on a root inflated elsewhere. bind checks
 * six children by ID in a fixed order, takes the root itself as the outer container, and builds
 * the binding only after all six are found. A gap in the layout raises an exception naming the
 * first missing ID rather than leaving a field null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgShareJoinEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareJoinEndMain;

  /**
   * Holds the root view itself, the same reference getRoot returns, because bind casts rootView
   * into this slot.
   */
  @NonNull
  public final ConstraintLayout clShareJoinEndRoot;

  @NonNull
  public final LinearLayout llShareJoinEndActions;

  @NonNull
  public final TextView tvShareJoinEndCancel;

  @NonNull
  public final TextView tvShareJoinEndConfirm;

  @NonNull
  public final TextView tvShareJoinEndMessage;

  @NonNull
  public final TextView tvShareJoinEndSubmit;

  /**
   * Plain field assignment with no validation; bind is the only caller and has already rejected
   * null lookups.
   */
  private DlgShareJoinEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareJoinEndMain,
      @NonNull ConstraintLayout clShareJoinEndRoot,
      @NonNull LinearLayout llShareJoinEndActions,
      @NonNull TextView tvShareJoinEndCancel,
      @NonNull TextView tvShareJoinEndConfirm,
      @NonNull TextView tvShareJoinEndMessage,
      @NonNull TextView tvShareJoinEndSubmit) {
    this.rootView = rootView;
    this.clShareJoinEndMain = clShareJoinEndMain;
    this.clShareJoinEndRoot = clShareJoinEndRoot;
    this.llShareJoinEndActions = llShareJoinEndActions;
    this.tvShareJoinEndCancel = tvShareJoinEndCancel;
    this.tvShareJoinEndConfirm = tvShareJoinEndConfirm;
    this.tvShareJoinEndMessage = tvShareJoinEndMessage;
    this.tvShareJoinEndSubmit = tvShareJoinEndSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is inflated standalone with no layout params from
   * a container.
   */
  @NonNull
  public static DlgShareJoinEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgShareJoinEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching, if requested, is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.dlg_share_join_end, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgShareJoinEndBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup below breaks out of this labelled block to the throw, skipping the
    // constructor call.
    missingId: {
      id = R.id.cl_share_join_end_main;
      ConstraintLayout clShareJoinEndMain = ViewBindings.findChildViewById(rootView, id);
      if (clShareJoinEndMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is another type; this is checked only after
      // cl_share_join_end_main is found.
      ConstraintLayout clShareJoinEndRoot = (ConstraintLayout) rootView;

      id = R.id.ll_share_join_end_actions;
      LinearLayout llShareJoinEndActions = ViewBindings.findChildViewById(rootView, id);
      if (llShareJoinEndActions == null) {
        break missingId;
      }

      // The lookups run in alphabetical ID order, so if both cancel and submit are missing, cancel
      // is the one reported.
      id = R.id.tv_share_join_end_cancel;
      TextView tvShareJoinEndCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinEndCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_join_end_confirm;
      TextView tvShareJoinEndConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinEndConfirm == null) {
        break missingId;
      }

      id = R.id.tv_share_join_end_message;
      TextView tvShareJoinEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinEndMessage == null) {
        break missingId;
      }

      id = R.id.tv_share_join_end_submit;
      TextView tvShareJoinEndSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinEndSubmit == null) {
        break missingId;
      }

      return new DlgShareJoinEndBinding((ConstraintLayout) rootView, clShareJoinEndMain,
          clShareJoinEndRoot, llShareJoinEndActions, tvShareJoinEndCancel, tvShareJoinEndConfirm,
          tvShareJoinEndMessage, tvShareJoinEndSubmit);
    }
    // For a missing submit button, for example, the exception message ends in
    // id/tv_share_join_end_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
