/*
 * Wraps the activity_all_restart_set layout. inflate builds the view tree, bind finds seven child
 * views by id, and the private constructor keeps them with the root in final fields. Calls always
 * run inflate, then bind, then the constructor, so an instance exists only when every required
 * view was found. Otherwise bind throws rather than return a partial object.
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

public final class ActivityAllRestartSetBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityAllRestartSetBack;

  @NonNull
  public final RecyclerView rvActivityAllRestartSetGroupList;

  @NonNull
  public final TextView tvActivityAllRestartSetAllSelect;

  @NonNull
  public final TextView tvActivityAllRestartSetSelectCount;

  @NonNull
  public final TextView tvActivityAllRestartSetToRestartSet;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerInfoTitle;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerInfoTitle2;

  /**
   * Does no checks itself, because bind passes only views it has already tested for null.
   */
  private ActivityAllRestartSetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityAllRestartSetBack,
      @NonNull RecyclerView rvActivityAllRestartSetGroupList,
      @NonNull TextView tvActivityAllRestartSetAllSelect,
      @NonNull TextView tvActivityAllRestartSetSelectCount,
      @NonNull TextView tvActivityAllRestartSetToRestartSet,
      @NonNull TextView tvActivityPhoneGroupManagerInfoTitle,
      @NonNull TextView tvActivityPhoneGroupManagerInfoTitle2) {
    this.rootView = rootView;
    this.ivActivityAllRestartSetBack = ivActivityAllRestartSetBack;
    this.rvActivityAllRestartSetGroupList = rvActivityAllRestartSetGroupList;
    this.tvActivityAllRestartSetAllSelect = tvActivityAllRestartSetAllSelect;
    this.tvActivityAllRestartSetSelectCount = tvActivityAllRestartSetSelectCount;
    this.tvActivityAllRestartSetToRestartSet = tvActivityAllRestartSetToRestartSet;
    this.tvActivityPhoneGroupManagerInfoTitle = tvActivityPhoneGroupManagerInfoTitle;
    this.tvActivityPhoneGroupManagerInfoTitle2 = tvActivityPhoneGroupManagerInfoTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRestartSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree gets no container layout params and is not attached, so placing
    // getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRestartSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the call returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_all_restart_set, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRestartSetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. Later
    // views are never searched, and only the first missing one is reported.
    missingId: {
      id = R.id.iv_activity_all_restart_set_back;
      // findChildViewById searches below rootView and gives null when nothing has this id. Its
      // generic result is cast to ImageView on assignment, so a view of another class under this
      // id throws ClassCastException.
      ImageView ivActivityAllRestartSetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_all_restart_set_group_list;
      RecyclerView rvActivityAllRestartSetGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAllRestartSetGroupList == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_all_select;
      TextView tvActivityAllRestartSetAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_select_count;
      TextView tvActivityAllRestartSetSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_to_restart_set;
      TextView tvActivityAllRestartSetToRestartSet = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetToRestartSet == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_info_title;
      TextView tvActivityPhoneGroupManagerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_info_title2;
      TextView tvActivityPhoneGroupManagerInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerInfoTitle2 == null) {
        break missingId;
      }

      // The cast means the view passed to bind must be a LinearLayout. Any other root throws
      // ClassCastException even when all seven children exist.
      return new ActivityAllRestartSetBinding((LinearLayout) rootView,
          ivActivityAllRestartSetBack, rvActivityAllRestartSetGroupList,
          tvActivityAllRestartSetAllSelect, tvActivityAllRestartSetSelectCount,
          tvActivityAllRestartSetToRestartSet, tvActivityPhoneGroupManagerInfoTitle,
          tvActivityPhoneGroupManagerInfoTitle2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
