/*
 * Holds the views of the device info dialog layout in one object with final fields: a
 * DialogCardLayout root, its main ConstraintLayout, three RecyclerViews, seven text views, two
 * image views, a CustomTextView, two plain Views and a FrameLayout. Both inflate overloads inflate
 * the layout and hand the root to bind, which is the only place a binding is built. bind checks
 * every required child in a fixed order. It either returns a binding with all fields set or throws
 * on the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

/**
 * A view binding for the {@code layout/dlg_device_info.xml} layout file. The mapping of Views is
 * described by the following list:
 * <ol>
 * <li>{@code DialogCardLayout flLgDeviceInfoRoot} (referenced here as the root view)
 * <li>{@code ConstraintLayout clLgDeviceInfoMain}
 * <li>{@code CustomTextView ctvDlgDeviceInfoExpandServiceOpen}
 * <li>{@code FrameLayout fl1}
 * <li>{@code DialogCardLayout flLgDeviceInfoRoot}
 * <li>{@code ImageView ivDlgDeviceInfoDefaultLogo}
 * <li>{@code ImageView ivDlgDeviceInfoTvip}
 * <li>{@code RecyclerView rvDlgDeviceInfoExpandService}
 * <li>{@code RecyclerView rvDlgDeviceInfoList}
 * <li>{@code RecyclerView rvDlgDeviceInfoList2}
 * <li>{@code TextView tvDlgDeviceInfoAuthorizationDevice}
 * <li>{@code TextView tvDlgDeviceInfoBuy}
 * <li>{@code TextView tvDlgDeviceInfoMyAuthorization}
 * <li>{@code TextView tvDlgDeviceInfoName}
 * <li>{@code TextView tvDlgDeviceInfoOrderId}
 * <li>{@code TextView tvDlgDeviceInfoRenew}
 * <li>{@code TextView tvDlgDeviceInfoUpdateDevice}
 * <li>{@code View view1}
 * <li>{@code View viewDlgDeviceInfoExpandServiceOpen}
 * </ol>
 */
