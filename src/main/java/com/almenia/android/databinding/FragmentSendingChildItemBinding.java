/*
 * Wraps the fragment_sending_child_item layout, whose FrameLayout root holds a single
 * UpLoadFileView. inflate and bind both end in the private constructor, so the field is filled
 * only after bind has found that view.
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
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileView;

public final class FragmentSendingChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as UpLoadFileView, so the view at this id must be that class or a subclass. Otherwise
   * the assignment in bind fails at run time with ClassCastException.
   */
  @NonNull
  public final UpLoadFileView loadViewFragmentSendingChildItem;

  private FragmentSendingChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull UpLoadFileView loadViewFragmentSendingChildItem) {
    this.rootView = rootView;
    this.loadViewFragmentSendingChildItem = loadViewFragmentSendingChildItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendingChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendingChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sending_child_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendingChildItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the item view's id, which the lines after the block turn into the
    // exception message.
    missingId: {
      id = R.id.load_view_fragment_sending_child_item;
      UpLoadFileView loadViewFragmentSendingChildItem = ViewBindings.findChildViewById(rootView, id);
      if (loadViewFragmentSendingChildItem == null) {
        break missingId;
      }

      return new FragmentSendingChildItemBinding((FrameLayout) rootView,
          loadViewFragmentSendingChildItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
