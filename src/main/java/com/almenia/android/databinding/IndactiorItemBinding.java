/*
 * Binds the indactior_item layout: a FrameLayout root and one child View with ID
 * view_dinactior_item, which inflate creates and bind locates before the private constructor
 * stores both.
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

public final class IndactiorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewDinactiorItem;

  private IndactiorItemBinding(@NonNull FrameLayout rootView, @NonNull View viewDinactiorItem) {
    this.rootView = rootView;
    this.viewDinactiorItem = viewDinactiorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndactiorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndactiorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.indactior_item, parent, false);
    // A true flag with a null parent fails on addView; the inflater never attaches by itself, so
    // bind gets this layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndactiorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IndactiorHengItemBinding uses this ID too, so a tree from either layout passes this check;
      // bind only tests for the ID and the FrameLayout root.
      id = R.id.view_dinactior_item;
      View viewDinactiorItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDinactiorItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new IndactiorItemBinding((FrameLayout) rootView, viewDinactiorItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
