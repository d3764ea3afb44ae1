/*
 * Ties the view_yun_phone_info_pad layout to a typed holder for its FrameLayout root and one
 * ImageView, ivInfoPadState. Both inflate overloads end in bind, which searches beneath the root
 * for that ImageView. It returns the holder only if the view is found; otherwise it throws with
 * the resource name of iv_info_pad_state.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ViewYunPhoneInfoPadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfoPadState;

  private ViewYunPhoneInfoPadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInfoPadState) {
    this.rootView = rootView;
    this.ivInfoPadState = ivInfoPadState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it just when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_yun_phone_info_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoPadBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.iv_info_pad_state;
      ImageView ivInfoPadState = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPadState == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a different root type throws ClassCastException.
      return new ViewYunPhoneInfoPadBinding((FrameLayout) rootView, ivInfoPadState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
