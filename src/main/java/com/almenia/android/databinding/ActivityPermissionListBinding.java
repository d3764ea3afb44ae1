/*
 * Binds the activity_permission_list layout, a FrameLayout root with a back ImageView, a
 * RecyclerView, a SwitchButton and two TextViews, to public final fields. Callers get an instance
 * from either inflate overload or from bind on an existing root. bind resolves all five children
 * by id and either returns a fully filled binding or throws, so no field is left null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.suke.widget.SwitchButton;
import com.almenia.android.R;

/**
 * 权限列表
 */
public final class ActivityPermissionListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityPermissionListBack;

  @NonNull
  public final RecyclerView rvActivityPermissionList;

  /**
   * Typed as SwitchButton, so a differently typed view under its id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton sbActivityPermissionListAll;

  @NonNull
  public final TextView tvActivityPermissionListClear;

  @NonNull
  public final TextView tvActivityPermissionListCommit;

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must add getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_permission_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityPermissionListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityPermissionListBack,
      @NonNull RecyclerView rvActivityPermissionList,
      @NonNull SwitchButton sbActivityPermissionListAll,
      @NonNull TextView tvActivityPermissionListClear,
      @NonNull TextView tvActivityPermissionListCommit) {
    this.rootView = rootView;
    this.ivActivityPermissionListBack = ivActivityPermissionListBack;
    this.rvActivityPermissionList = rvActivityPermissionList;
    this.sbActivityPermissionListAll = sbActivityPermissionListAll;
    this.tvActivityPermissionListClear = tvActivityPermissionListClear;
    this.tvActivityPermissionListCommit = tvActivityPermissionListCommit;
  }

  @NonNull
  public static ActivityPermissionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on the missing view for
    // the message built after the block.
    missingId: {
      id = R.id.iv_activity_permission_list_back;
      ImageView ivActivityPermissionListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPermissionListBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_permission_list;
      RecyclerView rvActivityPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPermissionList == null) {
        break missingId;
      }

      id = R.id.sb_activity_permission_list_all;
      SwitchButton sbActivityPermissionListAll = ViewBindings.findChildViewById(rootView, id);
      if (sbActivityPermissionListAll == null) {
        break missingId;
      }

      id = R.id.tv_activity_permission_list_clear;
      TextView tvActivityPermissionListClear = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPermissionListClear == null) {
        break missingId;
      }

      id = R.id.tv_activity_permission_list_commit;
      TextView tvActivityPermissionListCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPermissionListCommit == null) {
        break missingId;
      }

      return new ActivityPermissionListBinding((FrameLayout) rootView,
          ivActivityPermissionListBack, rvActivityPermissionList, sbActivityPermissionListAll,
          tvActivityPermissionListClear, tvActivityPermissionListCommit);
    }
    // Example: if the RecyclerView is found but sb_activity_permission_list_all is not,
    // getResourceName turns that id into its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
