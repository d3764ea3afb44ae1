/*
 * Binds the activity_skip_empty layout, which exposes no child views, so the binding holds only
 * its FrameLayout root.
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

public final class ActivitySkipEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySkipEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkipEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkipEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkipEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check. A null cast to FrameLayout would
    // succeed and store a null root, so the call fails here with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySkipEmptyBinding((FrameLayout) rootView);
  }
}
