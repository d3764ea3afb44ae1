/*
 * Binds the views of the activity_phone_group_manager layout: a FrameLayout root holding two
 * ImageViews and a RecyclerView. Both inflate overloads end in bind, which looks up each child by
 * id in field order and either builds the binding with all three child references or throws,
 * naming the first id it could not find. Callers reach the root through getRoot and the children
 * through the public final fields, which are set once in the private constructor.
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

public final class ActivityPhoneGroupManagerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout, so any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityPhoneGroupManagerBack;

  @NonNull
  public final ImageView ivActivityPhoneGroupManagerCreateGroup;

  @NonNull
  public final RecyclerView rvActivityPhoneGroupManagerGroupList;

  private ActivityPhoneGroupManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityPhoneGroupManagerBack,
      @NonNull ImageView ivActivityPhoneGroupManagerCreateGroup,
      @NonNull RecyclerView rvActivityPhoneGroupManagerGroupList) {
    this.rootView = rootView;
    this.ivActivityPhoneGroupManagerBack = ivActivityPhoneGroupManagerBack;
    this.ivActivityPhoneGroupManagerCreateGroup = ivActivityPhoneGroupManagerCreateGroup;
    this.rvActivityPhoneGroupManagerGroupList = rvActivityPhoneGroupManagerGroupList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   */
  @NonNull
  public static ActivityPhoneGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_phone_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so with several ids absent the message names the earliest; for
   * example, with both image views missing it reports iv_activity_phone_group_manager_back.
   */
  @NonNull
  public static ActivityPhoneGroupManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_activity_phone_group_manager_back;
      ImageView ivActivityPhoneGroupManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoneGroupManagerBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_phone_group_manager_create_group;
      ImageView ivActivityPhoneGroupManagerCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoneGroupManagerCreateGroup == null) {
        break missingId;
      }

      id = R.id.rv_activity_phone_group_manager_group_list;
      RecyclerView rvActivityPhoneGroupManagerGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPhoneGroupManagerGroupList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ActivityPhoneGroupManagerBinding((FrameLayout) rootView,
          ivActivityPhoneGroupManagerBack, ivActivityPhoneGroupManagerCreateGroup,
          rvActivityPhoneGroupManagerGroupList);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
