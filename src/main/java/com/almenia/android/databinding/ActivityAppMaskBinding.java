/*
 * Binds the activity_app_mask layout: a FrameLayout root holding a nested FrameLayout, two
 * ImageViews and two TextViews, each exposed as a final field. inflate produces the view tree and
 * hands it to bind. bind looks up the five children by ID in field order and throws a
 * NullPointerException naming the first absent one. The private constructor runs only when all
 * five are found.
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

public final class ActivityAppMaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAppMarkResetPsd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenAppMask;

  @NonNull
  public final TextView tvActivitySecurityManagementSkip;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public static ActivityAppMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while attachToRoot stays
    // false so that the root, not the parent, comes back. Attaching, when asked, is a separate
    // addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityAppMaskBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAppMarkResetPsd, @NonNull ImageView ivBack,
      @NonNull ImageView ivOpenAppMask, @NonNull TextView tvActivitySecurityManagementSkip,
      @NonNull TextView tvActivityTitle) {
    this.rootView = rootView;
    this.flAppMarkResetPsd = flAppMarkResetPsd;
    this.ivBack = ivBack;
    this.ivOpenAppMask = ivOpenAppMask;
    this.tvActivitySecurityManagementSkip = tvActivitySecurityManagementSkip;
    this.tvActivityTitle = tvActivityTitle;
  }

  @NonNull
  public static ActivityAppMaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // flAppMarkResetPsd is found by searching the root's children, so it is a separate
      // FrameLayout from the one getRoot returns.
      id = R.id.fl_app_mark_reset_psd;
      FrameLayout flAppMarkResetPsd = ViewBindings.findChildViewById(rootView, id);
      if (flAppMarkResetPsd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_open_app_mask;
      ImageView ivOpenAppMask = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenAppMask == null) {
        break missingId;
      }

      id = R.id.tv_activity_security_management_skip;
      TextView tvActivitySecurityManagementSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySecurityManagementSkip == null) {
        break missingId;
      }

      // Example: with every view present except tv_activity_title, the four earlier lookups
      // succeed, id is left at R.id.tv_activity_title, and the exception message names that
      // resource.
      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found.
      return new ActivityAppMaskBinding((FrameLayout) rootView, flAppMarkResetPsd, ivBack,
          ivOpenAppMask, tvActivitySecurityManagementSkip, tvActivityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
