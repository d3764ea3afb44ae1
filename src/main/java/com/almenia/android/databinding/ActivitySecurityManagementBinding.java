/*
 * Binds the activity_security_management layout to 21 typed, final view fields so callers never
 * call findViewById themselves. Both inflate overloads inflate the same layout and then call bind.
 * bind looks up each child by id in a fixed order and casts the root to FrameLayout before handing
 * all references to the private constructor. The first required view it cannot find aborts the
 * whole binding with a NullPointerException naming that id. No partial binding is ever returned.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;

/**
 * Instances come only from bind, since the constructor is private. Each field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class ActivitySecurityManagementBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout only after every lookup succeeds. A root of
   * another class therefore fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAppMask;

  @NonNull
  public final FrameLayout flHandCode;

  @NonNull
  public final FrameLayout flHideDeviceManager;

  @NonNull
  public final FrameLayout flHomePreviewManagement;

  @NonNull
  public final FrameLayout flResetNumSafeLock;

  @NonNull
  public final FrameLayout flSafeCodeManager;

  @NonNull
  public final ImageView ivActivitySecurityManagementBack;

  @NonNull
  public final ImageView ivOpenHandSafeCode;

  @NonNull
  public final ImageView ivOpenNumSafeCode;

  @NonNull
  public final ImageView ivOpenSafeCode;

  @NonNull
  public final LinearLayout llNumCode;

  @NonNull
  public final LinearLayout llSafeLockContainer;

  @NonNull
  public final LockScreenViewGroup lockHandCode1;

  @NonNull
  public final LockScreenViewGroup lockHandCode2;

  @NonNull
  public final NestedScrollView nslMain;

  @NonNull
  public final TextView tvActivitySecurityManagementSkip;

  @NonNull
  public final TextView tvActivitySecurityManagementTitle;

  @NonNull
  public final TextView tvHandCodeTitle;

  @NonNull
  public final TextView tvNumCodeSave;

  @NonNull
  public final VerificationCodeView vcCode1;

  @NonNull
  public final VerificationCodeView vcCode2;

  /**
   * Stores references bind has already checked and does no lookup or null check of its own. Six
   * FrameLayout parameters sit side by side, so swapping two arguments at the call in bind would
   * still compile but bind the wrong views.
   */
  private ActivitySecurityManagementBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAppMask, @NonNull FrameLayout flHandCode,
      @NonNull FrameLayout flHideDeviceManager, @NonNull FrameLayout flHomePreviewManagement,
      @NonNull FrameLayout flResetNumSafeLock, @NonNull FrameLayout flSafeCodeManager,
      @NonNull ImageView ivActivitySecurityManagementBack, @NonNull ImageView ivOpenHandSafeCode,
      @NonNull ImageView ivOpenNumSafeCode, @NonNull ImageView ivOpenSafeCode,
      @NonNull LinearLayout llNumCode, @NonNull LinearLayout llSafeLockContainer,
      @NonNull LockScreenViewGroup lockHandCode1, @NonNull LockScreenViewGroup lockHandCode2,
      @NonNull NestedScrollView nslMain, @NonNull TextView tvActivitySecurityManagementSkip,
      @NonNull TextView tvActivitySecurityManagementTitle, @NonNull TextView tvHandCodeTitle,
      @NonNull TextView tvNumCodeSave, @NonNull VerificationCodeView vcCode1,
      @NonNull VerificationCodeView vcCode2) {
    this.rootView = rootView;
    this.flAppMask = flAppMask;
    this.flHandCode = flHandCode;
    this.flHideDeviceManager = flHideDeviceManager;
    this.flHomePreviewManagement = flHomePreviewManagement;
    this.flResetNumSafeLock = flResetNumSafeLock;
    this.flSafeCodeManager = flSafeCodeManager;
    this.ivActivitySecurityManagementBack = ivActivitySecurityManagementBack;
    this.ivOpenHandSafeCode = ivOpenHandSafeCode;
    this.ivOpenNumSafeCode = ivOpenNumSafeCode;
    this.ivOpenSafeCode = ivOpenSafeCode;
    this.llNumCode = llNumCode;
    this.llSafeLockContainer = llSafeLockContainer;
    this.lockHandCode1 = lockHandCode1;
    this.lockHandCode2 = lockHandCode2;
    this.nslMain = nslMain;
    this.tvActivitySecurityManagementSkip = tvActivitySecurityManagementSkip;
    this.tvActivitySecurityManagementTitle = tvActivitySecurityManagementTitle;
    this.tvHandCodeTitle = tvHandCodeTitle;
    this.tvNumCodeSave = tvNumCodeSave;
    this.vcCode1 = vcCode1;
    this.vcCode2 = vcCode2;
  }

  /**
   * Returns the same root object passed to bind, not a new view. After the one-argument inflate,
   * that root has no parent until the caller attaches it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a container and is
   * left detached.
   */
  @NonNull
  public static ActivitySecurityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the root is added to parent after inflation. The layout
   * inflater itself never attaches it.
   */
  @NonNull
  public static ActivitySecurityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root itself instead of parent. bind needs this,
    // because it searches below the view it is given.
    View root = inflater.inflate(R.layout.activity_security_management, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up all 21 children in declaration order with ViewBindings.findChildViewById, which
   * searches below rootView. The first null stops the search, so a tree missing several ids
   * reports only the earliest in this order.
   */
  @NonNull
  public static ActivitySecurityManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      // Example: if both fl_app_mask and vc_code2 are absent, id holds fl_app_mask when the break
      // fires, and vc_code2 is never checked.
      id = R.id.fl_app_mask;
      FrameLayout flAppMask = ViewBindings.findChildViewById(rootView, id);
      if (flAppMask == null) {
        break missingId;
      }

      id = R.id.fl_hand_code;
      FrameLayout flHandCode = ViewBindings.findChildViewById(rootView, id);
      if (flHandCode == null) {
        break missingId;
      }

      id = R.id.fl_hide_device_manager;
      FrameLayout flHideDeviceManager = ViewBindings.findChildViewById(rootView, id);
      if (flHideDeviceManager == null) {
        break missingId;
      }

      id = R.id.fl_home_preview_management;
      FrameLayout flHomePreviewManagement = ViewBindings.findChildViewById(rootView, id);
      if (flHomePreviewManagement == null) {
        break missingId;
      }

      id = R.id.fl_reset_num_safe_lock;
      FrameLayout flResetNumSafeLock = ViewBindings.findChildViewById(rootView, id);
      if (flResetNumSafeLock == null) {
        break missingId;
      }

      id = R.id.fl_safe_code_manager;
      FrameLayout flSafeCodeManager = ViewBindings.findChildViewById(rootView, id);
      if (flSafeCodeManager == null) {
        break missingId;
      }

      id = R.id.iv_activity_security_management_back;
      ImageView ivActivitySecurityManagementBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivitySecurityManagementBack == null) {
        break missingId;
      }

      id = R.id.iv_open_hand_safe_code;
      ImageView ivOpenHandSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenHandSafeCode == null) {
        break missingId;
      }

      id = R.id.iv_open_num_safe_code;
      ImageView ivOpenNumSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenNumSafeCode == null) {
        break missingId;
      }

      id = R.id.iv_open_safe_code;
      ImageView ivOpenSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenSafeCode == null) {
        break missingId;
      }

      id = R.id.ll_num_code;
      LinearLayout llNumCode = ViewBindings.findChildViewById(rootView, id);
      if (llNumCode == null) {
        break missingId;
      }

      id = R.id.ll_safe_lock_container;
      LinearLayout llSafeLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSafeLockContainer == null) {
        break missingId;
      }

      id = R.id.lock_hand_code1;
      // The result is cast to the local's type at this assignment. A view that exists under
      // lock_hand_code1 but is not a LockScreenViewGroup therefore throws ClassCastException, not
      // the missing-view exception.
      LockScreenViewGroup lockHandCode1 = ViewBindings.findChildViewById(rootView, id);
      if (lockHandCode1 == null) {
        break missingId;
      }

      id = R.id.lock_hand_code2;
      LockScreenViewGroup lockHandCode2 = ViewBindings.findChildViewById(rootView, id);
      if (lockHandCode2 == null) {
        break missingId;
      }

      id = R.id.nsl_main;
      NestedScrollView nslMain = ViewBindings.findChildViewById(rootView, id);
      if (nslMain == null) {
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

      id = R.id.tv_hand_code_title;
      TextView tvHandCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_code_save;
      TextView tvNumCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCodeSave == null) {
        break missingId;
      }

      id = R.id.vc_code1;
      VerificationCodeView vcCode1 = ViewBindings.findChildViewById(rootView, id);
      if (vcCode1 == null) {
        break missingId;
      }

      // Last required view. Passing this check is the only way to reach the return below.
      id = R.id.vc_code2;
      VerificationCodeView vcCode2 = ViewBindings.findChildViewById(rootView, id);
      if (vcCode2 == null) {
        break missingId;
      }

      // The only normal exit of the labeled block. Control gets past the block only through a
      // break, so the code after it always throws.
      return new ActivitySecurityManagementBinding((FrameLayout) rootView, flAppMask, flHandCode,
          flHideDeviceManager, flHomePreviewManagement, flResetNumSafeLock, flSafeCodeManager,
          ivActivitySecurityManagementBack, ivOpenHandSafeCode, ivOpenNumSafeCode, ivOpenSafeCode,
          llNumCode, llSafeLockContainer, lockHandCode1, lockHandCode2, nslMain,
          tvActivitySecurityManagementSkip, tvActivitySecurityManagementTitle, tvHandCodeTitle,
          tvNumCodeSave, vcCode1, vcCode2);
    }
    // getResourceName gives the full package:type/entry name. A missing vc_code1, for example, is
    // reported by its full name rather than its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of inflate and bind need no throws clause or
    // catch to compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
