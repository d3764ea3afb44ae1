/*
 * Holds typed references to the views of the activity_all_root_item_child_item layout: three
 * ImageViews and two TextViews under a FrameLayout root. Both inflate overloads end in bind, which
 * finds each child by ID in a fixed order and passes them to the private constructor. If any child
 * is absent, bind throws a NullPointerException naming its ID, so no instance is built with a null
 * field. getRoot returns the root view that bind received.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityAllRootItemChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAllRootItemChildItemLogo;

  @NonNull
  public final ImageView ivActivityAllRootItemChildItemRootStatus;

  @NonNull
  public final ImageView ivActivityAllRootItemChildItemSelect;

  @NonNull
  public final TextView tvActivityAllRootItemChildItemName;

  @NonNull
  public final TextView tvActivityAllRootItemChildItemTime;

  @NonNull
  public static ActivityAllRootItemChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRootItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent, and the parent only supplies LayoutParams. Attaching is done by hand afterwards.
    // With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_all_root_item_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityAllRootItemChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAllRootItemChildItemLogo,
      @NonNull ImageView ivActivityAllRootItemChildItemRootStatus,
      @NonNull ImageView ivActivityAllRootItemChildItemSelect,
      @NonNull TextView tvActivityAllRootItemChildItemName,
      @NonNull TextView tvActivityAllRootItemChildItemTime) {
    this.rootView = rootView;
    this.ivActivityAllRootItemChildItemLogo = ivActivityAllRootItemChildItemLogo;
    this.ivActivityAllRootItemChildItemRootStatus = ivActivityAllRootItemChildItemRootStatus;
    this.ivActivityAllRootItemChildItemSelect = ivActivityAllRootItemChildItemSelect;
    this.tvActivityAllRootItemChildItemName = tvActivityAllRootItemChildItemName;
    this.tvActivityAllRootItemChildItemTime = tvActivityAllRootItemChildItemTime;
  }

  @NonNull
  public static ActivityAllRootItemChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Example: if the logo is found but the root-status view is not, the break leaves id at
    // R.id.iv_activity_all_root_item_child_item_root_status. The select, name and time lookups
    // never run, and the message names the root-status view.
    missingId: {
      id = R.id.iv_activity_all_root_item_child_item_logo;
      ImageView ivActivityAllRootItemChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRootItemChildItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_root_item_child_item_root_status;
      ImageView ivActivityAllRootItemChildItemRootStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRootItemChildItemRootStatus == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_root_item_child_item_select;
      ImageView ivActivityAllRootItemChildItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRootItemChildItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_item_child_item_name;
      TextView tvActivityAllRootItemChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootItemChildItemName == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_item_child_item_time;
      TextView tvActivityAllRootItemChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootItemChildItemTime == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups succeed, so a root of another type
      // surfaces as a ClassCastException, not as the missing-view error.
      return new ActivityAllRootItemChildItemBinding((FrameLayout) rootView,
          ivActivityAllRootItemChildItemLogo, ivActivityAllRootItemChildItemRootStatus,
          ivActivityAllRootItemChildItemSelect, tvActivityAllRootItemChildItemName,
          tvActivityAllRootItemChildItemTime);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
