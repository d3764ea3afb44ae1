/*
 * Wraps the activity_all_root layout. inflate builds the tree, bind finds seven child views by id,
 * and the private constructor stores them alongside the LinearLayout root in final fields.
 * Construction only happens through bind, so an instance always carries every view. A missing one
 * makes bind throw a NullPointerException that names the first absent id.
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

public final class ActivityAllRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityAllRootBack;

  @NonNull
  public final RecyclerView rvActivityAllRootGroupList;

  @NonNull
  public final TextView tvActivityAllRootAllSelect;

  @NonNull
  public final TextView tvActivityAllRootClose;

  @NonNull
  public final TextView tvActivityAllRootOpen;

  @NonNull
  public final TextView tvActivityAllRootSelectCount;

  @NonNull
  public final TextView tvActivityAllRootTitle;

  /**
   * Stores what bind found without further checks, since bind has already rejected any null.
   */
  private ActivityAllRootBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityAllRootBack,
      @NonNull RecyclerView rvActivityAllRootGroupList,
      @NonNull TextView tvActivityAllRootAllSelect, @NonNull TextView tvActivityAllRootClose,
      @NonNull TextView tvActivityAllRootOpen, @NonNull TextView tvActivityAllRootSelectCount,
      @NonNull TextView tvActivityAllRootTitle) {
    this.rootView = rootView;
    this.ivActivityAllRootBack = ivActivityAllRootBack;
    this.rvActivityAllRootGroupList = rvActivityAllRootGroupList;
    this.tvActivityAllRootAllSelect = tvActivityAllRootAllSelect;
    this.tvActivityAllRootClose = tvActivityAllRootClose;
    this.tvActivityAllRootOpen = tvActivityAllRootOpen;
    this.tvActivityAllRootSelectCount = tvActivityAllRootSelectCount;
    this.tvActivityAllRootTitle = tvActivityAllRootTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRootBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no container layout params and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind needs, while a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_all_root, parent, false);
    // attachToParent true needs a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRootBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Lookups run in field order and set id first, so a break carries the failing id out. Later
    // views are not searched, so only the first missing view is named.
    missingId: {
      id = R.id.iv_activity_all_root_back;
      ImageView ivActivityAllRootBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRootBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_all_root_group_list;
      RecyclerView rvActivityAllRootGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAllRootGroupList == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_all_select;
      TextView tvActivityAllRootAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_close;
      TextView tvActivityAllRootClose = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootClose == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_open;
      TextView tvActivityAllRootOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootOpen == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_select_count;
      TextView tvActivityAllRootSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_root_title;
      // This is the last lookup. As with the others, a view under this id whose class is not
      // TextView throws ClassCastException at this assignment rather than returning null.
      TextView tvActivityAllRootTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRootTitle == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a LinearLayout. Another root type throws even when
      // all seven children exist.
      return new ActivityAllRootBinding((LinearLayout) rootView, ivActivityAllRootBack,
          rvActivityAllRootGroupList, tvActivityAllRootAllSelect, tvActivityAllRootClose,
          tvActivityAllRootOpen, tvActivityAllRootSelectCount, tvActivityAllRootTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
