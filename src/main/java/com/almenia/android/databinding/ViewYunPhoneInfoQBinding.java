/*
 * Wraps the FrameLayout root of the view_yun_phone_info_q layout and keeps no references to its
 * children. Both inflate overloads build the view tree and pass it to bind, which checks the root
 * and casts it before storing it in an immutable holder.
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

public final class ViewYunPhoneInfoQBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewYunPhoneInfoQBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params, and the returned view is the
    // inflated root rather than the parent. Attaching is done explicitly below, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_yun_phone_info_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoQBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with
      // the message "rootView".
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ViewYunPhoneInfoQBinding((FrameLayout) rootView);
  }
}
