/*
 * Gives typed, non-null access to the ten views of the activity_register layout: three text
 * inputs, an agreement container, three images and three text views. inflate builds the tree from
 * the layout and passes the root to bind. bind checks each required id in declaration order and
 * bails out at the first one not found. Unlike the quick-upload bindings, the root is not exposed
 * as a field of its own; it is reachable only through getRoot.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Set from the cast in bind and returned by getRoot; no public field aliases it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etActivityRegisterCode;

  @NonNull
  public final EditText etActivityRegisterPhone;

  @NonNull
  public final EditText etActivityRegisterPsd;

  @NonNull
  public final FrameLayout flRegisterAgreement;

  @NonNull
  public final ImageView ivActivityRegisterBack;

  @NonNull
  public final ImageView ivActivityRegisterHideOrShowPsd;

  @NonNull
  public final ImageView ivRegisterAgreement;

  @NonNull
  public final TextView tvActivityRegisterGetCode;

  @NonNull
  public final TextView tvActivityRegisterNextStep;

  @NonNull
  public final TextView tvRegisterAgreement;

  /**
   * Private constructor; instances come only from bind, after every view has been found.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityRegisterCode, @NonNull EditText etActivityRegisterPhone,
      @NonNull EditText etActivityRegisterPsd, @NonNull FrameLayout flRegisterAgreement,
      @NonNull ImageView ivActivityRegisterBack,
      @NonNull ImageView ivActivityRegisterHideOrShowPsd, @NonNull ImageView ivRegisterAgreement,
      @NonNull TextView tvActivityRegisterGetCode, @NonNull TextView tvActivityRegisterNextStep,
      @NonNull TextView tvRegisterAgreement) {
    this.rootView = rootView;
    this.etActivityRegisterCode = etActivityRegisterCode;
    this.etActivityRegisterPhone = etActivityRegisterPhone;
    this.etActivityRegisterPsd = etActivityRegisterPsd;
    this.flRegisterAgreement = flRegisterAgreement;
    this.ivActivityRegisterBack = ivActivityRegisterBack;
    this.ivActivityRegisterHideOrShowPsd = ivActivityRegisterHideOrShowPsd;
    this.ivRegisterAgreement = ivRegisterAgreement;
    this.tvActivityRegisterGetCode = tvActivityRegisterGetCode;
    this.tvActivityRegisterNextStep = tvActivityRegisterNextStep;
    this.tvRegisterAgreement = tvRegisterAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the result must be added to a window or container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below. With attachToRoot true, the inflater
    // would return the parent instead, and bind would then look for these ids under the wrong
    // root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // addView on a null parent would fail, so attachToParent true is valid only with a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first lookup
      // already breaks out and reports et_activity_register_code.
      id = R.id.et_activity_register_code;
      EditText etActivityRegisterCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRegisterCode == null) {
        break missingId;
      }

      id = R.id.et_activity_register_phone;
      EditText etActivityRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRegisterPhone == null) {
        break missingId;
      }

      id = R.id.et_activity_register_psd;
      EditText etActivityRegisterPsd = ViewBindings.findChildViewById(rootView, id);
      if (etActivityRegisterPsd == null) {
        break missingId;
      }

      id = R.id.fl_register_agreement;
      FrameLayout flRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (flRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.iv_activity_register_back;
      ImageView ivActivityRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityRegisterBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_register_hide_or_show_psd;
      ImageView ivActivityRegisterHideOrShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityRegisterHideOrShowPsd == null) {
        break missingId;
      }

      // The lookups run in declaration order, so only the earliest missing id is reported. For
      // example, with both the agreement image and the next-step text absent, the exception names
      // iv_register_agreement.
      id = R.id.iv_register_agreement;
      ImageView ivRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.tv_activity_register_get_code;
      TextView tvActivityRegisterGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRegisterGetCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_register_next_step;
      TextView tvActivityRegisterNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRegisterNextStep == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement;
      TextView tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after all ten lookups. A root of another class
      // therefore gets through every check and fails at this point with a ClassCastException.
      return new ActivityRegisterBinding((FrameLayout) rootView, etActivityRegisterCode,
          etActivityRegisterPhone, etActivityRegisterPsd, flRegisterAgreement,
          ivActivityRegisterBack, ivActivityRegisterHideOrShowPsd, ivRegisterAgreement,
          tvActivityRegisterGetCode, tvActivityRegisterNextStep, tvRegisterAgreement);
    }
    // Turns the numeric id into its package:type/entry name for the message. The numeric id comes
    // from R, so the name lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
