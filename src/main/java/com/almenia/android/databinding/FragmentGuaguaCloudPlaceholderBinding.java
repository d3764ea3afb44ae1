/*
 * Wraps the fragment_guagua_cloud_placeholder layout, which exposes only its FrameLayout root and
 * no child views. Both inflate overloads inflate the layout and pass it to bind, which checks for
 * null and casts the root. Nothing inside the layout is looked up or verified.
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

public final class FragmentGuaguaCloudPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGuaguaCloudPlaceholderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuaguaCloudPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuaguaCloudPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_guagua_cloud_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuaguaCloudPlaceholderBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check is the only validation. A non-null root that
    // is not a FrameLayout still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGuaguaCloudPlaceholderBinding((FrameLayout) rootView);
  }
}
