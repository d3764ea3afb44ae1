/*
 * Gives typed access to the views of the account security layout. Both inflate overloads build the
 * view tree and pass its root to bind, which finds six required child views by id and stores them
 * with the root in one immutable object. bind can also wrap a tree inflated elsewhere, provided
 * its root is a FrameLayout; a missing view ends construction with an exception rather than a
 * half-filled binding.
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

import com.almenia.android.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * The object passed to bind, narrowed to FrameLayout; getRoot returns this same instance, so it
   * is what gets set as content or added to a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnAccountCancellation;

  @NonNull
  public final FrameLayout flActivityAccountSecurityChangePsd;

  @NonNull
  public final FrameLayout flActivityAccountSecurityChangedAccount;

  @NonNull
  public final FrameLayout flActivityAccountSecurityLoginDevice;

  @NonNull
  public final FrameLayout flActivityAccountSecurityLoginLog;

  @NonNull
  public final ImageView ivActivityAccountSecurityBack;

  private ActivityAccountSecurityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnAccountCancellation,
      @NonNull FrameLayout flActivityAccountSecurityChangePsd,
      @NonNull FrameLayout flActivityAccountSecurityChangedAccount,
      @NonNull FrameLayout flActivityAccountSecurityLoginDevice,
      @NonNull FrameLayout flActivityAccountSecurityLoginLog,
      @NonNull ImageView ivActivityAccountSecurityBack) {
    this.rootView = rootView;
    this.btnAccountCancellation = btnAccountCancellation;
    this.flActivityAccountSecurityChangePsd = flActivityAccountSecurityChangePsd;
    this.flActivityAccountSecurityChangedAccount = flActivityAccountSecurityChangedAccount;
    this.flActivityAccountSecurityLoginDevice = flActivityAccountSecurityLoginDevice;
    this.flActivityAccountSecurityLoginLog = flActivityAccountSecurityLoginLog;
    this.ivActivityAccountSecurityBack = ivActivityAccountSecurityBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters of the parent's type, and
    // attaching happens below only when asked, so bind receives the layout root and not the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a null result leaves id naming that view; for
    // example, if the first two frames exist but the change-account frame does not, the error
    // names that id and the last three views are never searched.
    missingId: {
      id = R.id.btn_account_cancellation;
      FrameLayout btnAccountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCancellation == null) {
        break missingId;
      }

      id = R.id.fl_activity_account_security_change_psd;
      FrameLayout flActivityAccountSecurityChangePsd = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAccountSecurityChangePsd == null) {
        break missingId;
      }

      id = R.id.fl_activity_account_security_changed_account;
      FrameLayout flActivityAccountSecurityChangedAccount = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAccountSecurityChangedAccount == null) {
        break missingId;
      }

      id = R.id.fl_activity_account_security_login_device;
      FrameLayout flActivityAccountSecurityLoginDevice = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAccountSecurityLoginDevice == null) {
        break missingId;
      }

      id = R.id.fl_activity_account_security_login_log;
      FrameLayout flActivityAccountSecurityLoginLog = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAccountSecurityLoginLog == null) {
        break missingId;
      }

      id = R.id.iv_activity_account_security_back;
      ImageView ivActivityAccountSecurityBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAccountSecurityBack == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here, even when all
      // six children were found.
      return new ActivityAccountSecurityBinding((FrameLayout) rootView, btnAccountCancellation,
          flActivityAccountSecurityChangePsd, flActivityAccountSecurityChangedAccount,
          flActivityAccountSecurityLoginDevice, flActivityAccountSecurityLoginLog,
          ivActivityAccountSecurityBack);
    }
    // Turns the numeric id into its full resource name so the message states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
