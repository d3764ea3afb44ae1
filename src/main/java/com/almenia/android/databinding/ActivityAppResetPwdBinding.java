/*
 * Binds the activity_app_reset_pwd layout: its LinearLayout root, also exposed as llSetMaskPwd,
 * plus a RecyclerView, a TextView and a VerificationCodeTextView. inflate passes the new tree to
 * bind. bind casts the root first, then looks up the three children by ID and throws a
 * NullPointerException naming the first one that is absent. getRoot and llSetMaskPwd refer to the
 * same view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.VerificationCodeTextView;

public final class ActivityAppResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSetMaskPwd;

  @NonNull
  public final RecyclerView recyclerAppMaskPwd;

  @NonNull
  public final TextView tvResetAppMaskTips;

  @NonNull
  public final VerificationCodeTextView vcCode1;

  @NonNull
  public static ActivityAppResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false so that the root comes back, and the parent
    // only supplies LayoutParams. With attachToParent true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_app_reset_pwd, parent, false);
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

  private ActivityAppResetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSetMaskPwd, @NonNull RecyclerView recyclerAppMaskPwd,
      @NonNull TextView tvResetAppMaskTips, @NonNull VerificationCodeTextView vcCode1) {
    this.rootView = rootView;
    this.llSetMaskPwd = llSetMaskPwd;
    this.recyclerAppMaskPwd = recyclerAppMaskPwd;
    this.tvResetAppMaskTips = tvResetAppMaskTips;
    this.vcCode1 = vcCode1;
  }

  @NonNull
  public static ActivityAppResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The root is this field, so it needs no lookup. Because the cast comes first, a root of
      // another type raises ClassCastException even when children are also missing.
      LinearLayout llSetMaskPwd = (LinearLayout) rootView;

      // Example: if the RecyclerView is absent, the break leaves id at R.id.recycler_app_mask_pwd,
      // and the tips and code views are never searched.
      id = R.id.recycler_app_mask_pwd;
      RecyclerView recyclerAppMaskPwd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppMaskPwd == null) {
        break missingId;
      }

      id = R.id.tv_reset_app_mask_tips;
      TextView tvResetAppMaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResetAppMaskTips == null) {
        break missingId;
      }

      id = R.id.vc_code1;
      VerificationCodeTextView vcCode1 = ViewBindings.findChildViewById(rootView, id);
      if (vcCode1 == null) {
        break missingId;
      }

      return new ActivityAppResetPwdBinding((LinearLayout) rootView, llSetMaskPwd,
          recyclerAppMaskPwd, tvResetAppMaskTips, vcCode1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
