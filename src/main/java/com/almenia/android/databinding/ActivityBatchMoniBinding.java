/*
 * Holds typed references to the LinearLayout root and three child views of the activity_batch_moni
 * layout. inflate builds the view tree and passes its root to bind. bind finds each child by id
 * and builds the binding only when all three exist, and throws otherwise. The fields are final and
 * the constructor is private, so every instance comes from bind.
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

public final class ActivityBatchMoniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActivityBatchMoniAll;

  @NonNull
  public final FrameLayout flActivityBatchMoniChoose;

  @NonNull
  public final ImageView ivActivityBatchMoniBack;

  private ActivityBatchMoniBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActivityBatchMoniAll,
      @NonNull FrameLayout flActivityBatchMoniChoose, @NonNull ImageView ivActivityBatchMoniBack) {
    this.rootView = rootView;
    this.flActivityBatchMoniAll = flActivityBatchMoniAll;
    this.flActivityBatchMoniChoose = flActivityBatchMoniChoose;
    this.ivActivityBatchMoniBack = ivActivityBatchMoniBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchMoniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchMoniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_moni, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchMoniBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view. For example, if only the back image is absent, its id is the one reported.
    missingId: {
      id = R.id.fl_activity_batch_moni_all;
      FrameLayout flActivityBatchMoniAll = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBatchMoniAll == null) {
        break missingId;
      }

      id = R.id.fl_activity_batch_moni_choose;
      FrameLayout flActivityBatchMoniChoose = ViewBindings.findChildViewById(rootView, id);
      if (flActivityBatchMoniChoose == null) {
        break missingId;
      }

      id = R.id.iv_activity_batch_moni_back;
      ImageView ivActivityBatchMoniBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBatchMoniBack == null) {
        break missingId;
      }

      return new ActivityBatchMoniBinding((LinearLayout) rootView, flActivityBatchMoniAll,
          flActivityBatchMoniChoose, ivActivityBatchMoniBack);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
