/*
 * Wraps one inflated item_transfer_device layout with a LinearLayout root and exposes two image
 * views and three text views for a device's flag, check mark, name, remaining value and status.
 * inflate creates the tree, attaches it if asked, and passes the root to bind. bind resolves the
 * five IDs in a fixed order, from iv_device_flag to tv_transfer_device_status, and stops at the
 * first absent one. A binding is constructed only when all five are present, so none of its public
 * fields is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemTransferDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from iv_device_flag, which is the first lookup in bind, so a layout missing it fails
   * before anything else is checked.
   */
  @NonNull
  public final ImageView ivDeviceFlag;

  @NonNull
  public final ImageView ivTransferDeviceCheck;

  /**
   * The three TextView fields below come from IDs that bind searches after both images, in
   * declaration order.
   */
  @NonNull
  public final TextView tvTransferDeviceName;

  @NonNull
  public final TextView tvTransferDeviceRemain;

  @NonNull
  public final TextView tvTransferDeviceStatus;

  private ItemTransferDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceFlag, @NonNull ImageView ivTransferDeviceCheck,
      @NonNull TextView tvTransferDeviceName, @NonNull TextView tvTransferDeviceRemain,
      @NonNull TextView tvTransferDeviceStatus) {
    this.rootView = rootView;
    this.ivDeviceFlag = ivDeviceFlag;
    this.ivTransferDeviceCheck = ivTransferDeviceCheck;
    this.tvTransferDeviceName = tvTransferDeviceName;
    this.tvTransferDeviceRemain = tvTransferDeviceRemain;
    this.tvTransferDeviceStatus = tvTransferDeviceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the LinearLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_transfer_device, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferDeviceBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each lookup overwrites id before it searches, so after any break the value names exactly the
    // view that was not found.
    missingId: {
      id = R.id.iv_device_flag;
      ImageView ivDeviceFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceFlag == null) {
        break missingId;
      }

      id = R.id.iv_transfer_device_check;
      ImageView ivTransferDeviceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferDeviceCheck == null) {
        break missingId;
      }

      id = R.id.tv_transfer_device_name;
      TextView tvTransferDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_device_remain;
      TextView tvTransferDeviceRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDeviceRemain == null) {
        break missingId;
      }

      id = R.id.tv_transfer_device_status;
      TextView tvTransferDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDeviceStatus == null) {
        break missingId;
      }

      // All five views were found; the cast requires the layout root to be a LinearLayout.
      return new ItemTransferDeviceBinding((LinearLayout) rootView, ivDeviceFlag,
          ivTransferDeviceCheck, tvTransferDeviceName, tvTransferDeviceRemain,
          tvTransferDeviceStatus);
    }
    // For example, if tv_transfer_device_remain is missing, the two images and the name view are
    // found, id holds R.id.tv_transfer_device_remain, the status view is never searched, and the
    // remain ID's resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
