/*
 * Binds the activity_app_permission layout, exposing a back ImageView, a MagicIndicator and a
 * ViewPager under a FrameLayout root. bind resolves the three by ID, back button first and pager
 * last. The private constructor receives them only once all are non-null; otherwise a
 * NullPointerException names the first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.almenia.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAppPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAppPermissionBack;

  @NonNull
  public final MagicIndicator magicAppPermission;

  @NonNull
  public final ViewPager vpAppPermission;

  @NonNull
  public static ActivityAppPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container. Use the other overload
    // when the result will be added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the return value is the root itself. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_app_permission, parent, false);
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

  private ActivityAppPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAppPermissionBack, @NonNull MagicIndicator magicAppPermission,
      @NonNull ViewPager vpAppPermission) {
    this.rootView = rootView;
    this.ivActivityAppPermissionBack = ivActivityAppPermissionBack;
    this.magicAppPermission = magicAppPermission;
    this.vpAppPermission = vpAppPermission;
  }

  @NonNull
  public static ActivityAppPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_activity_app_permission_back;
      ImageView ivActivityAppPermissionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAppPermissionBack == null) {
        break missingId;
      }

      id = R.id.magic_app_permission;
      MagicIndicator magicAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (magicAppPermission == null) {
        break missingId;
      }

      // The pager is checked last, so if both the indicator and the pager are absent, the message
      // names the indicator's ID, not the pager's.
      id = R.id.vp_app_permission;
      ViewPager vpAppPermission = ViewBindings.findChildViewById(rootView, id);
      if (vpAppPermission == null) {
        break missingId;
      }

      // The cast runs after all three lookups; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new ActivityAppPermissionBinding((FrameLayout) rootView, ivActivityAppPermissionBack,
          magicAppPermission, vpAppPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
