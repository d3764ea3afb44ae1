/*
 * Binds the activity_one_key_new_device_store_item_child_item layout, a FrameLayout root with one
 * TextView. Both inflate overloads inflate the layout and pass it to bind, which fails fast when
 * the TextView is absent.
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

import com.almenia.android.R;

public final class ActivityOneKeyNewDeviceStoreItemChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvActivityOneKeyNewDeviceStoreItemChildItemName;

  private ActivityOneKeyNewDeviceStoreItemChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvActivityOneKeyNewDeviceStoreItemChildItemName) {
    this.rootView = rootView;
    this.tvActivityOneKeyNewDeviceStoreItemChildItemName = tvActivityOneKeyNewDeviceStoreItemChildItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; otherwise addView below throws.
    View root = inflater.inflate(R.layout.activity_one_key_new_device_store_item_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreItemChildItemBinding bind(@NonNull View rootView) {
    // With one view to find, a plain if replaces the labeled block used by the larger bindings,
    // and id is still available for the message.
    int id = R.id.tv_activity_one_key_new_device_store_item_child_item_name;
    TextView tvActivityOneKeyNewDeviceStoreItemChildItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvActivityOneKeyNewDeviceStoreItemChildItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to FrameLayout, which throws ClassCastException if the layout root is of
    // another type.
    return new ActivityOneKeyNewDeviceStoreItemChildItemBinding((FrameLayout) rootView,
        tvActivityOneKeyNewDeviceStoreItemChildItemName);
  }
}
