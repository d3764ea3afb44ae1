/*
 * Wraps the fragment_tools_box layout, a FrameLayout root holding one required RecyclerView.
 * inflate builds the tree and passes it to bind, which either returns an instance with the list or
 * throws naming the missing id.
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

public final class FragmentToolsBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentToolsBox;

  private FragmentToolsBoxBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentToolsBox) {
    this.rootView = rootView;
    this.rvFragmentToolsBox = rvFragmentToolsBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The addView below does it when asked, and
    // it then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the search so the code after the block knows which id failed.
      id = R.id.rv_fragment_tools_box;
      RecyclerView rvFragmentToolsBox = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentToolsBox == null) {
        break missingId;
      }

      return new FragmentToolsBoxBinding((FrameLayout) rootView, rvFragmentToolsBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
