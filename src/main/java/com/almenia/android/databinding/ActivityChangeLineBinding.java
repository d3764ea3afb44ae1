/*
 * Binds the change-line screen layout. inflate loads it and passes the root to bind, which finds
 * the back image, the RecyclerView and the save text by id in that order. Success yields an
 * instance holding those three views. The first absent view ends the search with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityChangeLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityLoginLogBack;

  /**
   * Nothing here sets an adapter or a layout manager, so the caller must configure the list.
   */
  @NonNull
  public final RecyclerView rvChangeLine;

  @NonNull
  public final TextView tvChangeLineSaveFinish;

  private ActivityChangeLineBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityLoginLogBack, @NonNull RecyclerView rvChangeLine,
      @NonNull TextView tvChangeLineSaveFinish) {
    this.rootView = rootView;
    this.ivActivityLoginLogBack = ivActivityLoginLogBack;
    this.rvChangeLine = rvChangeLine;
    this.tvChangeLineSaveFinish = tvChangeLineSaveFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent;
    // addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_change_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeLineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    // If the back image and the list exist but the save text is missing, id is left as the
    // save-text id, and the error path after this block names that view.
    missingId: {
      id = R.id.iv_activity_login_log_back;
      ImageView ivActivityLoginLogBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginLogBack == null) {
        break missingId;
      }

      id = R.id.rv_change_line;
      RecyclerView rvChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLine == null) {
        break missingId;
      }

      id = R.id.tv_change_line_save_finish;
      TextView tvChangeLineSaveFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLineSaveFinish == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityChangeLineBinding((FrameLayout) rootView, ivActivityLoginLogBack,
          rvChangeLine, tvChangeLineSaveFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
