/*
 * Binds the activity_login_log layout, a FrameLayout root holding a back image, a
 * SmartRefreshLayout and a RecyclerView, to typed final fields. inflate creates the tree and
 * passes it to bind. bind builds the binding only when all three ids resolve, and otherwise
 * throws, naming the first missing one.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

public final class ActivityLoginLogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view that bind received, narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityLoginLogBack;

  @NonNull
  public final SmartRefreshLayout refreshLoginLogList;

  @NonNull
  public final RecyclerView rvActivityLoginLogList;

  /**
   * Called only from bind after each view passed a null check, so all three public fields are
   * non-null for the life of the binding.
   */
  private ActivityLoginLogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityLoginLogBack,
      @NonNull SmartRefreshLayout refreshLoginLogList,
      @NonNull RecyclerView rvActivityLoginLogList) {
    this.rootView = rootView;
    this.ivActivityLoginLogBack = ivActivityLoginLogBack;
    this.refreshLoginLogList = refreshLoginLogList;
    this.rvActivityLoginLogList = rvActivityLoginLogList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout's own root. When attachToParent is
    // true, addView attaches it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_login_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Checked first, so when several ids are missing the message always names the back image.
      id = R.id.iv_activity_login_log_back;
      ImageView ivActivityLoginLogBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginLogBack == null) {
        break missingId;
      }

      id = R.id.refresh_login_log_list;
      SmartRefreshLayout refreshLoginLogList = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoginLogList == null) {
        break missingId;
      }

      id = R.id.rv_activity_login_log_list;
      RecyclerView rvActivityLoginLogList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityLoginLogList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the top view of the tree is not a FrameLayout.
      return new ActivityLoginLogBinding((FrameLayout) rootView, ivActivityLoginLogBack,
          refreshLoginLogList, rvActivityLoginLogList);
    }
    // The message names the first absent view, e.g.
    // "com.almenia.android:id/refresh_login_log_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
