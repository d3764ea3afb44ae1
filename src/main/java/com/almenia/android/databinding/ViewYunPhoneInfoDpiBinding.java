/*
 * Ties the view_yun_phone_info_dpi layout to a holder that exposes only its FrameLayout root; no
 * child views are looked up. Both inflate overloads delegate to bind, which checks the root and
 * wraps it.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almenia.android.R;

public final class ViewYunPhoneInfoDpiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewYunPhoneInfoDpiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoDpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoDpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_yun_phone_info_dpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoDpiBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is the only validation. A null root is
    // rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewYunPhoneInfoDpiBinding((FrameLayout) rootView);
  }
}
