/*
 * Binds the activity_set layout to 17 typed, final view fields: rows, a back image, text views and
 * one plain view. The inflate overloads inflate that layout and then call bind, and bind is also
 * the entry point for an already inflated root. bind resolves every id in a fixed order and casts
 * the root to FrameLayout before building the binding. The first child it cannot find aborts with
 * a NullPointerException naming that id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Built only by bind through the private constructor. Its fields never change after construction.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The bind local for this field must also be a FrameLayout. The lookup's implicit cast follows
   * the local's type, not the id.
   */
  @NonNull
  public final FrameLayout btnGreenAd;

  @NonNull
  public final FrameLayout btnPrivacyPolicy;

  @NonNull
  public final FrameLayout btnUserAgreement;

  @NonNull
  public final FrameLayout flActivitySetAboutUs;

  @NonNull
  public final FrameLayout flActivitySetAccountSecurity;

  @NonNull
  public final FrameLayout flActivitySetAuthorizationManager;

  @NonNull
  public final FrameLayout flActivitySetFeedback;

  @NonNull
  public final FrameLayout flActivitySetSecurityManagement;

  @NonNull
  public final FrameLayout flActivitySetUsingHelp;

  @NonNull
  public final ImageView ivActivitySetBack;

  @NonNull
  public final RelativeLayout rlActivitySetCheckForUpdates;

  @NonNull
  public final TextView tvActivitySetAccount;

  @NonNull
  public final TextView tvActivitySetBeian;

  @NonNull
  public final TextView tvActivitySetCheckForUpdates;

  @NonNull
  public final TextView tvActivitySetLogout;

  @NonNull
  public final TextView tvActivitySetVersionName;

  /**
   * The only field typed as plain View, so a view of any class under this id satisfies its lookup.
   */
  @NonNull
  public final View viewActivitySetVersionRedPoint;

  /**
   * Takes references bind has already verified as non-null. Many adjacent parameters share a type,
   * so an argument swap at the call site would compile and bind the wrong views.
   */
  private ActivitySetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnGreenAd,
      @NonNull FrameLayout btnPrivacyPolicy, @NonNull FrameLayout btnUserAgreement,
      @NonNull FrameLayout flActivitySetAboutUs,
      @NonNull FrameLayout flActivitySetAccountSecurity,
      @NonNull FrameLayout flActivitySetAuthorizationManager,
      @NonNull FrameLayout flActivitySetFeedback,
      @NonNull FrameLayout flActivitySetSecurityManagement,
      @NonNull FrameLayout flActivitySetUsingHelp, @NonNull ImageView ivActivitySetBack,
      @NonNull RelativeLayout rlActivitySetCheckForUpdates, @NonNull TextView tvActivitySetAccount,
      @NonNull TextView tvActivitySetBeian, @NonNull TextView tvActivitySetCheckForUpdates,
      @NonNull TextView tvActivitySetLogout, @NonNull TextView tvActivitySetVersionName,
      @NonNull View viewActivitySetVersionRedPoint) {
    this.rootView = rootView;
    this.btnGreenAd = btnGreenAd;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnUserAgreement = btnUserAgreement;
    this.flActivitySetAboutUs = flActivitySetAboutUs;
    this.flActivitySetAccountSecurity = flActivitySetAccountSecurity;
    this.flActivitySetAuthorizationManager = flActivitySetAuthorizationManager;
    this.flActivitySetFeedback = flActivitySetFeedback;
    this.flActivitySetSecurityManagement = flActivitySetSecurityManagement;
    this.flActivitySetUsingHelp = flActivitySetUsingHelp;
    this.ivActivitySetBack = ivActivitySetBack;
    this.rlActivitySetCheckForUpdates = rlActivitySetCheckForUpdates;
    this.tvActivitySetAccount = tvActivitySetAccount;
    this.tvActivitySetBeian = tvActivitySetBeian;
    this.tvActivitySetCheckForUpdates = tvActivitySetCheckForUpdates;
    this.tvActivitySetLogout = tvActivitySetLogout;
    this.tvActivitySetVersionName = tvActivitySetVersionName;
    this.viewActivitySetVersionRedPoint = viewActivitySetVersionRedPoint;
  }

  /**
   * Returns the FrameLayout given to bind. When inflate created the binding, this is the inflated
   * layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root. With true, inflate would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    // Here parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root stays in parent.
    return bind(root);
  }

  /**
   * Resolves 17 ids in declaration order. The first lookup that returns null breaks out with id
   * still set to it, so later ids are never checked.
   */
  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below can name the missing view.
    int id;
    missingId: {
      // Example: if btn_green_ad exists but tv_activity_set_logout does not, the first 13 lookups
      // succeed and the break fires with id set to tv_activity_set_logout.
      id = R.id.btn_green_ad;
      FrameLayout btnGreenAd = ViewBindings.findChildViewById(rootView, id);
      if (btnGreenAd == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      FrameLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_user_agreement;
      FrameLayout btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.fl_activity_set_about_us;
      FrameLayout flActivitySetAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySetAboutUs == null) {
        break missingId;
      }

      id = R.id.fl_activity_set_account_security;
      FrameLayout flActivitySetAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySetAccountSecurity == null) {
        break missingId;
      }

      id = R.id.fl_activity_set_authorization_manager;
      FrameLayout flActivitySetAuthorizationManager = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySetAuthorizationManager == null) {
        break missingId;
      }

      id = R.id.fl_activity_set_feedback;
      FrameLayout flActivitySetFeedback = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySetFeedback == null) {
        break missingId;
      }

      id = R.id.fl_activity_set_security_management;
      FrameLayout flActivitySetSecurityManagement = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySetSecurityManagement == null) {
        break missingId;
      }

      id = R.id.fl_activity_set_using_help;
      FrameLayout flActivitySetUsingHelp = ViewBindings.findChildViewById(rootView, id);
      if (flActivitySetUsingHelp == null) {
        break missingId;
      }

      id = R.id.iv_activity_set_back;
      ImageView ivActivitySetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivitySetBack == null) {
        break missingId;
      }

      id = R.id.rl_activity_set_check_for_updates;
      // Assigning to a RelativeLayout local casts the found view. A view of another class under
      // this id throws ClassCastException rather than the missing-view exception.
      RelativeLayout rlActivitySetCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rlActivitySetCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_account;
      TextView tvActivitySetAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetAccount == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_beian;
      TextView tvActivitySetBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetBeian == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_check_for_updates;
      TextView tvActivitySetCheckForUpdates = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetCheckForUpdates == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_logout;
      TextView tvActivitySetLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetLogout == null) {
        break missingId;
      }

      id = R.id.tv_activity_set_version_name;
      TextView tvActivitySetVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySetVersionName == null) {
        break missingId;
      }

      id = R.id.view_activity_set_version_red_point;
      // Final lookup. Since the local is a plain View, only a missing id can fail here, not a type
      // mismatch.
      View viewActivitySetVersionRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewActivitySetVersionRedPoint == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null. The root cast happens here, after
      // every child is found.
      return new ActivitySetBinding((FrameLayout) rootView, btnGreenAd, btnPrivacyPolicy,
          btnUserAgreement, flActivitySetAboutUs, flActivitySetAccountSecurity,
          flActivitySetAuthorizationManager, flActivitySetFeedback, flActivitySetSecurityManagement,
          flActivitySetUsingHelp, ivActivitySetBack, rlActivitySetCheckForUpdates,
          tvActivitySetAccount, tvActivitySetBeian, tvActivitySetCheckForUpdates,
          tvActivitySetLogout, tvActivitySetVersionName, viewActivitySetVersionRedPoint);
    }
    // Runs only after a break. id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a failure points at the exact id absent from
    // the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
