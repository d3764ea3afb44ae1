/*
 * Binds the five required child views of the activity_preview_management layout, whose root is a
 * FrameLayout, to final fields. inflate builds the tree and passes it to bind. bind finds each id
 * among the root's descendants in declaration order and constructs the binding only when all five
 * are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityPreviewManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flPreviewDeviceSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenPreview;

  @NonNull
  public final TextView tvActivitySecurityManagementSkip;

  @NonNull
  public final TextView tvActivitySecurityManagementTitle;

  /**
   * Reached only from bind after all five lookups succeed, which is what keeps every field
   * non-null.
   */
  private ActivityPreviewManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flPreviewDeviceSelect, @NonNull ImageView ivBack,
      @NonNull ImageView ivOpenPreview, @NonNull TextView tvActivitySecurityManagementSkip,
      @NonNull TextView tvActivitySecurityManagementTitle) {
    this.rootView = rootView;
    this.flPreviewDeviceSelect = flPreviewDeviceSelect;
    this.ivBack = ivBack;
    this.ivOpenPreview = ivOpenPreview;
    this.tvActivitySecurityManagementSkip = tvActivitySecurityManagementSkip;
    this.tvActivitySecurityManagementTitle = tvActivitySecurityManagementTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's FrameLayout itself; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_preview_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null from any lookup breaks out here. For example, if iv_open_preview is absent, id is
    // left as R.id.iv_open_preview and the two text views are never looked up.
    missingId: {
      id = R.id.fl_preview_device_select;
      FrameLayout flPreviewDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewDeviceSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open_preview;
      ImageView ivOpenPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenPreview == null) {
        break missingId;
      }

      id = R.id.tv_activity_security_management_skip;
      TextView tvActivitySecurityManagementSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySecurityManagementSkip == null) {
        break missingId;
      }

      id = R.id.tv_activity_security_management_title;
      TextView tvActivitySecurityManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySecurityManagementTitle == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; otherwise this cast throws ClassCastException after all
      // five children were found.
      return new ActivityPreviewManagementBinding((FrameLayout) rootView, flPreviewDeviceSelect,
          ivBack, ivOpenPreview, tvActivitySecurityManagementSkip, tvActivitySecurityManagementTitle);
    }
    // Resolves the last attempted id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
