/*
 * Holds the two ImageViews and one TextView of the fragment_app_list_batch_item layout, rooted in
 * a FrameLayout. Callers either inflate the layout through inflate, which hands its root to bind,
 * or pass an existing root to bind directly. bind checks the three ids in a fixed order and builds
 * the binding only when all three are present.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentAppListBatchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the three public fields are views found under this root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFragmentAppListBatchItemCheck;

  @NonNull
  public final ImageView ivFragmentAppListBatchItemCover;

  @NonNull
  public final TextView tvFragmentAppListBatchItemName;

  private FragmentAppListBatchItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFragmentAppListBatchItemCheck,
      @NonNull ImageView ivFragmentAppListBatchItemCover,
      @NonNull TextView tvFragmentAppListBatchItemName) {
    this.rootView = rootView;
    this.ivFragmentAppListBatchItemCheck = ivFragmentAppListBatchItemCheck;
    this.ivFragmentAppListBatchItemCover = ivFragmentAppListBatchItemCover;
    this.tvFragmentAppListBatchItemName = tvFragmentAppListBatchItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not applied until the view is added to a
    // container that gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_list_batch_item, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBatchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if only the name TextView is missing, both image lookups succeed, id ends as
    // R.id.tv_fragment_app_list_batch_item_name, and the exception names that id.
    missingId: {
      id = R.id.iv_fragment_app_list_batch_item_check;
      ImageView ivFragmentAppListBatchItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAppListBatchItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_fragment_app_list_batch_item_cover;
      ImageView ivFragmentAppListBatchItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentAppListBatchItemCover == null) {
        break missingId;
      }

      id = R.id.tv_fragment_app_list_batch_item_name;
      TextView tvFragmentAppListBatchItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentAppListBatchItemName == null) {
        break missingId;
      }

      return new FragmentAppListBatchItemBinding((FrameLayout) rootView,
          ivFragmentAppListBatchItemCheck, ivFragmentAppListBatchItemCover,
          tvFragmentAppListBatchItemName);
    }
    // Only reached through a break, so id always holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
