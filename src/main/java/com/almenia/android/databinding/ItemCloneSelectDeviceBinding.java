/*
 * Wraps the item_clone_select_device layout, in which the root view is the single TextView.
 * getRoot and tvItemCloneSelectDevice therefore return one and the same object. inflate hands the
 * root to bind, which only casts it.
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

public final class ItemCloneSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemCloneSelectDevice;

  private ItemCloneSelectDeviceBinding(@NonNull TextView rootView,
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
  public static ItemCloneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloneSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is done afterwards so
    // bind receives the TextView itself.
    View root = inflater.inflate(R.layout.item_clone_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloneSelectDeviceBinding bind(@NonNull View rootView) {
    // No id lookup follows, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    TextView tvItemCloneSelectDevice = (TextView) rootView;

    return new ItemCloneSelectDeviceBinding((TextView) rootView, tvItemCloneSelectDevice);
  }
}
