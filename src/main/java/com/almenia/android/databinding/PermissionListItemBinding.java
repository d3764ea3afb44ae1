/*
 * Wraps the permission_list_item layout, a FrameLayout root with a SwitchButton and a TextView
 * found by ID. Both inflate methods end in bind, which is also the way to wrap a view inflated
 * elsewhere. bind fills the final fields only when every child is present, so a returned binding
 * never holds null views.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.almenia.android.R;

/**
 * 权限管理的item
 */
public final class PermissionListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 开关
   */
  @NonNull
  public final SwitchButton sbPermissionListItem;

  /**
   * 权限名称
   */
  @NonNull
  public final TextView tvPermissionListItemName;

  @NonNull
  public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.permission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private PermissionListItemBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchButton sbPermissionListItem, @NonNull TextView tvPermissionListItemName) {
    this.rootView = rootView;
    this.sbPermissionListItem = sbPermissionListItem;
    this.tvPermissionListItemName = tvPermissionListItemName;
  }

  @NonNull
  public static PermissionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view. For example, id holds R.id.tv_permission_list_item_name when only the switch
    // was found.
    missingId: {
      id = R.id.sb_permission_list_item;
      SwitchButton sbPermissionListItem = ViewBindings.findChildViewById(rootView, id);
      if (sbPermissionListItem == null) {
        break missingId;
      }

      id = R.id.tv_permission_list_item_name;
      TextView tvPermissionListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionListItemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PermissionListItemBinding((FrameLayout) rootView, sbPermissionListItem,
          tvPermissionListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
