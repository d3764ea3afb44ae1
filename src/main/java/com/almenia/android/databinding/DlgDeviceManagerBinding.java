/*
 * Holds the views of the device manager dialog layout in one object with final fields: a
 * DialogCardLayout root with a main FrameLayout and three image views. Both inflate overloads end
 * in bind, which checks the four children in alphabetical field order. It either returns a binding
 * with every field set or throws on the first missing one.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

/**
 * A view binding for the {@code layout/dlg_device_manager.xml} layout file. The mapping of Views is
 * described by the following list:
 * <ol>
 * <li>{@code DialogCardLayout flDlgDeviceManagerRoot} (referenced here as the root view)
 * <li>{@code FrameLayout flDlgDeviceManagerMain}
 * <li>{@code DialogCardLayout flDlgDeviceManagerRoot}
 * <li>{@code ImageView ivDlgDeviceManagerClose}
 * <li>{@code ImageView ivDlgDeviceManagerHideDevice}
 * <li>{@code ImageView ivDlgDeviceManagerOpenSafeCode}
 * </ol>
 */
public final class DlgDeviceManagerBinding implements ViewBinding {
  /**
   * Same object as flDlgDeviceManagerRoot, because bind passes the one root view for both
   * parameters.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgDeviceManagerMain;

  @NonNull
  public final DialogCardLayout flDlgDeviceManagerRoot;

  @NonNull
  public final ImageView ivDlgDeviceManagerClose;

  @NonNull
  public final ImageView ivDlgDeviceManagerHideDevice;

  @NonNull
  public final ImageView ivDlgDeviceManagerOpenSafeCode;

  /**
   * Private, so only bind builds instances. The three ImageView parameters are adjacent, so their
   * order must match the call in bind, since a swap would still compile.
   */
  private DlgDeviceManagerBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgDeviceManagerMain,
      @NonNull DialogCardLayout flDlgDeviceManagerRoot, @NonNull ImageView ivDlgDeviceManagerClose,
      @NonNull ImageView ivDlgDeviceManagerHideDevice,
      @NonNull ImageView ivDlgDeviceManagerOpenSafeCode) {
    this.rootView = rootView;
    this.flDlgDeviceManagerMain = flDlgDeviceManagerMain;
    this.flDlgDeviceManagerRoot = flDlgDeviceManagerRoot;
    this.ivDlgDeviceManagerClose = ivDlgDeviceManagerClose;
    this.ivDlgDeviceManagerHideDevice = ivDlgDeviceManagerHideDevice;
    this.ivDlgDeviceManagerOpenSafeCode = ivDlgDeviceManagerOpenSafeCode;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. A given parent only supplies layout params, and addView
    // attaches afterwards so the returned view is the dialog root, not the parent.
    View root = inflater.inflate(R.layout.dlg_device_manager, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDeviceManagerBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      id = R.id.fl_dlg_device_manager_main;
      FrameLayout flDlgDeviceManagerMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgDeviceManagerMain == null) {
        break missingId;
      }

      // The root fills this field by cast, after the main container lookup. A root that is not a
      // DialogCardLayout throws ClassCastException here rather than the missing-view error.
      DialogCardLayout flDlgDeviceManagerRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_device_manager_close;
      ImageView ivDlgDeviceManagerClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgDeviceManagerClose == null) {
        break missingId;
      }

      id = R.id.iv_dlg_device_manager_hide_device;
      ImageView ivDlgDeviceManagerHideDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgDeviceManagerHideDevice == null) {
        break missingId;
      }

      id = R.id.iv_dlg_device_manager_open_safe_code;
      ImageView ivDlgDeviceManagerOpenSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgDeviceManagerOpenSafeCode == null) {
        break missingId;
      }

      return new DlgDeviceManagerBinding((DialogCardLayout) rootView, flDlgDeviceManagerMain,
          flDlgDeviceManagerRoot, ivDlgDeviceManagerClose, ivDlgDeviceManagerHideDevice,
          ivDlgDeviceManagerOpenSafeCode);
    }
    // Example: if iv_dlg_device_manager_hide_device is absent, id keeps that ID from the step
    // before the break. The message names it, not the open safe code view, which was never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
