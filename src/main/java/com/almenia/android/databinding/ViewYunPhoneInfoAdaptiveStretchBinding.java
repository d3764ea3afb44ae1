/*
 * Ties the view_yun_phone_info_adaptive_stretch layout to a typed holder for its FrameLayout root
 * and one ImageView. The inflate overloads create the tree and delegate to bind. bind looks up the
 * ImageView below the root and returns the holder, or throws naming
 * iv_info_adaptive_stretch_state.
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

public final class ViewYunPhoneInfoAdaptiveStretchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivInfoAdaptiveStretchState;

  private ViewYunPhoneInfoAdaptiveStretchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInfoAdaptiveStretchState) {
    this.rootView = rootView;
    this.ivInfoAdaptiveStretchState = ivInfoAdaptiveStretchState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoAdaptiveStretchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoAdaptiveStretchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the root itself. addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_yun_phone_info_adaptive_stretch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoAdaptiveStretchBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.iv_info_adaptive_stretch_state;
      ImageView ivInfoAdaptiveStretchState = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoAdaptiveStretchState == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new ViewYunPhoneInfoAdaptiveStretchBinding((FrameLayout) rootView,
          ivInfoAdaptiveStretchState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
