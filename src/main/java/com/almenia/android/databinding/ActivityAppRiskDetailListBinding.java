/*
 * Gives typed, non-null access to the views of the activity_app_risk_detail_list layout: a close
 * ImageView, a title TextView and a RecyclerView. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree that was inflated elsewhere. bind looks
 * up each required child by ID, casts the root to FrameLayout and stores all four references in
 * final fields. If any child is missing, it throws a NullPointerException that names the resource,
 * so an instance never holds a null view.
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

public final class ActivityAppRiskDetailListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so passing a root of any other type
   * fails with a ClassCastException before the object is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAppRiskDetailClose;

  @NonNull
  public final TextView ivAppRiskDetailListTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public static ActivityAppRiskDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRiskDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than the parent.
    // The parent is still passed so the root takes layout params from it, and the attach is done
    // by hand below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_app_risk_detail_list, parent, false);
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

  private ActivityAppRiskDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAppRiskDetailClose, @NonNull TextView ivAppRiskDetailListTitle,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.ivAppRiskDetailClose = ivAppRiskDetailClose;
    this.ivAppRiskDetailListTitle = ivAppRiskDetailListTitle;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityAppRiskDetailListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id set
    // to the view that could not be found.
    missingId: {
      id = R.id.iv_app_risk_detail_close;
      ImageView ivAppRiskDetailClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRiskDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_app_risk_detail_list_title;
      TextView ivAppRiskDetailListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRiskDetailListTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ActivityAppRiskDetailListBinding((FrameLayout) rootView, ivAppRiskDetailClose,
          ivAppRiskDetailListTitle, recycler);
    }
    // Reached only by a break, with id naming the first lookup that returned null. The lookups run
    // close, title, recycler, so if both the title and the recycler are missing, only the title is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
