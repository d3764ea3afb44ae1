/*
 * Binds the views of the dlg_share_join_control_tip layout to typed final fields, so dialog code
 * can reach its title, content, close icon, action row and buttons without repeated lookups.
 * Either inflate creates the view tree and passes its root to bind, or bind is called on an
 * existing root. bind resolves eight children by ID, treats the root itself as the ninth view, and
 * then constructs the immutable binding. A child missing from the tree stops binding with an
 * exception naming its ID, so a half-built binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class DlgShareJoinControlTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShareJoinControlTipMain;

  /**
   * Refers to the root view itself, because bind casts rootView rather than looking it up, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clShareJoinControlTipRoot;

  /**
   * The lookup result is cast to CustomTextView at assignment. A view with this ID but a different
   * class raises ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CustomTextView ctvShareJoinControlTipNoMore;

  @NonNull
  public final ImageView ivShareJoinControlTipClose;

  @NonNull
  public final LinearLayout llShareJoinControlTipActions;

  @NonNull
  public final TextView tvShareJoinControlTipCancel;

  @NonNull
  public final TextView tvShareJoinControlTipConfirm;

  @NonNull
  public final TextView tvShareJoinControlTipContent;

  @NonNull
  public final TextView tvShareJoinControlTipTitle;

  /**
   * Stores its arguments without checking them. Only bind calls it, and bind reaches this point
   * only after every lookup has returned non-null.
   */
  private DlgShareJoinControlTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareJoinControlTipMain,
      @NonNull ConstraintLayout clShareJoinControlTipRoot,
      @NonNull CustomTextView ctvShareJoinControlTipNoMore,
      @NonNull ImageView ivShareJoinControlTipClose,
      @NonNull LinearLayout llShareJoinControlTipActions,
      @NonNull TextView tvShareJoinControlTipCancel,
      @NonNull TextView tvShareJoinControlTipConfirm,
      @NonNull TextView tvShareJoinControlTipContent,
      @NonNull TextView tvShareJoinControlTipTitle) {
    this.rootView = rootView;
    this.clShareJoinControlTipMain = clShareJoinControlTipMain;
    this.clShareJoinControlTipRoot = clShareJoinControlTipRoot;
    this.ctvShareJoinControlTipNoMore = ctvShareJoinControlTipNoMore;
    this.ivShareJoinControlTipClose = ivShareJoinControlTipClose;
    this.llShareJoinControlTipActions = llShareJoinControlTipActions;
    this.tvShareJoinControlTipCancel = tvShareJoinControlTipCancel;
    this.tvShareJoinControlTipConfirm = tvShareJoinControlTipConfirm;
    this.tvShareJoinControlTipContent = tvShareJoinControlTipContent;
    this.tvShareJoinControlTipTitle = tvShareJoinControlTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left
   * unattached; the caller must add it somewhere or use it as dialog content.
   */
  @NonNull
  public static DlgShareJoinControlTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgShareJoinControlTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
    // non-null parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.dlg_share_join_control_tip, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgShareJoinControlTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below with id set to that child's ID.
    missingId: {
      id = R.id.cl_share_join_control_tip_main;
      ConstraintLayout clShareJoinControlTipMain = ViewBindings.findChildViewById(rootView, id);
      if (clShareJoinControlTipMain == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException. The lookup
      // just above has already passed by then.
      ConstraintLayout clShareJoinControlTipRoot = (ConstraintLayout) rootView;

      id = R.id.ctv_share_join_control_tip_no_more;
      CustomTextView ctvShareJoinControlTipNoMore = ViewBindings.findChildViewById(rootView, id);
      if (ctvShareJoinControlTipNoMore == null) {
        break missingId;
      }

      id = R.id.iv_share_join_control_tip_close;
      ImageView ivShareJoinControlTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareJoinControlTipClose == null) {
        break missingId;
      }

      id = R.id.ll_share_join_control_tip_actions;
      LinearLayout llShareJoinControlTipActions = ViewBindings.findChildViewById(rootView, id);
      if (llShareJoinControlTipActions == null) {
        break missingId;
      }

      id = R.id.tv_share_join_control_tip_cancel;
      TextView tvShareJoinControlTipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinControlTipCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_join_control_tip_confirm;
      TextView tvShareJoinControlTipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinControlTipConfirm == null) {
        break missingId;
      }

      id = R.id.tv_share_join_control_tip_content;
      TextView tvShareJoinControlTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinControlTipContent == null) {
        break missingId;
      }

      id = R.id.tv_share_join_control_tip_title;
      TextView tvShareJoinControlTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareJoinControlTipTitle == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object already held in
      // clShareJoinControlTipRoot.
      return new DlgShareJoinControlTipBinding((ConstraintLayout) rootView,
          clShareJoinControlTipMain, clShareJoinControlTipRoot, ctvShareJoinControlTipNoMore,
          ivShareJoinControlTipClose, llShareJoinControlTipActions, tvShareJoinControlTipCancel,
          tvShareJoinControlTipConfirm, tvShareJoinControlTipContent, tvShareJoinControlTipTitle);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name. If the close
    // icon were missing, for example, the message would end in id/iv_share_join_control_tip_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
