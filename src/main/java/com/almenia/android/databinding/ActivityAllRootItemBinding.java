/*
 * Wraps the activity_all_root_item layout. inflate builds the tree, bind finds five child views by
 * id, and the private constructor keeps them with the LinearLayout root in final fields. Because
 * every instance comes from bind, all fields are non-null. If a view is missing, bind throws a
 * NullPointerException carrying the first absent id.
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

public final class ActivityAllRootItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityAllRootItemOpen;

  @NonNull
  public final ImageView ivActivityAllRootItemSelect;

  @NonNull
  public final RecyclerView rvActivityAllRootItemChildList;

  @NonNull
  public final TextView tvActivityAllRootItemGroupName;

  @NonNull
  public final FrameLayout vgActivityAllRootItemGroup;

  /**
   * Called only from bind, with views that already passed their null checks.
   */
  private ActivityAllRootItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityAllRootItemOpen,
      @NonNull ImageView ivActivityAllRootItemSelect,
      @NonNull RecyclerView rvActivityAllRootItemChildList,
      @NonNull TextView tvActivityAllRootItemGroupName,
      @NonNull FrameLayout vgActivityAllRootItemGroup) {
    this.rootView = rootView;
    this.ivActivityAllRootItemOpen = ivActivityAllRootItemOpen;
    this.ivActivityAllRootItemSelect = ivActivityAllRootItemSelect;
    this.rvActivityAllRootItemChildList = rvActivityAllRootItemChildList;
    this.tvActivityAllRootItemGroupName = tvActivityAllRootItemGroupName;
    this.vgActivityAllRootItemGroup = vgActivityAllRootItemGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRootItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the item root for bind, while a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_all_root_item, parent, false);
    // addView is called on parent unchecked, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRootItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Each lookup sets id first, so breaking out leaves the id of the first missing view. The
    // lookups after it never run.
    missingId: {
      id = R.id.iv_activity_all_root_item_open;
      ImageView ivActivityAllRootItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRootItemOpen == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_root_item_select;
      ImageView ivActivityAllRootItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRootItemSelect == null) {
        break missingId;
      }

      id = R.id.rv_activity_all_root_item_child_list;
      // findChildViewById returns null when nothing below rootView has this id. Otherwise its
      // result is cast to RecyclerView on assignment, so a view of another class here throws
      // ClassCastException.
      RecyclerView rvActivityAllRootItemChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAllRootItemChildList == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_item_group_name;
      TextView tvActivityAllRootItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootItemGroupName == null) {
        break missingId;
      }

      id = R.id.vg_activity_all_root_item_group;
      FrameLayout vgActivityAllRootItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (vgActivityAllRootItemGroup == null) {
        break missingId;
      }

      // Requires a LinearLayout root, and any other root type makes this cast throw.
      return new ActivityAllRootItemBinding((LinearLayout) rootView, ivActivityAllRootItemOpen,
          ivActivityAllRootItemSelect, rvActivityAllRootItemChildList, tvActivityAllRootItemGroupName,
          vgActivityAllRootItemGroup);
    }
    // The numeric id becomes its full resource name so the error message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
