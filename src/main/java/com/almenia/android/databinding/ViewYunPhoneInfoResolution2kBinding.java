/*
 * Binds the FrameLayout root of the view_yun_phone_info_resolution_2k layout and its single
 * ImageView child. inflate builds the tree and bind resolves the child by id before constructing
 * the immutable holder, throwing if the child is absent.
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

public final class ViewYunPhoneInfoResolution2kBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfoResolution2kState;

  private ViewYunPhoneInfoResolution2kBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInfoResolution2kState) {
    this.rootView = rootView;
    this.ivInfoResolution2kState = ivInfoResolution2kState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoResolution2kBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoResolution2kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this layout's own root rather than parent, which bind relies on.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.view_yun_phone_info_resolution_2k, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoResolution2kBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_info_resolution_2k_state;
      ImageView ivInfoResolution2kState = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoResolution2kState == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new ViewYunPhoneInfoResolution2kBinding((FrameLayout) rootView,
          ivInfoResolution2kState);
    }
    // There is only one lookup, so the id reported here is always iv_info_resolution_2k_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
