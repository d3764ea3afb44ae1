/*
 * Wraps the activity_group_manager_list_item layout in an object with one typed field for each
 * required child view. Both inflate methods build the view tree from that layout and pass its root
 * to bind, and bind can also be called on a tree that already exists. bind finds the six children
 * by id and hands them, with the root, to the private constructor. The object holds only these
 * view references, and its fields are never null because bind throws before construction when any
 * child is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityGroupManagerListItemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as LinearLayout
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityGroupManagerListItemChangeName;

  @NonNull
  public final ImageView ivActivityGroupManagerListItemDel;

  @NonNull
  public final ImageView ivActivityGroupManagerListItemMove;

  @NonNull
  public final ImageView ivActivityGroupManagerListItemOpen;

  @NonNull
  public final RecyclerView rvActivityGroupManagerListItemList;

  @NonNull
  public final TextView tvActivityGroupManagerListItemName;

  /**
   * Only bind calls this, and it does so after every argument has been checked for null.
   */
  private ActivityGroupManagerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityGroupManagerListItemChangeName,
      @NonNull ImageView ivActivityGroupManagerListItemDel,
      @NonNull ImageView ivActivityGroupManagerListItemMove,
      @NonNull ImageView ivActivityGroupManagerListItemOpen,
      @NonNull RecyclerView rvActivityGroupManagerListItemList,
      @NonNull TextView tvActivityGroupManagerListItemName) {
    this.rootView = rootView;
    this.ivActivityGroupManagerListItemChangeName = ivActivityGroupManagerListItemChangeName;
    this.ivActivityGroupManagerListItemDel = ivActivityGroupManagerListItemDel;
    this.ivActivityGroupManagerListItemMove = ivActivityGroupManagerListItemMove;
    this.ivActivityGroupManagerListItemOpen = ivActivityGroupManagerListItemOpen;
    this.rvActivityGroupManagerListItemList = rvActivityGroupManagerListItemList;
    this.tvActivityGroupManagerListItemName = tvActivityGroupManagerListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the parent only supplies layout
    // params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_group_manager_list_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that after a break it names the child that was not
      // found; if iv_activity_group_manager_list_item_del is absent, id keeps that value and the
      // four lookups after it never run.
      id = R.id.iv_activity_group_manager_list_item_change_name;
      ImageView ivActivityGroupManagerListItemChangeName = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityGroupManagerListItemChangeName == null) {
        break missingId;
      }

      id = R.id.iv_activity_group_manager_list_item_del;
      ImageView ivActivityGroupManagerListItemDel = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityGroupManagerListItemDel == null) {
        break missingId;
      }

      id = R.id.iv_activity_group_manager_list_item_move;
      ImageView ivActivityGroupManagerListItemMove = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityGroupManagerListItemMove == null) {
        break missingId;
      }

      id = R.id.iv_activity_group_manager_list_item_open;
      ImageView ivActivityGroupManagerListItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityGroupManagerListItemOpen == null) {
        break missingId;
      }

      id = R.id.rv_activity_group_manager_list_item_list;
      RecyclerView rvActivityGroupManagerListItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityGroupManagerListItemList == null) {
        break missingId;
      }

      id = R.id.tv_activity_group_manager_list_item_name;
      TextView tvActivityGroupManagerListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGroupManagerListItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException once all six children have been found.
      return new ActivityGroupManagerListItemBinding((LinearLayout) rootView,
          ivActivityGroupManagerListItemChangeName, ivActivityGroupManagerListItemDel,
          ivActivityGroupManagerListItemMove, ivActivityGroupManagerListItemOpen,
          rvActivityGroupManagerListItemList, tvActivityGroupManagerListItemName);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the exception text
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
