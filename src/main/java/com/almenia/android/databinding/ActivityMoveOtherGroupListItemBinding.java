/*
 * Keeps references to the two text views of the activity_move_other_group_list_item layout, under
 * a RelativeLayout root. inflate builds the tree from that layout and hands the root to bind. bind
 * finds the move view and then the name view, and throws a NullPointerException naming the first
 * id it misses.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Holds no state beyond the root and the two views, all final, so a single instance keeps pointing
 * at one inflated tree.
 */
public final class ActivityMoveOtherGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMoveOtherGroupListItemMove;

  @NonNull
  public final TextView tvMoveOtherGroupListItemName;

  private ActivityMoveOtherGroupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvMoveOtherGroupListItemMove,
      @NonNull TextView tvMoveOtherGroupListItemName) {
    this.rootView = rootView;
    this.tvMoveOtherGroupListItemMove = tvMoveOtherGroupListItemMove;
    this.tvMoveOtherGroupListItemName = tvMoveOtherGroupListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveOtherGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveOtherGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies LayoutParams but is not joined by the inflater; attaching
    // happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_move_other_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveOtherGroupListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checked order is move then name, so a tree missing both reports
    // tv_move_other_group_list_item_move.
    missingId: {
      id = R.id.tv_move_other_group_list_item_move;
      TextView tvMoveOtherGroupListItemMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveOtherGroupListItemMove == null) {
        break missingId;
      }

      id = R.id.tv_move_other_group_list_item_name;
      TextView tvMoveOtherGroupListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveOtherGroupListItemName == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after both lookups, so a wrong root class
      // raises ClassCastException rather than the missing-view error.
      return new ActivityMoveOtherGroupListItemBinding((RelativeLayout) rootView,
          tvMoveOtherGroupListItemMove, tvMoveOtherGroupListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
