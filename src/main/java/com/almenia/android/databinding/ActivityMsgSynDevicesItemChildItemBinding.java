/*
 * Binds the activity_msg_syn_devices_item_child_item layout, whose root is a FrameLayout, to seven
 * typed views: one nested FrameLayout, three ImageViews and three TextViews. Both inflate
 * overloads build the tree and end in bind. bind looks up the seven ids in a fixed order and
 * constructs the binding only when all are present. A missing id aborts with a
 * NullPointerException naming it, so any binding that exists holds non-null references for its
 * whole life, each set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityMsgSynDevicesItemChildItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child with the _status id suffix. It is distinct from the ImageView and TextView
   * that share that suffix; all three are separate views with separate ids.
   */
  @NonNull
  public final FrameLayout flActivityAllRestartSetItemChildItemStatus;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemChildItemLogo;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemChildItemSelect;

  @NonNull
  public final ImageView ivActivityAllRestartSetItemChildItemStatus;

  @NonNull
  public final TextView tvActivityAllRestartSetItemChildItemName;

  @NonNull
  public final TextView tvActivityAllRestartSetItemChildItemStatus;

  @NonNull
  public final TextView tvActivityAllRestartSetItemChildItemTime;

  @NonNull
  public static ActivityMsgSynDevicesItemChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root's own layout params
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgSynDevicesItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root. Adding to parent
    // happens only below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_msg_syn_devices_item_child_item, parent, false);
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

  private ActivityMsgSynDevicesItemChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityAllRestartSetItemChildItemStatus,
      @NonNull ImageView ivActivityAllRestartSetItemChildItemLogo,
      @NonNull ImageView ivActivityAllRestartSetItemChildItemSelect,
      @NonNull ImageView ivActivityAllRestartSetItemChildItemStatus,
      @NonNull TextView tvActivityAllRestartSetItemChildItemName,
      @NonNull TextView tvActivityAllRestartSetItemChildItemStatus,
      @NonNull TextView tvActivityAllRestartSetItemChildItemTime) {
    this.rootView = rootView;
    this.flActivityAllRestartSetItemChildItemStatus = flActivityAllRestartSetItemChildItemStatus;
    this.ivActivityAllRestartSetItemChildItemLogo = ivActivityAllRestartSetItemChildItemLogo;
    this.ivActivityAllRestartSetItemChildItemSelect = ivActivityAllRestartSetItemChildItemSelect;
    this.ivActivityAllRestartSetItemChildItemStatus = ivActivityAllRestartSetItemChildItemStatus;
    this.tvActivityAllRestartSetItemChildItemName = tvActivityAllRestartSetItemChildItemName;
    this.tvActivityAllRestartSetItemChildItemStatus = tvActivityAllRestartSetItemChildItemStatus;
    this.tvActivityAllRestartSetItemChildItemTime = tvActivityAllRestartSetItemChildItemTime;
  }

  @NonNull
  public static ActivityMsgSynDevicesItemChildItemBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so its last assignment survives a break. The throw
    // after the block relies on that to report the failing id.
    int id;
    missingId: {
      id = R.id.fl_activity_all_restart_set_item_child_item_status;
      FrameLayout flActivityAllRestartSetItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAllRestartSetItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_restart_set_item_child_item_logo;
      ImageView ivActivityAllRestartSetItemChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemChildItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_activity_all_restart_set_item_child_item_select;
      ImageView ivActivityAllRestartSetItemChildItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemChildItemSelect == null) {
        break missingId;
      }

      // For example, if the logo and select images exist but this status image does not, the break
      // leaves id here and the error names iv_activity_all_restart_set_item_child_item_status. The
      // three TextViews are then never searched.
      id = R.id.iv_activity_all_restart_set_item_child_item_status;
      ImageView ivActivityAllRestartSetItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_child_item_name;
      TextView tvActivityAllRestartSetItemChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemChildItemName == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_child_item_status;
      TextView tvActivityAllRestartSetItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_item_child_item_time;
      TextView tvActivityAllRestartSetItemChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetItemChildItemTime == null) {
        break missingId;
      }

      // The FrameLayout cast depends on the layout root being a FrameLayout; a different root type
      // would throw ClassCastException rather than the missing-view error.
      return new ActivityMsgSynDevicesItemChildItemBinding((FrameLayout) rootView,
          flActivityAllRestartSetItemChildItemStatus, ivActivityAllRestartSetItemChildItemLogo,
          ivActivityAllRestartSetItemChildItemSelect, ivActivityAllRestartSetItemChildItemStatus,
          tvActivityAllRestartSetItemChildItemName, tvActivityAllRestartSetItemChildItemStatus,
          tvActivityAllRestartSetItemChildItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