public final class DlgDeviceInfoBinding implements ViewBinding {
  /**
   * Holds the same object as flLgDeviceInfoRoot, since bind passes the one root view for both
   * parameters.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final ConstraintLayout clLgDeviceInfoMain;

  @NonNull
  public final CustomTextView ctvDlgDeviceInfoExpandServiceOpen;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final DialogCardLayout flLgDeviceInfoRoot;

  @NonNull
  public final ImageView ivDlgDeviceInfoDefaultLogo;

  @NonNull
  public final ImageView ivDlgDeviceInfoTvip;

  @NonNull
  public final RecyclerView rvDlgDeviceInfoExpandService;

  @NonNull
  public final RecyclerView rvDlgDeviceInfoList;

  @NonNull
  public final RecyclerView rvDlgDeviceInfoList2;

  @NonNull
  public final TextView tvDlgDeviceInfoAuthorizationDevice;

  @NonNull
  public final TextView tvDlgDeviceInfoBuy;

  @NonNull
  public final TextView tvDlgDeviceInfoMyAuthorization;

  @NonNull
  public final TextView tvDlgDeviceInfoName;

  @NonNull
  public final TextView tvDlgDeviceInfoOrderId;

  @NonNull
  public final TextView tvDlgDeviceInfoRenew;

  @NonNull
  public final TextView tvDlgDeviceInfoUpdateDevice;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewDlgDeviceInfoExpandServiceOpen;

  /**
   * Private, so every instance comes from bind with views it has already found. The parameter
   * order must match the argument list in bind, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  private DlgDeviceInfoBinding(@NonNull DialogCardLayout rootView,
      @NonNull ConstraintLayout clLgDeviceInfoMain,
      @NonNull CustomTextView ctvDlgDeviceInfoExpandServiceOpen, @NonNull FrameLayout fl1,
      @NonNull DialogCardLayout flLgDeviceInfoRoot, @NonNull ImageView ivDlgDeviceInfoDefaultLogo,
      @NonNull ImageView ivDlgDeviceInfoTvip, @NonNull RecyclerView rvDlgDeviceInfoExpandService,
      @NonNull RecyclerView rvDlgDeviceInfoList, @NonNull RecyclerView rvDlgDeviceInfoList2,
      @NonNull TextView tvDlgDeviceInfoAuthorizationDevice, @NonNull TextView tvDlgDeviceInfoBuy,
      @NonNull TextView tvDlgDeviceInfoMyAuthorization, @NonNull TextView tvDlgDeviceInfoName,
      @NonNull TextView tvDlgDeviceInfoOrderId, @NonNull TextView tvDlgDeviceInfoRenew,
      @NonNull TextView tvDlgDeviceInfoUpdateDevice, @NonNull View view1,
      @NonNull View viewDlgDeviceInfoExpandServiceOpen) {
    this.rootView = rootView;
    this.clLgDeviceInfoMain = clLgDeviceInfoMain;
    this.ctvDlgDeviceInfoExpandServiceOpen = ctvDlgDeviceInfoExpandServiceOpen;
    this.fl1 = fl1;
    this.flLgDeviceInfoRoot = flLgDeviceInfoRoot;
    this.ivDlgDeviceInfoDefaultLogo = ivDlgDeviceInfoDefaultLogo;
    this.ivDlgDeviceInfoTvip = ivDlgDeviceInfoTvip;
    this.rvDlgDeviceInfoExpandService = rvDlgDeviceInfoExpandService;
    this.rvDlgDeviceInfoList = rvDlgDeviceInfoList;
    this.rvDlgDeviceInfoList2 = rvDlgDeviceInfoList2;
    this.tvDlgDeviceInfoAuthorizationDevice = tvDlgDeviceInfoAuthorizationDevice;
    this.tvDlgDeviceInfoBuy = tvDlgDeviceInfoBuy;
    this.tvDlgDeviceInfoMyAuthorization = tvDlgDeviceInfoMyAuthorization;
    this.tvDlgDeviceInfoName = tvDlgDeviceInfoName;
    this.tvDlgDeviceInfoOrderId = tvDlgDeviceInfoOrderId;
    this.tvDlgDeviceInfoRenew = tvDlgDeviceInfoRenew;
    this.tvDlgDeviceInfoUpdateDevice = tvDlgDeviceInfoUpdateDevice;
    this.view1 = view1;
    this.viewDlgDeviceInfoExpandServiceOpen = viewDlgDeviceInfoExpandServiceOpen;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    // Returns the root as a DialogCardLayout, which narrows the View return type declared by the
    // ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static DlgDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if any, still supplies layout params, and addView
    // below does the attaching so the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.dlg_device_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDeviceInfoBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      // Children are looked up in the alphabetical order of their field names, not their order in
      // the layout. When several are absent, the error names the first one in that order, such as
      // cl_lg_device_info_main before fl1.
      id = R.id.cl_lg_device_info_main;
      // findChildViewById is generic, and its result is cast to the declared type on assignment. A
      // child with this ID but a different view class therefore throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout clLgDeviceInfoMain = ViewBindings.findChildViewById(rootView, id);
      if (clLgDeviceInfoMain == null) {
        break missingId;
      }

      id = R.id.ctv_dlg_device_info_expand_service_open;
      CustomTextView ctvDlgDeviceInfoExpandServiceOpen = ViewBindings.findChildViewById(rootView, id);
      if (ctvDlgDeviceInfoExpandServiceOpen == null) {
        break missingId;
      }

      id = R.id.fl1;
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      // The root fills this field by cast. A root that is not a DialogCardLayout throws
      // ClassCastException here, but only after the first three lookups have passed, so a missing
      // child among those is reported first.
      DialogCardLayout flLgDeviceInfoRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_device_info_default_logo;
      ImageView ivDlgDeviceInfoDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgDeviceInfoDefaultLogo == null) {
        break missingId;
      }

      id = R.id.iv_dlg_device_info_tvip;
      ImageView ivDlgDeviceInfoTvip = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgDeviceInfoTvip == null) {
        break missingId;
      }

      // The three RecyclerViews are bound only as views; no adapter or layout manager is set here,
      // which is left to the code that uses the binding.
      id = R.id.rv_dlg_device_info_expand_service;
      RecyclerView rvDlgDeviceInfoExpandService = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgDeviceInfoExpandService == null) {
        break missingId;
      }

      id = R.id.rv_dlg_device_info_list;
      RecyclerView rvDlgDeviceInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgDeviceInfoList == null) {
        break missingId;
      }

      id = R.id.rv_dlg_device_info_list2;
      RecyclerView rvDlgDeviceInfoList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgDeviceInfoList2 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_authorization_device;
      TextView tvDlgDeviceInfoAuthorizationDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoAuthorizationDevice == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_buy;
      TextView tvDlgDeviceInfoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoBuy == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_my_authorization;
      TextView tvDlgDeviceInfoMyAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoMyAuthorization == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_name;
      TextView tvDlgDeviceInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoName == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_order_id;
      TextView tvDlgDeviceInfoOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoOrderId == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_renew;
      TextView tvDlgDeviceInfoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoRenew == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_update_device;
      TextView tvDlgDeviceInfoUpdateDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoUpdateDevice == null) {
        break missingId;
      }

      // Plain View children such as view1 are required like every other field, so removing or
      // renaming any of these IDs in the layout makes bind throw.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_dlg_device_info_expand_service_open;
      View viewDlgDeviceInfoExpandServiceOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewDlgDeviceInfoExpandServiceOpen == null) {
        break missingId;
      }

      // Reached only when all 17 lookups found their view; the eighteenth public field is the root
      // itself.
      return new DlgDeviceInfoBinding((DialogCardLayout) rootView, clLgDeviceInfoMain,
          ctvDlgDeviceInfoExpandServiceOpen, fl1, flLgDeviceInfoRoot, ivDlgDeviceInfoDefaultLogo,
          ivDlgDeviceInfoTvip, rvDlgDeviceInfoExpandService, rvDlgDeviceInfoList,
          rvDlgDeviceInfoList2, tvDlgDeviceInfoAuthorizationDevice, tvDlgDeviceInfoBuy,
          tvDlgDeviceInfoMyAuthorization, tvDlgDeviceInfoName, tvDlgDeviceInfoOrderId,
          tvDlgDeviceInfoRenew, tvDlgDeviceInfoUpdateDevice, view1, viewDlgDeviceInfoExpandServiceOpen);
    }
    // Example: if tv_dlg_device_info_renew is absent, id still holds its ID from the last
    // assignment before the break. The message ends with that name in the package:id/entry form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
