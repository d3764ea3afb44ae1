/*
 * Binds R.layout.activity_example, whose root view is itself the only bound view, so no child
 * lookup happens: bind checks for null, casts the root to FrameLayout, and stores that one object
 * in both rootView and activityExampleRoot.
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

public final class ActivityExampleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout activityExampleRoot;

  private ActivityExampleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityExampleRoot) {
    this.rootView = rootView;
    this.activityExampleRoot = activityExampleRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExampleBinding bind(@NonNull View rootView) {
    // This check is explicit because @NonNull is not enforced at run time; the message is just
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout activityExampleRoot = (FrameLayout) rootView;

    // Both constructor arguments are the same object.
    return new ActivityExampleBinding((FrameLayout) rootView, activityExampleRoot);
  }
}
