/*
 * Binds a small layout of a logo image and a name text to typed fields. It is inflated through
 * inflate or attached to an existing root through bind, and bind requires both children and a
 * FrameLayout root before it returns a binding.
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

public final class ActivityChangeDeviceCurrentItemBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDlgChangeDeviceListChildItemLogo;

  @NonNull
  public final TextView tvDlgChangeDeviceListItemChildItemName;

  private ActivityChangeDeviceCurrentItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDlgChangeDeviceListChildItemLogo,
      @NonNull TextView tvDlgChangeDeviceListItemChildItemName) {
    this.rootView = rootView;
    this.ivDlgChangeDeviceListChildItemLogo = ivDlgChangeDeviceListChildItemLogo;
    this.tvDlgChangeDeviceListItemChildItemName = tvDlgChangeDeviceListItemChildItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeDeviceCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDeviceCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while attaching is left to the addView step
    // below.
    View root = inflater.inflate(R.layout.activity_change_device_current_item, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDeviceCurrentItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The logo is checked first. If both views are missing, only the logo's id appears in the
    // error.
    missingId: {
      id = R.id.iv_dlg_change_device_list_child_item_logo;
      ImageView ivDlgChangeDeviceListChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListChildItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_list_item_child_item_name;
      TextView tvDlgChangeDeviceListItemChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceListItemChildItemName == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded.
      return new ActivityChangeDeviceCurrentItemBinding((FrameLayout) rootView,
          ivDlgChangeDeviceListChildItemLogo, tvDlgChangeDeviceListItemChildItemName);
    }
    // For example, a missing name text gives a message ending in
    // ":id/tv_dlg_change_device_list_item_child_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
