/*
 * Binds the activity_image_select layout, whose FrameLayout root must contain an ImageView and a
 * RecyclerView with the ids looked up in bind. inflate builds the tree and defers to bind, which
 * returns a wrapper only once both children are found.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageSelectBack;

  @NonNull
  public final RecyclerView rvImageSelect;

  private ActivityImageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageSelectBack, @NonNull RecyclerView rvImageSelect) {
    this.rootView = rootView;
    this.ivImageSelectBack = ivImageSelectBack;
    this.rvImageSelect = rvImageSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params for the root. The root is attached only through
    // addView when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // The views are checked in this order, so if both are missing the exception names
      // iv_image_select_back, the first one tried.
      id = R.id.iv_image_select_back;
      ImageView ivImageSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelectBack == null) {
        break missingId;
      }

      id = R.id.rv_image_select;
      RecyclerView rvImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvImageSelect == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ActivityImageSelectBinding((FrameLayout) rootView, ivImageSelectBack,
          rvImageSelect);
    }
    // Builds the message from the full resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
