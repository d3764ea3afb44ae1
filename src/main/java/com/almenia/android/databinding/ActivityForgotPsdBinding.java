/*
 * Collects the root FrameLayout of R.layout.activity_forgot_psd and seven views inside it (three
 * EditTexts, two ImageViews and two TextViews) into one holder whose fields are final. Callers get
 * an instance only from inflate or bind. inflate creates the tree and defers to bind, which
 * resolves each child by id and throws if any is absent, so a returned binding never has an unset
 * field. The root is kept private and exposed through getRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityForgotPsdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etActivityForgotPsd;

  @NonNull
  public final EditText etActivityForgotPsdCode;

  @NonNull
  public final EditText etActivityForgotPsdPhone;

  /**
   * Fixed at construction; reading it later performs no lookup.
   */
  @NonNull
  public final ImageView ivActivityForgotHideOrShowPsd;

  @NonNull
  public final ImageView ivActivityForgotPsdBack;

  @NonNull
  public final TextView tvActivityForgotGetCode;

  @NonNull
  public final TextView tvActivityForgotNextStep;

  private ActivityForgotPsdBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityForgotPsd, @NonNull EditText etActivityForgotPsdCode,
      @NonNull EditText etActivityForgotPsdPhone,
      @NonNull ImageView ivActivityForgotHideOrShowPsd,
      @NonNull ImageView ivActivityForgotPsdBack, @NonNull TextView tvActivityForgotGetCode,
      @NonNull TextView tvActivityForgotNextStep) {
    this.rootView = rootView;
    this.etActivityForgotPsd = etActivityForgotPsd;
    this.etActivityForgotPsdCode = etActivityForgotPsdCode;
    this.etActivityForgotPsdPhone = etActivityForgotPsdPhone;
    this.ivActivityForgotHideOrShowPsd = ivActivityForgotHideOrShowPsd;
    this.ivActivityForgotPsdBack = ivActivityForgotPsdBack;
    this.tvActivityForgotGetCode = tvActivityForgotGetCode;
    this.tvActivityForgotNextStep = tvActivityForgotNextStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return parent
    // instead of the new root that bind needs. A non-null parent only contributes layout params
    // here.
    View root = inflater.inflate(R.layout.activity_forgot_psd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; otherwise this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPsdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id naming the view just
      // searched for.
      id = R.id.et_activity_forgot_psd;
      EditText etActivityForgotPsd = ViewBindings.findChildViewById(rootView, id);
      if (etActivityForgotPsd == null) {
        break missingId;
      }

      id = R.id.et_activity_forgot_psd_code;
      EditText etActivityForgotPsdCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityForgotPsdCode == null) {
        break missingId;
      }

      id = R.id.et_activity_forgot_psd_phone;
      EditText etActivityForgotPsdPhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityForgotPsdPhone == null) {
        break missingId;
      }

      // A miss here, after the three EditTexts were found, leaves id as
      // R.id.iv_activity_forgot_hide_or_show_psd; the two later lookups are skipped.
      id = R.id.iv_activity_forgot_hide_or_show_psd;
      ImageView ivActivityForgotHideOrShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityForgotHideOrShowPsd == null) {
        break missingId;
      }

      id = R.id.iv_activity_forgot_psd_back;
      ImageView ivActivityForgotPsdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityForgotPsdBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_forgot_get_code;
      TextView tvActivityForgotGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityForgotGetCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_forgot_next_step;
      TextView tvActivityForgotNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityForgotNextStep == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the FrameLayout cast can still fail
      // with ClassCastException.
      return new ActivityForgotPsdBinding((FrameLayout) rootView, etActivityForgotPsd,
          etActivityForgotPsdCode, etActivityForgotPsdPhone, ivActivityForgotHideOrShowPsd,
          ivActivityForgotPsdBack, tvActivityForgotGetCode, tvActivityForgotNextStep);
    }
    // getResourceName yields the id in package:id/entry form, so the message shows the layout's id
    // name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
