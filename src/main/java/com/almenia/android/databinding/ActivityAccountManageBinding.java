/*
 * Binds the activity_account_manage layout: a FrameLayout root holding an ImageView, a
 * RecyclerView and a TextView. inflate creates the view tree and hands it to bind, which looks up
 * the three children in order and throws NullPointerException naming the first one missing.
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

import com.almenia.android.R;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAccountManageBack;

  /**
   * The binding only exposes the list; setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvActivityAccountManageList;

  @NonNull
  public final TextView tvActivityAccountManageAddAccount;

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityAccountManageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAccountManageBack,
      @NonNull RecyclerView rvActivityAccountManageList,
      @NonNull TextView tvActivityAccountManageAddAccount) {
    this.rootView = rootView;
    this.ivActivityAccountManageBack = ivActivityAccountManageBack;
    this.rvActivityAccountManageList = rvActivityAccountManageList;
    this.tvActivityAccountManageAddAccount = tvActivityAccountManageAddAccount;
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id pointing at the lookup that failed; reaching the return means all three
    // children were found.
    missingId: {
      id = R.id.iv_activity_account_manage_back;
      ImageView ivActivityAccountManageBack = ViewBindings.findChildViewById(rootView, R.id.iv_activity_account_manage_back);
      if (ivActivityAccountManageBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_account_manage_list;
      // If the element with this ID is not a RecyclerView, the assignment throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rvActivityAccountManageList = ViewBindings.findChildViewById(rootView, R.id.rv_activity_account_manage_list);
      if (rvActivityAccountManageList == null) {
        break missingId;
      }

      id = R.id.tv_activity_account_manage_add_account;
      TextView tvActivityAccountManageAddAccount = ViewBindings.findChildViewById(rootView, R.id.tv_activity_account_manage_add_account);
      if (tvActivityAccountManageAddAccount == null) {
        break missingId;
      }

      // Cast to FrameLayout only after all children are found; another root type throws
      // ClassCastException here.
      return new ActivityAccountManageBinding((FrameLayout) rootView, ivActivityAccountManageBack,
          rvActivityAccountManageList, tvActivityAccountManageAddAccount);
    }
    // Example: without rv_activity_account_manage_list the lookups stop there and the message ends
    // with id/rv_activity_account_manage_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
