/*
 * Binds the indactior_heng_item layout, a FrameLayout root holding one child View with ID
 * view_dinactior_item. inflate produces the tree and passes it to bind, which returns a binding
 * only if that child is found and throws otherwise.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class IndactiorHengItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewDinactiorItem;

  private IndactiorHengItemBinding(@NonNull FrameLayout rootView,
      @NonNull View viewDinactiorItem) {
    this.rootView = rootView;
    this.viewDinactiorItem = viewDinactiorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndactiorHengItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndactiorHengItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indactior_heng_item, parent, false);
    // A non-null parent is required when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndactiorHengItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IndactiorItemBinding uses the same ID, so each binding must be given a root from its own
      // layout; bind checks only the ID and root type, not which layout produced the tree.
      id = R.id.view_dinactior_item;
      View viewDinactiorItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDinactiorItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new IndactiorHengItemBinding((FrameLayout) rootView, viewDinactiorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
