/*
 * Holds the views of a function item layout in one object with final fields: a FrameLayout root
 * with a logo image and a name text. Both inflate overloads end in bind, which finds the two
 * children by ID and either returns a binding or throws on the first one missing.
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
 * A view binding for the {@code layout/dlg_device_info_function_item.xml} layout file. The mapping
 * of Views is described by the following list:
 * <ol>
 * <li>{@code FrameLayout} (referenced here as the root view)
 * <li>{@code ImageView ivDlgDeviceInfoFunctionItemLogo}
 * <li>{@code TextView tvDlgDeviceInfoFunctionItemName}
 * </ol>
 */
public final class DlgDeviceInfoFunctionItemBinding implements ViewBinding {
  /**
   * No public field exposes the root here, so getRoot is the only way to reach it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDlgDeviceInfoFunctionItemLogo;

  @NonNull
  public final TextView tvDlgDeviceInfoFunctionItemName;

  private DlgDeviceInfoFunctionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDlgDeviceInfoFunctionItemLogo,
      @NonNull TextView tvDlgDeviceInfoFunctionItemName) {
    this.rootView = rootView;
    this.ivDlgDeviceInfoFunctionItemLogo = ivDlgDeviceInfoFunctionItemLogo;
    this.tvDlgDeviceInfoFunctionItemName = tvDlgDeviceInfoFunctionItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDeviceInfoFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDeviceInfoFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params and addView does the
    // attaching, so the returned root is the item's FrameLayout. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.dlg_device_info_function_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDeviceInfoFunctionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      // The logo is looked up before the name, so if both are absent the error names the logo ID.
      id = R.id.iv_dlg_device_info_function_item_logo;
      ImageView ivDlgDeviceInfoFunctionItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgDeviceInfoFunctionItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_dlg_device_info_function_item_name;
      TextView tvDlgDeviceInfoFunctionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgDeviceInfoFunctionItemName == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of another type passes both lookups and then
      // throws ClassCastException here instead of the missing-view error.
      return new DlgDeviceInfoFunctionItemBinding((FrameLayout) rootView,
          ivDlgDeviceInfoFunctionItemLogo, tvDlgDeviceInfoFunctionItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
