/*
 * Holds typed references to the views of the activity_one_key_new layout: a ConstraintLayout root
 * and eleven views beneath it, each found by id. Callers get an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or from bind alone on a view
 * that is already inflated. bind looks up every view before it builds the object, so a returned
 * instance has no null field. The first id that cannot be found ends the lookup with a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityOneKeyNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface can hand out the root
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActivityOneKeyNewDeviceInfo;

  @NonNull
  public final FrameLayout flActivityOneKeyNewDeviceStore;

  @NonNull
  public final FrameLayout flActivityOneKeyNewKey;

  @NonNull
  public final FrameLayout flActivityOneKeyRecord;

  @NonNull
  public final FrameLayout flActivityOneKeyRecordAll;

  @NonNull
  public final FrameLayout flTop;

  /**
   * The Guideline is bound like the other views, so taking it out of the layout makes bind throw
   * even though no other view here refers to it.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivActivityOneKeyNewBack;

  @NonNull
  public final TextView tvActivityOneKeyNewDeviceName;

  @NonNull
  public final TextView tvActivityOneKeyNewDeviceSerial;

  @NonNull
  public final TextView tvActivityOneKeyNewKey;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private ActivityOneKeyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActivityOneKeyNewDeviceInfo,
      @NonNull FrameLayout flActivityOneKeyNewDeviceStore,
      @NonNull FrameLayout flActivityOneKeyNewKey, @NonNull FrameLayout flActivityOneKeyRecord,
      @NonNull FrameLayout flActivityOneKeyRecordAll, @NonNull FrameLayout flTop,
      @NonNull Guideline guideline1, @NonNull ImageView ivActivityOneKeyNewBack,
      @NonNull TextView tvActivityOneKeyNewDeviceName,
      @NonNull TextView tvActivityOneKeyNewDeviceSerial,
      @NonNull TextView tvActivityOneKeyNewKey) {
    this.rootView = rootView;
    this.flActivityOneKeyNewDeviceInfo = flActivityOneKeyNewDeviceInfo;
    this.flActivityOneKeyNewDeviceStore = flActivityOneKeyNewDeviceStore;
    this.flActivityOneKeyNewKey = flActivityOneKeyNewKey;
    this.flActivityOneKeyRecord = flActivityOneKeyRecord;
    this.flActivityOneKeyRecordAll = flActivityOneKeyRecordAll;
    this.flTop = flTop;
    this.guideline1 = guideline1;
    this.ivActivityOneKeyNewBack = ivActivityOneKeyNewBack;
    this.tvActivityOneKeyNewDeviceName = tvActivityOneKeyNewDeviceName;
    this.tvActivityOneKeyNewDeviceSerial = tvActivityOneKeyNewDeviceSerial;
    this.tvActivityOneKeyNewKey = tvActivityOneKeyNewKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller decides where it goes, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but the
    // inflater itself never attaches; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_one_key_new, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because a null parent would throw here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // view that was not found. Lookups run in field order, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.fl_activity_one_key_new_device_info;
      FrameLayout flActivityOneKeyNewDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewDeviceInfo == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_new_device_store;
      FrameLayout flActivityOneKeyNewDeviceStore = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewDeviceStore == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_new_key;
      FrameLayout flActivityOneKeyNewKey = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyNewKey == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_record;
      FrameLayout flActivityOneKeyRecord = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyRecord == null) {
        break missingId;
      }

      id = R.id.fl_activity_one_key_record_all;
      FrameLayout flActivityOneKeyRecordAll = ViewBindings.findChildViewById(rootView, id);
      if (flActivityOneKeyRecordAll == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_activity_one_key_new_back;
      ImageView ivActivityOneKeyNewBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityOneKeyNewBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_device_name;
      TextView tvActivityOneKeyNewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_device_serial;
      TextView tvActivityOneKeyNewDeviceSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewDeviceSerial == null) {
        break missingId;
      }

      id = R.id.tv_activity_one_key_new_key;
      TextView tvActivityOneKeyNewKey = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOneKeyNewKey == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type would throw
      // ClassCastException here even after every child was found.
      return new ActivityOneKeyNewBinding((ConstraintLayout) rootView, flActivityOneKeyNewDeviceInfo,
          flActivityOneKeyNewDeviceStore, flActivityOneKeyNewKey, flActivityOneKeyRecord,
          flActivityOneKeyRecordAll, flTop, guideline1, ivActivityOneKeyNewBack,
          tvActivityOneKeyNewDeviceName, tvActivityOneKeyNewDeviceSerial, tvActivityOneKeyNewKey);
    }
    // Turns the numeric id into its resource name, so a failed flTop lookup gives a message of the
    // form "Missing required view with ID: <package>:id/flTop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
