/*
 * Wraps a small list screen's layout so its back image, list and title can be used as typed
 * fields. The inflate methods build the views and then pass the root to bind, and bind checks that
 * each of the three children exists before returning a binding. A binding is therefore either
 * complete or never created.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Holds final references only, so one instance stays tied to the view tree it was bound from.
 */
public final class ActivityBatchSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityBatchSystemBack;

  @NonNull
  public final RecyclerView rvActivityBatchSystemList;

  @NonNull
  public final TextView tvActivityBatchSystemTitle;

  private ActivityBatchSystemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityBatchSystemBack,
      @NonNull RecyclerView rvActivityBatchSystemList,
      @NonNull TextView tvActivityBatchSystemTitle) {
    this.rootView = rootView;
    this.ivActivityBatchSystemBack = ivActivityBatchSystemBack;
    this.rvActivityBatchSystemList = rvActivityBatchSystemList;
    this.tvActivityBatchSystemTitle = tvActivityBatchSystemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but with false it does not take the view yet; addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_batch_system, parent, false);
    // If attachToParent is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchSystemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The three lookups stop at the first absent view. If the list is missing, the title is never
    // looked up and only the list's id is reported.
    missingId: {
      id = R.id.iv_activity_batch_system_back;
      ImageView ivActivityBatchSystemBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBatchSystemBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_batch_system_list;
      RecyclerView rvActivityBatchSystemList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityBatchSystemList == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_system_title;
      TextView tvActivityBatchSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchSystemTitle == null) {
        break missingId;
      }

      return new ActivityBatchSystemBinding((LinearLayout) rootView, ivActivityBatchSystemBack,
          rvActivityBatchSystemList, tvActivityBatchSystemTitle);
    }
    // The id is resolved to its full resource name for the message, for example one ending in
    // ":id/rv_activity_batch_system_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
