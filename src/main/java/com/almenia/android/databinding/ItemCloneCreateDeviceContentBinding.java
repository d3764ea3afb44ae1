/*
 * Inflates or wraps the item_clone_create_device_content layout and keeps typed references to its
 * check image and name text. inflate produces the layout's top view and passes it to bind. bind
 * finds both children by id and either builds the holder or throws a NullPointerException naming
 * the missing id. getRoot returns the ConstraintLayout at the top.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemCloneCreateDeviceContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloneDeviceContentCheck;

  @NonNull
  public final TextView tvCloneDeviceContentName;

  private ItemCloneCreateDeviceContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloneDeviceContentCheck, @NonNull TextView tvCloneDeviceContentName) {
    this.rootView = rootView;
    this.ivCloneDeviceContentCheck = ivCloneDeviceContentCheck;
    this.tvCloneDeviceContentName = tvCloneDeviceContentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneCreateDeviceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneCreateDeviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind. The optional
    // addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clone_create_device_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneCreateDeviceContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Only two lookups run: if the check image is absent, the name text is never searched for.
    missingId: {
      id = R.id.iv_clone_device_content_check;
      ImageView ivCloneDeviceContentCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCloneDeviceContentCheck == null) {
        break missingId;
      }

      id = R.id.tv_clone_device_content_name;
      TextView tvCloneDeviceContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCloneDeviceContentName == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemCloneCreateDeviceContentBinding((ConstraintLayout) rootView,
          ivCloneDeviceContentCheck, tvCloneDeviceContentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
