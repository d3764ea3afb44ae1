/*
 * Wraps the fragment_sending_child layout, a FrameLayout root holding one required RecyclerView.
 * inflate creates the tree and defers to bind, which returns an instance only when the list is
 * present and otherwise throws with the list's resource name.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentSendingChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentSendingChildList;

  private FragmentSendingChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentSendingChildList) {
    this.rootView = rootView;
    this.rvFragmentSendingChildList = rvFragmentSendingChildList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendingChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here, so the explicit addView
    // below is the only attach.
    View root = inflater.inflate(R.layout.fragment_sending_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendingChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the search so the code after the block can name it if the search
      // fails.
      id = R.id.rv_fragment_sending_child_list;
      RecyclerView rvFragmentSendingChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentSendingChildList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentSendingChildBinding((FrameLayout) rootView, rvFragmentSendingChildList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
