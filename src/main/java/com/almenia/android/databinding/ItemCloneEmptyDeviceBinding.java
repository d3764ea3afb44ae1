/*
 * Wraps the item_clone_empty_device layout, whose root is itself the only TextView, so rootView
 * and tvItemCloneSelectDevice refer to the same object. inflate passes that root to bind, and bind
 * needs no id lookup.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almenia.android.R;

public final class ItemCloneEmptyDeviceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemCloneSelectDevice;

  private ItemCloneEmptyDeviceBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemCloneSelectDevice) {
    this.rootView = rootView;
    this.tvItemCloneSelectDevice = tvItemCloneSelectDevice;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloneEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clone_empty_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneEmptyDeviceBinding bind(@NonNull View rootView) {
    // With no child search there is no missing-id case. A null root is the only failure reported
    // by message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView tvItemCloneSelectDevice = (TextView) rootView;

    return new ItemCloneEmptyDeviceBinding((TextView) rootView, tvItemCloneSelectDevice);
  }
}
