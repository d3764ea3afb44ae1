/*
 * Gives typed access to four views of the importing_patches_device_item layout: two ImageViews and
 * two TextViews under a FrameLayout root. inflate creates the tree and hands its root to bind,
 * which looks up the four IDs in a fixed order. The binding is constructed only when all four
 * exist; otherwise a NullPointerException names the first ID that failed.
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
 * Each instance belongs to one inflated tree; because the fields are final, binding a different
 * view needs a new bind call.
 */
public final class ImportingPatchesDeviceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImportingPatchesDeviceSelect;

  @NonNull
  public final ImageView ivImportingPatchesDeviceVipLogo;

  @NonNull
  public final TextView tvImportingPatchesDeviceLoading;

  @NonNull
  public final TextView tvImportingPatchesDeviceName;

  private ImportingPatchesDeviceItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImportingPatchesDeviceSelect,
      @NonNull ImageView ivImportingPatchesDeviceVipLogo,
      @NonNull TextView tvImportingPatchesDeviceLoading,
      @NonNull TextView tvImportingPatchesDeviceName) {
    this.rootView = rootView;
    this.ivImportingPatchesDeviceSelect = ivImportingPatchesDeviceSelect;
    this.ivImportingPatchesDeviceVipLogo = ivImportingPatchesDeviceVipLogo;
    this.tvImportingPatchesDeviceLoading = tvImportingPatchesDeviceLoading;
    this.tvImportingPatchesDeviceName = tvImportingPatchesDeviceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportingPatchesDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportingPatchesDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.importing_patches_device_item, parent, false);
    // When true, the caller must pass a non-null parent; the inflater was told not to attach so
    // that root is this layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportingPatchesDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it on the view that failed; for
      // example, if only the two TextViews are absent, the loading one is reported because it is
      // checked first.
      id = R.id.iv_importing_patches_device_select;
      ImageView ivImportingPatchesDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivImportingPatchesDeviceSelect == null) {
        break missingId;
      }

      id = R.id.iv_importing_patches_device_vip_logo;
      ImageView ivImportingPatchesDeviceVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivImportingPatchesDeviceVipLogo == null) {
        break missingId;
      }

      id = R.id.tv_importing_patches_device_loading;
      TextView tvImportingPatchesDeviceLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvImportingPatchesDeviceLoading == null) {
        break missingId;
      }

      id = R.id.tv_importing_patches_device_name;
      TextView tvImportingPatchesDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvImportingPatchesDeviceName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the FrameLayout cast fails with
      // ClassCastException if the root type differs.
      return new ImportingPatchesDeviceItemBinding((FrameLayout) rootView,
          ivImportingPatchesDeviceSelect, ivImportingPatchesDeviceVipLogo,
          tvImportingPatchesDeviceLoading, tvImportingPatchesDeviceName);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
