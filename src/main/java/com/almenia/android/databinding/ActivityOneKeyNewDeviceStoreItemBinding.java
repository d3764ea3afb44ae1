/*
 * Binds the activity_one_key_new_device_store_item layout, whose root is a FrameLayout holding an
 * ImageView, a RecyclerView and a TextView. The inflate overloads take an optional parent, which
 * suits creating rows inside a list, and both end in bind. bind finds the three children by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent. As a
 * result, every field of a returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityOneKeyNewDeviceStoreItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots of the screen bindings, because bind
   * casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityOneKeyNewDeviceStoreItemIsopen;

  /**
   * The nested RecyclerView is only exposed here; its adapter and layout manager must be set by
   * whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvActivityOneKeyNewDeviceStoreItemList;

  @NonNull
  public final TextView tvActivityOneKeyNewDeviceStoreItemName;

  private ActivityOneKeyNewDeviceStoreItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityOneKeyNewDeviceStoreItemIsopen,
      @NonNull RecyclerView rvActivityOneKeyNewDeviceStoreItemList,
      @NonNull TextView tvActivityOneKeyNewDeviceStoreItemName) {
    this.rootView = rootView;
    this.ivActivityOneKeyNewDeviceStoreItemIsopen = ivActivityOneKeyNewDeviceStoreItemIsopen;
    this.rvActivityOneKeyNewDeviceStoreItemList = rvActivityOneKeyNewDeviceStoreItemList;
    this.tvActivityOneKeyNewDeviceStoreItemName = tvActivityOneKeyNewDeviceStoreItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params from the layout are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create layout params for the root, while attaching stays
    // under the caller's control; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_one_key_new_device_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyNewDeviceStoreItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id set to the view that was missing.
    missingId: {
      id = R.id.iv_activity_one_key_new_device_store_item_isopen;
      ImageView ivActivityOneKeyNewDeviceStoreItemIsopen = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityOneKeyNewDeviceStoreItemIsopen == null) {
        break missingId;
      }

      id = R.id.rv_activity_one_key_new_device_store_item_list;
      RecyclerView rvActivityOneKeyNewDeviceStoreItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityOneKeyNewDeviceStoreItemList == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_device_store_item_name;
      TextView tvActivityOneKeyNewDeviceStoreItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewDeviceStoreItemName == null) {
        break missingId;
      }

      // The cast needs a FrameLayout at the layout root and throws ClassCastException otherwise.
      return new ActivityOneKeyNewDeviceStoreItemBinding((FrameLayout) rootView,
          ivActivityOneKeyNewDeviceStoreItemIsopen, rvActivityOneKeyNewDeviceStoreItemList,
          tvActivityOneKeyNewDeviceStoreItemName);
    }
    // Reports the id by resource name, giving a message of the form "Missing required view with
    // ID: <package>:id/tv_activity_one_key_new_device_store_item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
