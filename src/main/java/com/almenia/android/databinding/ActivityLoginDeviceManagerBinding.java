/*
 * Binds the activity_login_device_manager layout, whose root is a LinearLayout, to typed fields: a
 * back and an edit image, a SmartRefreshLayout, a RecyclerView and a TextView. The inflate methods
 * build the tree and hand it to bind. bind finds each required child in a fixed order and
 * constructs the binding only if all are present. Otherwise it throws and names the first missing
 * id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;

public final class ActivityLoginDeviceManagerBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityLoginDeviceManagerBack;

  @NonNull
  public final ImageView ivActivityLoginDeviceManagerEdit;

  /**
   * Both the SmartRefreshLayout and the RecyclerView are looked up directly under the root. bind
   * does not check whether one is nested inside the other, only that each id resolves to a view.
   */
  @NonNull
  public final SmartRefreshLayout refreshActivityLoginDeviceManagerList;

  @NonNull
  public final RecyclerView rvActivityLoginDeviceManagerList;

  @NonNull
  public final TextView tvActivityLoginDeviceManagerBatchExit;

  /**
   * Private, so bind is the only path to an instance, and every argument has been null-checked by
   * then.
   */
  private ActivityLoginDeviceManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityLoginDeviceManagerBack,
      @NonNull ImageView ivActivityLoginDeviceManagerEdit,
      @NonNull SmartRefreshLayout refreshActivityLoginDeviceManagerList,
      @NonNull RecyclerView rvActivityLoginDeviceManagerList,
      @NonNull TextView tvActivityLoginDeviceManagerBatchExit) {
    this.rootView = rootView;
    this.ivActivityLoginDeviceManagerBack = ivActivityLoginDeviceManagerBack;
    this.ivActivityLoginDeviceManagerEdit = ivActivityLoginDeviceManagerEdit;
    this.refreshActivityLoginDeviceManagerList = refreshActivityLoginDeviceManagerList;
    this.rvActivityLoginDeviceManagerList = rvActivityLoginDeviceManagerList;
    this.tvActivityLoginDeviceManagerBatchExit = tvActivityLoginDeviceManagerBatchExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so it can supply layout params. Attachment is left to addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDeviceManagerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups follow field order. If both the back and the edit images are missing, the search
      // stops at the back image, and only that id is reported.
      id = R.id.iv_activity_login_device_manager_back;
      ImageView ivActivityLoginDeviceManagerBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginDeviceManagerBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_login_device_manager_edit;
      ImageView ivActivityLoginDeviceManagerEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityLoginDeviceManagerEdit == null) {
        break missingId;
      }

      id = R.id.refresh_activity_login_device_manager_list;
      // The generic lookup casts to SmartRefreshLayout, so a view of another class under this id
      // throws ClassCastException, not the missing-view error.
      SmartRefreshLayout refreshActivityLoginDeviceManagerList =
          ViewBindings.findChildViewById(rootView, id);
      if (refreshActivityLoginDeviceManagerList == null) {
        break missingId;
      }

      id = R.id.rv_activity_login_device_manager_list;
      RecyclerView rvActivityLoginDeviceManagerList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityLoginDeviceManagerList == null) {
        break missingId;
      }

      id = R.id.tv_activity_login_device_manager_batch_exit;
      TextView tvActivityLoginDeviceManagerBatchExit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityLoginDeviceManagerBatchExit == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here. A tree whose top view is another type throws
      // ClassCastException even when all five children were found.
      return new ActivityLoginDeviceManagerBinding((LinearLayout) rootView,
          ivActivityLoginDeviceManagerBack, ivActivityLoginDeviceManagerEdit,
          refreshActivityLoginDeviceManagerList, rvActivityLoginDeviceManagerList,
          tvActivityLoginDeviceManagerBatchExit);
    }
    // Reports the absent view by resource name, e.g.
    // "com.almenia.android:id/iv_activity_login_device_manager_edit", instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
