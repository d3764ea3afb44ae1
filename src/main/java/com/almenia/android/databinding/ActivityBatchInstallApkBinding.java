/*
 * Gives typed, non-null access to the activity_batch_install_apk layout: a LinearLayout root
 * containing a FrameLayout, a back ImageView and two TextViews. inflate creates the view tree and
 * hands the root to bind. bind finds the four children by ID, stopping at the first missing one,
 * and otherwise casts the root and builds the instance. A missing child results in a
 * NullPointerException that names its resource, so callers either get a fully filled holder or an
 * exception.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityBatchInstallApkBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to LinearLayout in bind, so a different top-level type in the
   * layout causes a ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by ID like the other views. This class only stores the reference and
   * adds nothing to it.
   */
  @NonNull
  public final FrameLayout flActivityAllInstallContent;

  @NonNull
  public final ImageView ivActivityAllInstallBack;

  @NonNull
  public final TextView tvActivityInstallNext;

  @NonNull
  public final TextView tvActivityInstallSelectCount;

  @NonNull
  public static ActivityBatchInstallApkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchInstallApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the layout root for bind. A
    // requested attach is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_install_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityBatchInstallApkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActivityAllInstallContent,
      @NonNull ImageView ivActivityAllInstallBack, @NonNull TextView tvActivityInstallNext,
      @NonNull TextView tvActivityInstallSelectCount) {
    this.rootView = rootView;
    this.flActivityAllInstallContent = flActivityAllInstallContent;
    this.ivActivityAllInstallBack = ivActivityAllInstallBack;
    this.tvActivityInstallNext = tvActivityInstallNext;
    this.tvActivityInstallSelectCount = tvActivityInstallSelectCount;
  }

  @NonNull
  public static ActivityBatchInstallApkBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The order is container, back image, next text, count text, and the first null lookup breaks
    // out with id pointing at that view.
    missingId: {
      id = R.id.fl_activity_all_install_content;
      FrameLayout flActivityAllInstallContent = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAllInstallContent == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_install_back;
      ImageView ivActivityAllInstallBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllInstallBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_install_next;
      TextView tvActivityInstallNext = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityInstallNext == null) {
        break missingId;
      }

      id = R.id.tv_activity_install_select_count;
      TextView tvActivityInstallSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityInstallSelectCount == null) {
        break missingId;
      }

      return new ActivityBatchInstallApkBinding((LinearLayout) rootView, flActivityAllInstallContent,
          ivActivityAllInstallBack, tvActivityInstallNext, tvActivityInstallSelectCount);
    }
    // Converts id to a resource name for the message. For example, with the next and count texts
    // both absent, the next text is named because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
