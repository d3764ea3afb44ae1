/*
 * Binds the pop_line_select layout, a FrameLayout root holding one MaxHeightRecyclerView looked up
 * by ID. Both inflate methods end in bind. bind either returns a binding with that list set or
 * throws naming the missing ID.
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

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

/**
 * 线路选择的弹窗
 */
public final class PopLineSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView rvChangeLineOp;

  @NonNull
  public static PopLineSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLineSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while the add to it happens only below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_line_select, parent, false);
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

  private PopLineSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerView rvChangeLineOp) {
    this.rootView = rootView;
    this.rvChangeLineOp = rvChangeLineOp;
  }

  @NonNull
  public static PopLineSelectBinding bind(@NonNull View rootView) {
    int id;
    // With a single child there is one exit: if the lookup returns null, id still holds
    // R.id.rv_change_line_op and the exception names it.
    missingId: {
      id = R.id.rv_change_line_op;
      MaxHeightRecyclerView rvChangeLineOp = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeLineOp == null) {
        break missingId;
      }

      // Requires the root view to be a FrameLayout, or the cast throws ClassCastException.
      return new PopLineSelectBinding((FrameLayout) rootView, rvChangeLineOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
