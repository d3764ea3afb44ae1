/*
 * Gives typed, non-null access to the activity_batch_exit_code layout: an EditText, a back
 * ImageView and three TextViews inside a LinearLayout root. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind resolves the five children in a fixed
 * sequence, casts the root to LinearLayout and creates the instance through the private
 * constructor. Any absent child makes bind throw a NullPointerException that names the resource,
 * so a returned instance always has every field set.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityBatchExitCodeBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. Its LinearLayout type must match the layout file,
   * because bind casts to it without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActivityBatchExitCode;

  @NonNull
  public final ImageView ivActivityBatchExitBack;

  @NonNull
  public final TextView tvActivityBatchExitGetcode;

  @NonNull
  public final TextView tvActivityBatchExitNext;

  @NonNull
  public final TextView tvActivityBatchExitPhone;

  @NonNull
  public static ActivityBatchExitCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchExitCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. Otherwise inflate would return
    // the parent, and bind would then cast and search the wrong view. When attachToParent is true,
    // the root is added manually and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_batch_exit_code, parent, false);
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

  private ActivityBatchExitCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActivityBatchExitCode, @NonNull ImageView ivActivityBatchExitBack,
      @NonNull TextView tvActivityBatchExitGetcode, @NonNull TextView tvActivityBatchExitNext,
      @NonNull TextView tvActivityBatchExitPhone) {
    this.rootView = rootView;
    this.etActivityBatchExitCode = etActivityBatchExitCode;
    this.ivActivityBatchExitBack = ivActivityBatchExitBack;
    this.tvActivityBatchExitGetcode = tvActivityBatchExitGetcode;
    this.tvActivityBatchExitNext = tvActivityBatchExitNext;
    this.tvActivityBatchExitPhone = tvActivityBatchExitPhone;
  }

  @NonNull
  public static ActivityBatchExitCodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each of the five steps writes id before searching, which lets the single throw below report
    // whichever step failed.
    missingId: {
      id = R.id.et_activity_batch_exit_code;
      EditText etActivityBatchExitCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityBatchExitCode == null) {
        break missingId;
      }

      id = R.id.iv_activity_batch_exit_back;
      ImageView ivActivityBatchExitBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBatchExitBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_exit_getcode;
      TextView tvActivityBatchExitGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchExitGetcode == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_exit_next;
      TextView tvActivityBatchExitNext = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchExitNext == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_exit_phone;
      TextView tvActivityBatchExitPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchExitPhone == null) {
        break missingId;
      }

      // All five children were found, so the instance is built with references that stay fixed for
      // its lifetime.
      return new ActivityBatchExitCodeBinding((LinearLayout) rootView, etActivityBatchExitCode,
          ivActivityBatchExitBack, tvActivityBatchExitGetcode, tvActivityBatchExitNext,
          tvActivityBatchExitPhone);
    }
    // Only the first missing view is reported. If the phone text and the get-code text are both
    // absent, the get-code text is named, since it is looked up before the phone text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
