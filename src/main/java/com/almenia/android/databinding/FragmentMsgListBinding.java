/*
 * Binds the message list layout, a refresh container and a RecyclerView under a FrameLayout root.
 * inflate passes the new tree to bind, which finds the refresh layout first and the list second,
 * and throws, naming the first one it cannot find.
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

public final class FragmentMsgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshFragmentMsgList;

  @NonNull
  public final RecyclerView rvFragmentMsgList;

  private FragmentMsgListBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshFragmentMsgList,
      @NonNull RecyclerView rvFragmentMsgList) {
    this.rootView = rootView;
    this.refreshFragmentMsgList = refreshFragmentMsgList;
    this.rvFragmentMsgList = rvFragmentMsgList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, it must be non-null for
    // the add.
    View root = inflater.inflate(R.layout.fragment_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each lookup searches every view below the root, so the list is found whether it sits inside
    // the refresh layout or beside it; the refresh layout is always checked first.
    missingId: {
      id = R.id.refresh_fragment_msg_list;
      SmartRefreshLayout refreshFragmentMsgList = ViewBindings.findChildViewById(rootView, id);
      if (refreshFragmentMsgList == null) {
        break missingId;
      }

      id = R.id.rv_fragment_msg_list;
      RecyclerView rvFragmentMsgList = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentMsgList == null) {
        break missingId;
      }

      return new FragmentMsgListBinding((FrameLayout) rootView, refreshFragmentMsgList,
          rvFragmentMsgList);
    }
    // Reached only through a break, when id holds whichever of the two ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
