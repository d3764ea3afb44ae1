/*
 * Binds the change-device list child row layout to typed fields. inflate loads the layout,
 * attaches it to a parent only when asked, and hands the root to bind, which looks up eight child
 * views by id in a fixed order. If every lookup succeeds, bind builds an instance whose final
 * fields keep those views for the caller. The first lookup that finds nothing stops the search and
 * raises NullPointerException naming that id, so a partly bound row is never returned.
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

/**
 * Each instance stays tied to the one inflated row it was built from, because every view reference
 * is final.
 */
public final class ActivityChangeDeviceListItemChildItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgChangeDeviceListItemChildItemStatus;

  @NonNull
  public final ImageView ivDlgChangeDeviceListChildItemLogo;

  @NonNull
  public final ImageView ivDlgChangeDeviceListItemChildItemAcDevice;

  @NonNull
  public final ImageView ivDlgChangeDeviceListItemChildItemHasAc;

  @NonNull
  public final ImageView ivDlgChangeDeviceListItemChildItemSelect;

  @NonNull
  public final ImageView ivDlgChangeDeviceListItemChildItemStatus;

  @NonNull
  public final TextView tvDlgChangeDeviceListItemChildItemName;

  @NonNull
  public final TextView tvDlgChangeDeviceListItemChildItemStatus;

  /**
   * Private, so instances come only from bind, after all eight lookups have returned a view.
   */
  private ActivityChangeDeviceListItemChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgChangeDeviceListItemChildItemStatus,
      @NonNull ImageView ivDlgChangeDeviceListChildItemLogo,
      @NonNull ImageView ivDlgChangeDeviceListItemChildItemAcDevice,
      @NonNull ImageView ivDlgChangeDeviceListItemChildItemHasAc,
      @NonNull ImageView ivDlgChangeDeviceListItemChildItemSelect,
      @NonNull ImageView ivDlgChangeDeviceListItemChildItemStatus,
      @NonNull TextView tvDlgChangeDeviceListItemChildItemName,
      @NonNull TextView tvDlgChangeDeviceListItemChildItemStatus) {
    this.rootView = rootView;
    this.flDlgChangeDeviceListItemChildItemStatus = flDlgChangeDeviceListItemChildItemStatus;
    this.ivDlgChangeDeviceListChildItemLogo = ivDlgChangeDeviceListChildItemLogo;
    this.ivDlgChangeDeviceListItemChildItemAcDevice = ivDlgChangeDeviceListItemChildItemAcDevice;
    this.ivDlgChangeDeviceListItemChildItemHasAc = ivDlgChangeDeviceListItemChildItemHasAc;
    this.ivDlgChangeDeviceListItemChildItemSelect = ivDlgChangeDeviceListItemChildItemSelect;
    this.ivDlgChangeDeviceListItemChildItemStatus = ivDlgChangeDeviceListItemChildItemStatus;
    this.tvDlgChangeDeviceListItemChildItemName = tvDlgChangeDeviceListItemChildItemName;
    this.tvDlgChangeDeviceListItemChildItemStatus = tvDlgChangeDeviceListItemChildItemStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivityChangeDeviceListItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeDeviceListItemChildItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent build layout params for the
    // root, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_change_device_list_item_child_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeDeviceListItemChildItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block. A full pass returns from inside it, so the
    // code after the block runs only when a view is missing.
    missingId: {
      // Lookup order decides which id is reported. If the status frame and logo exist but the AC
      // device image does not, id ends at the AC device id and the later checks never run.
      id = R.id.fl_dlg_change_device_list_item_child_item_status;
      // findChildViewById searches the children of rootView and their descendants, so a match on
      // the root itself is not found.
      FrameLayout flDlgChangeDeviceListItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (flDlgChangeDeviceListItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_list_child_item_logo;
      ImageView ivDlgChangeDeviceListChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListChildItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_list_item_child_item_ac_device;
      ImageView ivDlgChangeDeviceListItemChildItemAcDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListItemChildItemAcDevice == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_list_item_child_item_has_ac;
      ImageView ivDlgChangeDeviceListItemChildItemHasAc = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListItemChildItemHasAc == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_list_item_child_item_select;
      ImageView ivDlgChangeDeviceListItemChildItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListItemChildItemSelect == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_list_item_child_item_status;
      ImageView ivDlgChangeDeviceListItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceListItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_list_item_child_item_name;
      TextView tvDlgChangeDeviceListItemChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceListItemChildItemName == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_list_item_child_item_status;
      TextView tvDlgChangeDeviceListItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceListItemChildItemStatus == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast requires the layout's root to be a
      // FrameLayout.
      return new ActivityChangeDeviceListItemChildItemBinding((FrameLayout) rootView,
          flDlgChangeDeviceListItemChildItemStatus, ivDlgChangeDeviceListChildItemLogo,
          ivDlgChangeDeviceListItemChildItemAcDevice, ivDlgChangeDeviceListItemChildItemHasAc,
          ivDlgChangeDeviceListItemChildItemSelect, ivDlgChangeDeviceListItemChildItemStatus,
          tvDlgChangeDeviceListItemChildItemName, tvDlgChangeDeviceListItemChildItemStatus);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, so the message
    // names the view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
