/*
 * Wraps the fragment_send_finish_child layout, whose root FrameLayout holds one required
 * RecyclerView. inflate builds the tree and passes it to bind, which looks up the list and either
 * returns an instance holding it or throws.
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

public final class FragmentSendFinishChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentSendFinishChildList;

  private FragmentSendFinishChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentSendFinishChildList) {
    this.rootView = rootView;
    this.rvFragmentSendFinishChildList = rvFragmentSendFinishChildList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFinishChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFinishChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens in the next step when
    // attachToParent is true, and that case also requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_finish_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFinishChildBinding bind(@NonNull View rootView) {
    int id;
    // When the list is not found, the break skips the return, and the code below turns the stored
    // id into its resource name for the exception message.
    missingId: {
      id = R.id.rv_fragment_send_finish_child_list;
      RecyclerView rvFragmentSendFinishChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentSendFinishChildList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentSendFinishChildBinding((FrameLayout) rootView,
          rvFragmentSendFinishChildList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
