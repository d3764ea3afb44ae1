/*
 * Binds the clone-phone layout: a LinearLayout root holding a FrameLayout named content and a back
 * image. inflate loads the layout and bind looks up the two ids in order. bind returns an instance
 * only when both views exist and otherwise throws NullPointerException naming the first missing
 * id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityClonePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a plain FrameLayout; nothing in this class adds children to it.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBack;

  private ActivityClonePhoneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.content = content;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClonePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClonePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; addView runs only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_clone_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClonePhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    // If content exists but the back image does not, id is R.id.iv_back when the block is left, so
    // the message names that view.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityClonePhoneBinding((LinearLayout) rootView, content, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
