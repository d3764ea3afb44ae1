/*
 * Inflates the feedback image item layout and exposes its FrameLayout root and two required
 * ImageViews through a final object. The constructor is private, so instances come only from bind,
 * which resolves each view by ID in a fixed order and throws before construction if one is
 * missing.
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

public final class FeedBackItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFeedbackItemDel;

  @NonNull
  public final ImageView ivFeedbackItemImg;

  @NonNull
  public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToParent to false makes inflate return the layout's root, which bind needs;
    // parent only supplies layout params here. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.feed_back_item, parent, false);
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

  private FeedBackItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFeedbackItemDel, @NonNull ImageView ivFeedbackItemImg) {
    this.rootView = rootView;
    this.ivFeedbackItemDel = ivFeedbackItemDel;
    this.ivFeedbackItemImg = ivFeedbackItemImg;
  }

  @NonNull
  public static FeedBackItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which name the error reports: if both images are missing,
      // only iv_feedback_item_del is named, because the first break skips the second lookup.
      id = R.id.iv_feedback_item_del;
      ImageView ivFeedbackItemDel = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackItemDel == null) {
        break missingId;
      }

      id = R.id.iv_feedback_item_img;
      ImageView ivFeedbackItemImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackItemImg == null) {
        break missingId;
      }

      return new FeedBackItemBinding((FrameLayout) rootView, ivFeedbackItemDel, ivFeedbackItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
