/*
 * Binds the ac_empty_view layout, whose root must be a FrameLayout and which exposes no child
 * views. inflate builds the view tree and hands it to bind, which checks only for null and casts
 * the root.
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

/**
 * 数据Empty界面 的ViewBinding
 */
public final class AcEmptyViewBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public static AcEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so when attachToParent is true parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private AcEmptyViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static AcEmptyViewBinding bind(@NonNull View rootView) {

    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new AcEmptyViewBinding((FrameLayout) rootView);
  }
}
