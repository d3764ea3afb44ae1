/*
 * Wraps the fragment_information_item layout, a FrameLayout root holding one RecyclerView. Both
 * inflate overloads delegate to bind. bind finds the list by id and either returns a binding with
 * the root and the list, or throws a NullPointerException naming the missing id.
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

public final class FragmentInformationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInformationList;

  private FragmentInformationItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvInformationList) {
    this.rootView = rootView;
    this.rvInformationList = rvInformationList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. Attaching, when requested, is done afterwards with
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The block has a single lookup. If the list is not found, the break skips the return and the
    // throw below reports rv_information_list.
    missingId: {
      id = R.id.rv_information_list;
      RecyclerView rvInformationList = ViewBindings.findChildViewById(rootView, id);
      if (rvInformationList == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException even though the
      // list was found.
      return new FragmentInformationItemBinding((FrameLayout) rootView, rvInformationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
