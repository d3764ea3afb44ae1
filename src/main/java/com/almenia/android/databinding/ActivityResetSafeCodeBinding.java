/*
 * Binds the activity_reset_safe_code layout: sixteen required views, including two
 * LockScreenViewGroup and two VerificationCodeView widgets, beneath a FrameLayout root. inflate
 * creates the view tree, and bind resolves each view by id in declaration order. A single missing
 * view aborts the whole binding with a NullPointerException naming the first absent id. Views are
 * found whether or not they are currently visible, so every section of the layout must exist in
 * the tree even if only one is shown at a time.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;

public final class ActivityResetSafeCodeBinding implements ViewBinding {
  /**
   * The layout root, cast in bind after the lookups and handed out by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etResetSafeCodeCode;

  @NonNull
  public final EditText etResetSafeCodePhone;

  @NonNull
  public final FrameLayout flHandCode;

  @NonNull
  public final FrameLayout flResetSafeCodePage1;

  @NonNull
  public final ImageView ivResetSafeCodeBack;

  @NonNull
  public final LinearLayout llNumCode;

  /**
   * lockHandCode1 and lockHandCode2 are separate ids and separate fields. Each must be present,
   * and they are never merged into one reference.
   */
  @NonNull
  public final LockScreenViewGroup lockHandCode1;

  @NonNull
  public final LockScreenViewGroup lockHandCode2;

  @NonNull
  public final TextView tvHandCodeTitle;

  @NonNull
  public final TextView tvNumCodeSave;

  @NonNull
  public final TextView tvResetSafeCodeGetcode;

  @NonNull
  public final TextView tvResetSafeCodeNext;

  @NonNull
  public final TextView tvResetSafeCodeSkip;

  @NonNull
  public final TextView tvResetSafeCodeTitle;

  /**
   * vcCode1 and vcCode2, like the lock pair, are distinct lookups, each required on its own.
   */
  @NonNull
  public final VerificationCodeView vcCode1;

  @NonNull
  public final VerificationCodeView vcCode2;

  /**
   * Reached only from bind, so each of the seventeen arguments, the root included, is known to be
   * non-null.
   */
  private ActivityResetSafeCodeBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etResetSafeCodeCode, @NonNull EditText etResetSafeCodePhone,
      @NonNull FrameLayout flHandCode, @NonNull FrameLayout flResetSafeCodePage1,
      @NonNull ImageView ivResetSafeCodeBack, @NonNull LinearLayout llNumCode,
      @NonNull LockScreenViewGroup lockHandCode1, @NonNull LockScreenViewGroup lockHandCode2,
      @NonNull TextView tvHandCodeTitle, @NonNull TextView tvNumCodeSave,
      @NonNull TextView tvResetSafeCodeGetcode, @NonNull TextView tvResetSafeCodeNext,
      @NonNull TextView tvResetSafeCodeSkip, @NonNull TextView tvResetSafeCodeTitle,
      @NonNull VerificationCodeView vcCode1, @NonNull VerificationCodeView vcCode2) {
    this.rootView = rootView;
    this.etResetSafeCodeCode = etResetSafeCodeCode;
    this.etResetSafeCodePhone = etResetSafeCodePhone;
    this.flHandCode = flHandCode;
    this.flResetSafeCodePage1 = flResetSafeCodePage1;
    this.ivResetSafeCodeBack = ivResetSafeCodeBack;
    this.llNumCode = llNumCode;
    this.lockHandCode1 = lockHandCode1;
    this.lockHandCode2 = lockHandCode2;
    this.tvHandCodeTitle = tvHandCodeTitle;
    this.tvNumCodeSave = tvNumCodeSave;
    this.tvResetSafeCodeGetcode = tvResetSafeCodeGetcode;
    this.tvResetSafeCodeNext = tvResetSafeCodeNext;
    this.tvResetSafeCodeSkip = tvResetSafeCodeSkip;
    this.tvResetSafeCodeTitle = tvResetSafeCodeTitle;
    this.vcCode1 = vcCode1;
    this.vcCode2 = vcCode2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetSafeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root's own layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetSafeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is left to addView
    // below, so bind always receives the inflated root and not the container.
    View root = inflater.inflate(R.layout.activity_reset_safe_code, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetSafeCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only when a lookup
    // has failed.
    missingId: {
      id = R.id.et_reset_safe_code_code;
      EditText etResetSafeCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (etResetSafeCodeCode == null) {
        break missingId;
      }

      id = R.id.et_reset_safe_code_phone;
      EditText etResetSafeCodePhone = ViewBindings.findChildViewById(rootView, id);
      if (etResetSafeCodePhone == null) {
        break missingId;
      }

      // findViewById inside findChildViewById searches depth-first, so this id is found wherever
      // it sits below the root. If the id appears twice, the first match in tree order is bound.
      id = R.id.fl_hand_code;
      FrameLayout flHandCode = ViewBindings.findChildViewById(rootView, id);
      if (flHandCode == null) {
        break missingId;
      }

      id = R.id.fl_reset_safe_code_page1;
      FrameLayout flResetSafeCodePage1 = ViewBindings.findChildViewById(rootView, id);
      if (flResetSafeCodePage1 == null) {
        break missingId;
      }

      id = R.id.iv_reset_safe_code_back;
      ImageView ivResetSafeCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivResetSafeCodeBack == null) {
        break missingId;
      }

      id = R.id.ll_num_code;
      LinearLayout llNumCode = ViewBindings.findChildViewById(rootView, id);
      if (llNumCode == null) {
        break missingId;
      }

      // A lookup succeeds for a hidden view, because visibility does not remove it from the tree.
      // Only a view absent from the layout makes this null.
      id = R.id.lock_hand_code1;
      LockScreenViewGroup lockHandCode1 = ViewBindings.findChildViewById(rootView, id);
      if (lockHandCode1 == null) {
        break missingId;
      }

      id = R.id.lock_hand_code2;
      LockScreenViewGroup lockHandCode2 = ViewBindings.findChildViewById(rootView, id);
      if (lockHandCode2 == null) {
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

      id = R.id.tv_reset_safe_code_getcode;
      TextView tvResetSafeCodeGetcode = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSafeCodeGetcode == null) {
        break missingId;
      }

      id = R.id.tv_reset_safe_code_next;
      TextView tvResetSafeCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSafeCodeNext == null) {
        break missingId;
      }

      id = R.id.tv_reset_safe_code_skip;
      TextView tvResetSafeCodeSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSafeCodeSkip == null) {
        break missingId;
      }

      id = R.id.tv_reset_safe_code_title;
      TextView tvResetSafeCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSafeCodeTitle == null) {
        break missingId;
      }

      // If the view under this id is not a VerificationCodeView, the generic return is cast on
      // assignment and throws a ClassCastException rather than breaking out.
      id = R.id.vc_code1;
      VerificationCodeView vcCode1 = ViewBindings.findChildViewById(rootView, id);
      if (vcCode1 == null) {
        break missingId;
      }

      id = R.id.vc_code2;
      VerificationCodeView vcCode2 = ViewBindings.findChildViewById(rootView, id);
      if (vcCode2 == null) {
        break missingId;
      }

      // The root is cast here, after all sixteen lookups. A non-FrameLayout root that contains
      // every id still fails at this point with a ClassCastException.
      return new ActivityResetSafeCodeBinding((FrameLayout) rootView, etResetSafeCodeCode,
          etResetSafeCodePhone, flHandCode, flResetSafeCodePage1, ivResetSafeCodeBack, llNumCode,
          lockHandCode1, lockHandCode2, tvHandCodeTitle, tvNumCodeSave, tvResetSafeCodeGetcode,
          tvResetSafeCodeNext, tvResetSafeCodeSkip, tvResetSafeCodeTitle, vcCode1, vcCode2);
    }
    // id still holds the lookup that broke out. For example, if only vcCode2 is missing, fifteen
    // lookups pass and the message ends in id/vc_code2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
