/*
 * Binds the fragment_load_record_child layout, a FrameLayout root holding a SmartRefreshLayout and
 * a RecyclerView. Both inflate overloads delegate to bind. bind looks up the refresh layout and
 * then the list by id, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

public final class FragmentLoadRecordChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshSmartLayout;

  @NonNull
  public final RecyclerView rvFragmentLoadRecordChildList;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private FragmentLoadRecordChildBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshSmartLayout,
      @NonNull RecyclerView rvFragmentLoadRecordChildList) {
    this.rootView = rootView;
    this.refreshSmartLayout = refreshSmartLayout;
    this.rvFragmentLoadRecordChildList = rvFragmentLoadRecordChildList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadRecordChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView is called afterwards when attachToParent is
   * true. That call requires a non-null parent.
   */
  @NonNull
  public static FragmentLoadRecordChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_record_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadRecordChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first null. With both views absent, the reported id is
    // refresh_smart_layout.
    missingId: {
      id = R.id.refresh_smart_layout;
      SmartRefreshLayout refreshSmartLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshSmartLayout == null) {
        break missingId;
      }

      id = R.id.rv_fragment_load_record_child_list;
      RecyclerView rvFragmentLoadRecordChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentLoadRecordChildList == null) {
        break missingId;
      }

      // The cast to FrameLayout happens here, so a root of another type throws ClassCastException
      // once both views are found.
      return new FragmentLoadRecordChildBinding((FrameLayout) rootView, refreshSmartLayout,
          rvFragmentLoadRecordChildList);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
