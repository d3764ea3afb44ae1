/*
 * Binds the activity_app_check_pwd layout, whose LinearLayout root also serves as the
 * llCheckMaskPwd field, plus a TextView and a VerificationCodeView found by ID. Both inflate
 * overloads delegate to bind. bind throws a NullPointerException naming the first child it cannot
 * find; otherwise it builds the instance through the private constructor.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.VerificationCodeView;

public final class ActivityAppCheckPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheckMaskPwd;

  @NonNull
  public final TextView tvActivityNext;

  @NonNull
  public final VerificationCodeView vcCheckCode;

  @NonNull
  public static ActivityAppCheckPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppCheckPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root is what comes back. With attachToParent
    // true, the parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_app_check_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityAppCheckPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckMaskPwd, @NonNull TextView tvActivityNext,
      @NonNull VerificationCodeView vcCheckCode) {
    this.rootView = rootView;
    this.llCheckMaskPwd = llCheckMaskPwd;
    this.tvActivityNext = tvActivityNext;
    this.vcCheckCode = vcCheckCode;
  }

  @NonNull
  public static ActivityAppCheckPwdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The root itself is this field, so no lookup is made for it. The cast runs before any
      // search, so a root that is not a LinearLayout throws ClassCastException before a missing
      // child could be reported.
      LinearLayout llCheckMaskPwd = (LinearLayout) rootView;

      id = R.id.tv_activity_next;
      TextView tvActivityNext = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityNext == null) {
        break missingId;
      }

      id = R.id.vc_check_code;
      VerificationCodeView vcCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (vcCheckCode == null) {
        break missingId;
      }

      // llCheckMaskPwd and getRoot() end up returning the same object.
      return new ActivityAppCheckPwdBinding((LinearLayout) rootView, llCheckMaskPwd, tvActivityNext,
          vcCheckCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
