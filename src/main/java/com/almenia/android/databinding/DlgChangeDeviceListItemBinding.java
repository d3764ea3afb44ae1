/*
 * Binds the dlg_change_device_list_item layout: a LinearLayout root holding an ImageView, a nested
 * RecyclerView, a TextView and a FrameLayout. The inflate methods build the tree from that layout
 * and pass it to bind. bind checks the four child ids in order, then casts the root, and throws a
 * NullPointerException naming the first absent view.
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

public final class DlgChangeDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDlgChangeDeviceListItemOpen;

  /**
   * The nested RecyclerView is only looked up here; setting its adapter and layout manager is left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvDlgChangeDeviceListItemChildList;

  @NonNull
  public final TextView tvDlgChangeDeviceListItemGroupName;

  @NonNull
  public final FrameLayout vgDlgChangeDeviceList;

  private DlgChangeDeviceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDlgChangeDeviceListItemOpen,
      @NonNull RecyclerView rvDlgChangeDeviceListItemChildList,
      @NonNull TextView tvDlgChangeDeviceListItemGroupName,
      @NonNull FrameLayout vgDlgChangeDeviceList) {
    this.rootView = rootView;
    this.ivDlgChangeDeviceListItemOpen = ivDlgChangeDeviceListItemOpen;
    this.rvDlgChangeDeviceListItemChildList = rvDlgChangeDeviceListItemChildList;
    this.tvDlgChangeDeviceListItemGroupName = tvDlgChangeDeviceListItemGroupName;
    this.vgDlgChangeDeviceList = vgDlgChangeDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adapter that builds rows with this method must pass attachToParent false.
    // RecyclerView adds each row itself, and a row that already has a parent cannot be added a
    // second time.
    View root = inflater.inflate(R.layout.dlg_change_device_list_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this
      // addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChangeDeviceListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break from any lookup skips the return and reaches the error path with id holding the id
    // that was not found.
    missingId: {
      id = R.id.iv_dlg_change_device_list_item_open;
      ImageView ivDlgChangeDeviceListItemOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListItemOpen == null) {
        break missingId;
      }

      id = R.id.rv_dlg_change_device_list_item_child_list;
      RecyclerView rvDlgChangeDeviceListItemChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgChangeDeviceListItemChildList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_list_item_group_name;
      TextView tvDlgChangeDeviceListItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceListItemGroupName == null) {
        break missingId;
      }

      id = R.id.vg_dlg_change_device_list;
      FrameLayout vgDlgChangeDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (vgDlgChangeDeviceList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed. A root of another
      // type therefore throws ClassCastException here instead of the missing-view error.
      return new DlgChangeDeviceListItemBinding((LinearLayout) rootView,
          ivDlgChangeDeviceListItemOpen, rvDlgChangeDeviceListItemChildList,
          tvDlgChangeDeviceListItemGroupName, vgDlgChangeDeviceList);
    }
    // For example, if only the FrameLayout is absent, id still holds
    // R.id.vg_dlg_change_device_list and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
