/*
 * Binds the activity_msg_syn_devices_item layout to typed fields: a LinearLayout root holding an
 * ImageView, a nested RecyclerView, a TextView and a FrameLayout. inflate produces the root and
 * passes it to bind. bind resolves the four ids in order and either builds the binding or throws
 * for the first one that is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityMsgSynDevicesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemOpen;

  /**
   * bind only locates this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvActivityAllRestartSetItemChildList;

  @NonNull
  public final TextView tvActivityAllRestartSetItemGroupName;

  @NonNull
  public final FrameLayout vgActivityAllRestartSet;

  @NonNull
  public static ActivityMsgSynDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSynDevicesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the layout root its parent-based layout
    // params while returning that root itself. When attachToParent is true, the root is added
    // afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.activity_msg_syn_devices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityMsgSynDevicesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityAllRestartSetItemOpen,
      @NonNull RecyclerView rvActivityAllRestartSetItemChildList,
      @NonNull TextView tvActivityAllRestartSetItemGroupName,
      @NonNull FrameLayout vgActivityAllRestartSet) {
    this.rootView = rootView;
    this.ivActivityAllRestartSetItemOpen = ivActivityAllRestartSetItemOpen;
    this.rvActivityAllRestartSetItemChildList = rvActivityAllRestartSetItemChildList;
    this.tvActivityAllRestartSetItemGroupName = tvActivityAllRestartSetItemGroupName;
    this.vgActivityAllRestartSet = vgActivityAllRestartSet;
  }

  @NonNull
  public static ActivityMsgSynDevicesItemBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order. If, say, the open icon and child list are found but the
    // group name is not, id is left at tv_activity_all_restart_set_item_group_name and the
    // FrameLayout is never searched.
    int id;
    missingId: {
      id = R.id.iv_activity_all_restart_set_item_open;
      ImageView ivActivityAllRestartSetItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemOpen == null) {
        break missingId;
      }

      id = R.id.rv_activity_all_restart_set_item_child_list;
      RecyclerView rvActivityAllRestartSetItemChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAllRestartSetItemChildList == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_group_name;
      TextView tvActivityAllRestartSetItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemGroupName == null) {
        break missingId;
      }

      id = R.id.vg_activity_all_restart_set;
      FrameLayout vgActivityAllRestartSet = ViewBindings.findChildViewById(rootView, id);
      if (vgActivityAllRestartSet == null) {
        break missingId;
      }

      return new ActivityMsgSynDevicesItemBinding((LinearLayout) rootView,
          ivActivityAllRestartSetItemOpen, rvActivityAllRestartSetItemChildList,
          tvActivityAllRestartSetItemGroupName, vgActivityAllRestartSet);
    }
    // Reached only through a break, so the thrown NullPointerException names exactly one missing
    // id, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
