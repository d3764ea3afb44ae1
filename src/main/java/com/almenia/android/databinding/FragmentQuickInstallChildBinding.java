/*
 * Binds the fragment_quick_install_child layout, whose FrameLayout root must contain one
 * RecyclerView. inflate builds the tree and attaches it only on request. bind checks that the list
 * is present before wrapping the root and the list in a holder.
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

public final class FragmentQuickInstallChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view held. This class configures nothing on it, so its adapter and layout
   * manager are the caller's to set.
   */
  @NonNull
  public final RecyclerView rvFragmentLoadRecordChildList;

  private FragmentQuickInstallChildBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentLoadRecordChildList) {
    this.rootView = rootView;
    this.rvFragmentLoadRecordChildList = rvFragmentLoadRecordChildList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickInstallChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickInstallChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false gives the root layout parameters without
    // attaching it. A null parent combined with attachToParent set to true fails at addView below.
    View root = inflater.inflate(R.layout.fragment_quick_install_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickInstallChildBinding bind(@NonNull View rootView) {
    // Throws naming the required child view if it is missing.
    int id;
    missingId: {
      // With a single required view, id always holds this value when the break is taken, so the
      // message can only name rv_fragment_load_record_child_list.
      id = R.id.rv_fragment_load_record_child_list;
      RecyclerView rvFragmentLoadRecordChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentLoadRecordChildList == null) {
        break missingId;
      }

      return new FragmentQuickInstallChildBinding((FrameLayout) rootView,
          rvFragmentLoadRecordChildList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
