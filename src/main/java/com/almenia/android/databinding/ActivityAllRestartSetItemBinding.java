/*
 * Wraps the activity_all_restart_set_item layout. inflate builds the tree, bind finds five child
 * views by id, and the private constructor stores them with the LinearLayout root in final fields.
 * The chain of inflate, bind and constructor means a built instance always holds all five views;
 * otherwise bind throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityAllRestartSetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemOpen;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemSelect;

  @NonNull
  public final RecyclerView rvActivityAllRestartSetItemChildList;

  @NonNull
  public final TextView tvActivityAllRestartSetItemGroupName;

  @NonNull
  public final FrameLayout vgActivityAllRestartSet;

  /**
   * Only bind calls this, after each view has passed its null check, so the fields need no checks
   * here.
   */
  private ActivityAllRestartSetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityAllRestartSetItemOpen,
      @NonNull ImageView ivActivityAllRestartSetItemSelect,
      @NonNull RecyclerView rvActivityAllRestartSetItemChildList,
      @NonNull TextView tvActivityAllRestartSetItemGroupName,
      @NonNull FrameLayout vgActivityAllRestartSet) {
    this.rootView = rootView;
    this.ivActivityAllRestartSetItemOpen = ivActivityAllRestartSetItemOpen;
    this.ivActivityAllRestartSetItemSelect = ivActivityAllRestartSetItemSelect;
    this.rvActivityAllRestartSetItemChildList = rvActivityAllRestartSetItemChildList;
    this.tvActivityAllRestartSetItemGroupName = tvActivityAllRestartSetItemGroupName;
    this.vgActivityAllRestartSet = vgActivityAllRestartSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRestartSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment is used, so the root receives no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRestartSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent set layout params while the call
    // returns the item root itself. Attachment, when requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_all_restart_set_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRestartSetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // The lookups run in order and id always holds the view being sought, so breaking out leaves
    // the failing id for the message below. Views after it are skipped.
    missingId: {
      id = R.id.iv_activity_all_restart_set_item_open;
      ImageView ivActivityAllRestartSetItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemOpen == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_restart_set_item_select;
      ImageView ivActivityAllRestartSetItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemSelect == null) {
        break missingId;
      }

      id = R.id.rv_activity_all_restart_set_item_child_list;
      RecyclerView rvActivityAllRestartSetItemChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAllRestartSetItemChildList == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_group_name;
      TextView tvActivityAllRestartSetItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemGroupName == null) {
        break missingId;
      }

      id = R.id.vg_activity_all_restart_set;
      // The result of findChildViewById is assigned to FrameLayout, so a view of a different class
      // with this id fails with ClassCastException rather than a null.
      FrameLayout vgActivityAllRestartSet = ViewBindings.findChildViewById(rootView, id);
      if (vgActivityAllRestartSet == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root, and another root type makes this cast throw.
      return new ActivityAllRestartSetItemBinding((LinearLayout) rootView,
          ivActivityAllRestartSetItemOpen, ivActivityAllRestartSetItemSelect,
          rvActivityAllRestartSetItemChildList, tvActivityAllRestartSetItemGroupName,
          vgActivityAllRestartSet);
    }
    // The numeric id becomes its full resource name here, so the error identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
