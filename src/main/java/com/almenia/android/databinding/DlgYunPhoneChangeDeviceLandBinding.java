/*
 * Wraps the dlg_yun_phone_change_device_land layout. It has the same child ids as the
 * change-device dialog but a plain FrameLayout as its root. inflate creates the views and always
 * ends in bind. bind finds each required child by id, wraps the included item_current_device views
 * in their own binding, and passes everything to the private constructor. The first id found
 * missing stops binding with a NullPointerException naming it, so callers get either every field
 * set or no object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgYunPhoneChangeDeviceLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etDlgChangeDeviceName;

  @NonNull
  public final ConstraintLayout flDlgYunPhoneChangeDeviceMain;

  /**
   * Holds the root view itself, the same FrameLayout that getRoot returns. It is not found by id.
   */
  @NonNull
  public final FrameLayout flDlgYunPhoneChangeDeviceRoot;

  /**
   * A nested binding over the included item's views. Their own lookups are done by that binding,
   * not here.
   */
  @NonNull
  public final ActivityChangeDeviceCurrentItemBinding itemCurrentDevice;

  @NonNull
  public final ImageView ivDlgChangeDeviceClose;

  @NonNull
  public final RecyclerView rvDlgChangeDevice;

  @NonNull
  public final TextView tvDlgChangeDeviceTitleClose;

  /**
   * Private; reached only from bind once every view and the nested binding are ready.
   */
  private DlgYunPhoneChangeDeviceLandBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etDlgChangeDeviceName,
      @NonNull ConstraintLayout flDlgYunPhoneChangeDeviceMain,
      @NonNull FrameLayout flDlgYunPhoneChangeDeviceRoot,
      @NonNull ActivityChangeDeviceCurrentItemBinding itemCurrentDevice,
      @NonNull ImageView ivDlgChangeDeviceClose, @NonNull RecyclerView rvDlgChangeDevice,
      @NonNull TextView tvDlgChangeDeviceTitleClose) {
    this.rootView = rootView;
    this.etDlgChangeDeviceName = etDlgChangeDeviceName;
    this.flDlgYunPhoneChangeDeviceMain = flDlgYunPhoneChangeDeviceMain;
    this.flDlgYunPhoneChangeDeviceRoot = flDlgYunPhoneChangeDeviceRoot;
    this.itemCurrentDevice = itemCurrentDevice;
    this.ivDlgChangeDeviceClose = ivDlgChangeDeviceClose;
    this.rvDlgChangeDevice = rvDlgChangeDevice;
    this.tvDlgChangeDeviceTitleClose = tvDlgChangeDeviceTitleClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgYunPhoneChangeDeviceLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params until it is placed
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgYunPhoneChangeDeviceLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root's layout params for that parent without attaching
    // it. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_yun_phone_change_device_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgYunPhoneChangeDeviceLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every null lookup breaks to the error code after this block. The constructor call inside
    // runs only when all six lookups and the nested bind succeed. The lookups run in a fixed
    // order, so with both the EditText and the RecyclerView absent, the EditText's id is reported.
    missingId: {
      id = R.id.et_dlg_change_device_name;
      EditText etDlgChangeDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDlgChangeDeviceName == null) {
        break missingId;
      }

      id = R.id.fl_dlg_yun_phone_change_device_main;
      // The generic lookup casts the result to ConstraintLayout. A child with this id but another
      // class throws ClassCastException instead of the missing-id error.
      ConstraintLayout flDlgYunPhoneChangeDeviceMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgYunPhoneChangeDeviceMain == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root throws ClassCastException
      // here.
      FrameLayout flDlgYunPhoneChangeDeviceRoot = (FrameLayout) rootView;

      id = R.id.item_current_device;
      // Taken as a plain View because it is the root of an included layout that gets its own
      // binding next.
      View itemCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentDevice == null) {
        break missingId;
      }
      // No try surrounds this call, so an exception from the nested bind passes straight out
      // instead of reaching the message below.
      ActivityChangeDeviceCurrentItemBinding binditemCurrentDevice = ActivityChangeDeviceCurrentItemBinding.bind(itemCurrentDevice);

      id = R.id.iv_dlg_change_device_close;
      ImageView ivDlgChangeDeviceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgChangeDeviceClose == null) {
        break missingId;
      }

      id = R.id.rv_dlg_change_device;
      RecyclerView rvDlgChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgChangeDevice == null) {
        break missingId;
      }

      id = R.id.tv_dlg_change_device_title_close;
      TextView tvDlgChangeDeviceTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChangeDeviceTitleClose == null) {
        break missingId;
      }

      return new DlgYunPhoneChangeDeviceLandBinding((FrameLayout) rootView, etDlgChangeDeviceName,
          flDlgYunPhoneChangeDeviceMain, flDlgYunPhoneChangeDeviceRoot, binditemCurrentDevice,
          ivDlgChangeDeviceClose, rvDlgChangeDevice, tvDlgChangeDeviceTitleClose);
    }
    // id still names the lookup that failed. getResourceName gives its package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
