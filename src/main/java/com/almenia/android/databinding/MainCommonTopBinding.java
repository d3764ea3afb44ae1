/*
 * Wraps the root of the main_common_top layout, a DeviceCardView with no child views bound by id,
 * so inflating or binding only checks and casts that root and hands it back through getRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.base.widget.DeviceCardView;
import com.almenia.android.R;

public final class MainCommonTopBinding implements ViewBinding {
  @NonNull
  private final DeviceCardView rootView;

  @NonNull
  public static MainCommonTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCommonTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout attributes into
    // matching layout params; false stops it from attaching, and the addView below does that only
    // when asked.
    View root = inflater.inflate(R.layout.main_common_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DeviceCardView getRoot() {
    return rootView;
  }

  private MainCommonTopBinding(@NonNull DeviceCardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static MainCommonTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a DeviceCardView.
    return new MainCommonTopBinding((DeviceCardView) rootView);
  }
}
