/*
 * Keeps references to the back ImageView and the RecyclerView list of the
 * activity_move_other_group layout, under a FrameLayout root. inflate builds the tree and passes
 * its root to bind. bind checks the back image first and the list second, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityMoveOtherGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityMoveOtherGroupBack;

  /**
   * Looked up second, so when both views are missing the error names the back image, not this
   * list.
   */
  @NonNull
  public final RecyclerView rvActivityMoveOtherGroupList;

  private ActivityMoveOtherGroupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityMoveOtherGroupBack,
      @NonNull RecyclerView rvActivityMoveOtherGroupList) {
    this.rootView = rootView;
    this.ivActivityMoveOtherGroupBack = ivActivityMoveOtherGroupBack;
    this.rvActivityMoveOtherGroupList = rvActivityMoveOtherGroupList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveOtherGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveOtherGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_move_other_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveOtherGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_activity_move_other_group_back;
      ImageView ivActivityMoveOtherGroupBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityMoveOtherGroupBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_move_other_group_list;
      RecyclerView rvActivityMoveOtherGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityMoveOtherGroupList == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise ClassCastException follows even
      // though both lookups passed.
      return new ActivityMoveOtherGroupBinding((FrameLayout) rootView,
          ivActivityMoveOtherGroupBack, rvActivityMoveOtherGroupList);
    }
    // For example, a tree lacking only the list yields a message ending in
    // rv_activity_move_other_group_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
