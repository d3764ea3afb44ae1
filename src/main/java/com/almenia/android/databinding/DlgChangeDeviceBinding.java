/*
 * Binds the views of the dlg_change_device layout to typed fields, so callers can reach the
 * dialog's frames, icons and text views without looking them up themselves. Both inflate methods
 * build the view tree from that layout and hand it to bind. bind looks up each child id in a fixed
 * order and casts the root to DialogCardLayout partway through. It then either returns a filled
 * binding or throws, naming the first view it could not find. Once bind returns, the binding only
 * holds references and never looks views up again.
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

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

/**
 * The constructor is private, so instances come only from bind. Each field found by id is
 * therefore non-null, because bind returns only after every lookup has succeeded.
 */
public final class DlgChangeDeviceBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgChangeDeviceAction;

  @NonNull
  public final FrameLayout flDlgChangeDeviceInfo;

  @NonNull
  public final FrameLayout flDlgChangeDeviceMain;

  /**
   * Holds the same object as rootView: bind passes the one cast root into both, so this field and
   * getRoot() can be used interchangeably.
   */
  @NonNull
  public final DialogCardLayout flDlgChangeDeviceRoot;

  @NonNull
  public final ImageView ivDlgChangeDeviceActionIcon;

  @NonNull
  public final ImageView ivDlgChangeDeviceClose;

  @NonNull
  public final ImageView ivDlgChangeDeviceSaveData;

  @NonNull
  public final TextView tvDlgChangeDeviceActionTip;

  @NonNull
  public final TextView tvDlgChangeDeviceChangeDevice;

  @NonNull
  public final TextView tvDlgChangeDeviceModelid;

  @NonNull
  public final TextView tvDlgChangeDeviceName;

  @NonNull
  public final TextView tvDlgChangeDeviceOrderid;

  @NonNull
  public final TextView tvDlgChangeDeviceTimes;

  private DlgChangeDeviceBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgChangeDeviceAction, @NonNull FrameLayout flDlgChangeDeviceInfo,
      @NonNull FrameLayout flDlgChangeDeviceMain, @NonNull DialogCardLayout flDlgChangeDeviceRoot,
      @NonNull ImageView ivDlgChangeDeviceActionIcon, @NonNull ImageView ivDlgChangeDeviceClose,
      @NonNull ImageView ivDlgChangeDeviceSaveData, @NonNull TextView tvDlgChangeDeviceActionTip,
      @NonNull TextView tvDlgChangeDeviceChangeDevice, @NonNull TextView tvDlgChangeDeviceModelid,
      @NonNull TextView tvDlgChangeDeviceName, @NonNull TextView tvDlgChangeDeviceOrderid,
      @NonNull TextView tvDlgChangeDeviceTimes) {
    this.rootView = rootView;
    this.flDlgChangeDeviceAction = flDlgChangeDeviceAction;
    this.flDlgChangeDeviceInfo = flDlgChangeDeviceInfo;
    this.flDlgChangeDeviceMain = flDlgChangeDeviceMain;
    this.flDlgChangeDeviceRoot = flDlgChangeDeviceRoot;
    this.ivDlgChangeDeviceActionIcon = ivDlgChangeDeviceActionIcon;
    this.ivDlgChangeDeviceClose = ivDlgChangeDeviceClose;
    this.ivDlgChangeDeviceSaveData = ivDlgChangeDeviceSaveData;
    this.tvDlgChangeDeviceActionTip = tvDlgChangeDeviceActionTip;
    this.tvDlgChangeDeviceChangeDevice = tvDlgChangeDeviceChangeDevice;
    this.tvDlgChangeDeviceModelid = tvDlgChangeDeviceModelid;
    this.tvDlgChangeDeviceName = tvDlgChangeDeviceName;
    this.tvDlgChangeDeviceOrderid = tvDlgChangeDeviceOrderid;
    this.tvDlgChangeDeviceTimes = tvDlgChangeDeviceTimes;
  }

  /**
   * Returns the view tree bind was given, typed as DialogCardLayout because bind has already cast
   * it successfully.
   */
  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChangeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout params from the XML then
    // have no container to be built against, so a caller that adds the root to a view group later
    // must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChangeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, even when the caller asks to attach. parent is used only so
    // that layout params of the right type are created for the root, and attaching is done
    // separately by addView below.
    View root = inflater.inflate(R.layout.dlg_change_device, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes the addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child still throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout, including one inflated elsewhere. It throws
   * NullPointerException for the first missing child id, and ClassCastException if the root is not
   * a DialogCardLayout.
   */
  @NonNull
  public static DlgChangeDeviceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the error path below, with id still set to the view that failed.
    missingId: {
      id = R.id.fl_dlg_change_device_action;
      FrameLayout flDlgChangeDeviceAction = ViewBindings.findChildViewById(rootView, id);
      if (flDlgChangeDeviceAction == null) {
        break missingId;
      }

      id = R.id.fl_dlg_change_device_info;
      FrameLayout flDlgChangeDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (flDlgChangeDeviceInfo == null) {
        break missingId;
      }

      id = R.id.fl_dlg_change_device_main;
      FrameLayout flDlgChangeDeviceMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgChangeDeviceMain == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups. If any of those three frames is
      // missing, its NullPointerException is thrown before the ClassCastException a wrong root
      // type would raise here.
      DialogCardLayout flDlgChangeDeviceRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_change_device_action_icon;
      ImageView ivDlgChangeDeviceActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceActionIcon == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_close;
      ImageView ivDlgChangeDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceClose == null) {
        break missingId;
      }

      id = R.id.iv_dlg_change_device_save_data;
      ImageView ivDlgChangeDeviceSaveData = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceSaveData == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_action_tip;
      TextView tvDlgChangeDeviceActionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceActionTip == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_change_device;
      TextView tvDlgChangeDeviceChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_modelid;
      TextView tvDlgChangeDeviceModelid = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceModelid == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_name;
      TextView tvDlgChangeDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_orderid;
      TextView tvDlgChangeDeviceOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceOrderid == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_times;
      TextView tvDlgChangeDeviceTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceTimes == null) {
        break missingId;
      }

      // This second cast repeats the one above, which already succeeded, so rootView and
      // flDlgChangeDeviceRoot end up as the same DialogCardLayout.
      return new DlgChangeDeviceBinding((DialogCardLayout) rootView, flDlgChangeDeviceAction,
          flDlgChangeDeviceInfo, flDlgChangeDeviceMain, flDlgChangeDeviceRoot,
          ivDlgChangeDeviceActionIcon, ivDlgChangeDeviceClose, ivDlgChangeDeviceSaveData,
          tvDlgChangeDeviceActionTip, tvDlgChangeDeviceChangeDevice, tvDlgChangeDeviceModelid,
          tvDlgChangeDeviceName, tvDlgChangeDeviceOrderid, tvDlgChangeDeviceTimes);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing info frame is
    // reported as "com.almenia.android:id/fl_dlg_change_device_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
