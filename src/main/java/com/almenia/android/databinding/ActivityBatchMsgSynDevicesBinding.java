/*
 * Binds the activity_batch_msg_syn_devices layout: a LinearLayout root holding an image, a
 * RecyclerView and four text views, each exposed as a public final field. inflate builds the view
 * tree from the layout resource and forwards the root to bind, and bind can also be called on a
 * root that already exists. bind checks the six children one by one in a fixed order and returns a
 * binding only when none is missing, so code holding an instance can use every field without null
 * checks.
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

import com.almenia.android.R;

public final class ActivityBatchMsgSynDevicesBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityBatchMsgSynDevicesBack;

  @NonNull
  public final RecyclerView rvActivityBatchMsgSynDevicesGroupList;

  @NonNull
  public final TextView tvActivityBatchMsgSynDevicesAllSelect;

  @NonNull
  public final TextView tvActivityBatchMsgSynDevicesSelectCount;

  @NonNull
  public final TextView tvActivityBatchMsgSynDevicesTitle;

  @NonNull
  public final TextView tvActivityBatchMsgSynDevicesToRestartSet;

  private ActivityBatchMsgSynDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityBatchMsgSynDevicesBack,
      @NonNull RecyclerView rvActivityBatchMsgSynDevicesGroupList,
      @NonNull TextView tvActivityBatchMsgSynDevicesAllSelect,
      @NonNull TextView tvActivityBatchMsgSynDevicesSelectCount,
      @NonNull TextView tvActivityBatchMsgSynDevicesTitle,
      @NonNull TextView tvActivityBatchMsgSynDevicesToRestartSet) {
    this.rootView = rootView;
    this.ivActivityBatchMsgSynDevicesBack = ivActivityBatchMsgSynDevicesBack;
    this.rvActivityBatchMsgSynDevicesGroupList = rvActivityBatchMsgSynDevicesGroupList;
    this.tvActivityBatchMsgSynDevicesAllSelect = tvActivityBatchMsgSynDevicesAllSelect;
    this.tvActivityBatchMsgSynDevicesSelectCount = tvActivityBatchMsgSynDevicesSelectCount;
    this.tvActivityBatchMsgSynDevicesTitle = tvActivityBatchMsgSynDevicesTitle;
    this.tvActivityBatchMsgSynDevicesToRestartSet = tvActivityBatchMsgSynDevicesToRestartSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchMsgSynDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchMsgSynDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_batch_msg_syn_devices, parent, false);
    // Adding happens here rather than inside inflate so that bind always receives the inflated
    // root itself. Passing true to the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchMsgSynDevicesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any missing view jumps past the constructor call to the throw below. The
    // lookup order decides which id is reported when several are missing. With both the list and
    // the title absent, the list's id is named because it is checked first.
    missingId: {
      id = R.id.iv_activity_batch_msg_syn_devices_back;
      ImageView ivActivityBatchMsgSynDevicesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityBatchMsgSynDevicesBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_batch_msg_syn_devices_group_list;
      RecyclerView rvActivityBatchMsgSynDevicesGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityBatchMsgSynDevicesGroupList == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_msg_syn_devices_all_select;
      TextView tvActivityBatchMsgSynDevicesAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchMsgSynDevicesAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_msg_syn_devices_select_count;
      TextView tvActivityBatchMsgSynDevicesSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchMsgSynDevicesSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_msg_syn_devices_title;
      TextView tvActivityBatchMsgSynDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchMsgSynDevicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_batch_msg_syn_devices_to_restart_set;
      TextView tvActivityBatchMsgSynDevicesToRestartSet = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBatchMsgSynDevicesToRestartSet == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new ActivityBatchMsgSynDevicesBinding((LinearLayout) rootView,
          ivActivityBatchMsgSynDevicesBack, rvActivityBatchMsgSynDevicesGroupList,
          tvActivityBatchMsgSynDevicesAllSelect, tvActivityBatchMsgSynDevicesSelectCount,
          tvActivityBatchMsgSynDevicesTitle, tvActivityBatchMsgSynDevicesToRestartSet);
    }
    // The message carries the resource name of the id left in id by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
