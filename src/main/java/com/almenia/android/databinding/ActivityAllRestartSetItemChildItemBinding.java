/*
 * Wraps the activity_all_restart_set_item_child_item layout, whose root is a FrameLayout. inflate
 * builds the tree, bind looks up seven descendants by id, and the private constructor keeps them
 * in final fields. Every instance passes through bind, so each field is non-null. A missing view
 * ends bind with a NullPointerException naming the first absent id.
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

public final class ActivityAllRestartSetItemChildItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its FrameLayout type instead of plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityAllRestartSetItemChildItemStatus;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemChildItemLogo;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemChildItemSelect;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemChildItemStatus;

  @NonNull
  public final TextView tvActivityAllRestartSetItemChildItemName;

  @NonNull
  public final TextView tvActivityAllRestartSetItemChildItemStatus;

  @NonNull
  public final TextView tvActivityAllRestartSetItemChildItemTime;

  /**
   * Receives views already checked by bind and performs no checks of its own.
   */
  private ActivityAllRestartSetItemChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityAllRestartSetItemChildItemStatus,
      @NonNull ImageView ivActivityAllRestartSetItemChildItemLogo,
      @NonNull ImageView ivActivityAllRestartSetItemChildItemSelect,
      @NonNull ImageView ivActivityAllRestartSetItemChildItemStatus,
      @NonNull TextView tvActivityAllRestartSetItemChildItemName,
      @NonNull TextView tvActivityAllRestartSetItemChildItemStatus,
      @NonNull TextView tvActivityAllRestartSetItemChildItemTime) {
    this.rootView = rootView;
    this.flActivityAllRestartSetItemChildItemStatus = flActivityAllRestartSetItemChildItemStatus;
    this.ivActivityAllRestartSetItemChildItemLogo = ivActivityAllRestartSetItemChildItemLogo;
    this.ivActivityAllRestartSetItemChildItemSelect = ivActivityAllRestartSetItemChildItemSelect;
    this.ivActivityAllRestartSetItemChildItemStatus = ivActivityAllRestartSetItemChildItemStatus;
    this.tvActivityAllRestartSetItemChildItemName = tvActivityAllRestartSetItemChildItemName;
    this.tvActivityAllRestartSetItemChildItemStatus = tvActivityAllRestartSetItemChildItemStatus;
    this.tvActivityAllRestartSetItemChildItemTime = tvActivityAllRestartSetItemChildItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllRestartSetItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllRestartSetItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent. The parent only supplies layout params, and
    // inflate then returns this item's root, which bind requires, instead of the parent.
    View root = inflater.inflate(R.layout.activity_all_restart_set_item_child_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllRestartSetItemChildItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // id is set before each lookup, so a break leaves it on the view that failed. The remaining
    // lookups are skipped, so only the first gap is reported even if several views are absent.
    missingId: {
      id = R.id.fl_activity_all_restart_set_item_child_item_status;
      // findChildViewById searches below rootView and returns null on no match. The assignment
      // casts its result, so a view with this id that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout flActivityAllRestartSetItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAllRestartSetItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_restart_set_item_child_item_logo;
      ImageView ivActivityAllRestartSetItemChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemChildItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_restart_set_item_child_item_select;
      ImageView ivActivityAllRestartSetItemChildItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemChildItemSelect == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_restart_set_item_child_item_status;
      ImageView ivActivityAllRestartSetItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_child_item_name;
      TextView tvActivityAllRestartSetItemChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemChildItemName == null) {
        break missingId;
      }

      // This lookup and the two status ones before it use separate ids, so each of those views
      // must be present on its own for bind to succeed.
      id = R.id.tv_activity_all_restart_set_item_child_item_status;
      TextView tvActivityAllRestartSetItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_child_item_time;
      TextView tvActivityAllRestartSetItemChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemChildItemTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout here. Passing another type throws ClassCastException even
      // when all seven children are present.
      return new ActivityAllRestartSetItemChildItemBinding((FrameLayout) rootView,
          flActivityAllRestartSetItemChildItemStatus, ivActivityAllRestartSetItemChildItemLogo,
          ivActivityAllRestartSetItemChildItemSelect, ivActivityAllRestartSetItemChildItemStatus,
          tvActivityAllRestartSetItemChildItemName, tvActivityAllRestartSetItemChildItemStatus,
          tvActivityAllRestartSetItemChildItemTime);
    }
    // Only reached after a break. getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
