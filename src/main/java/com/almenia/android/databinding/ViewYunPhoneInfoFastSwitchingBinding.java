/*
 * Ties the view_yun_phone_info_fast_switching layout to a holder for its FrameLayout root alone;
 * no child views are bound. inflate builds the tree and calls bind. bind rejects a null root and
 * otherwise wraps it after a cast to FrameLayout.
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

public final class ViewYunPhoneInfoFastSwitchingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewYunPhoneInfoFastSwitchingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoFastSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoFastSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root, which the cast in bind
    // relies on. addView attaches it afterwards, only on request.
    View root = inflater.inflate(R.layout.view_yun_phone_info_fast_switching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoFastSwitchingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewYunPhoneInfoFastSwitchingBinding((FrameLayout) rootView);
  }
}
