/*
 * Binds the change-password screen layout to fields for its three text inputs, two images and two
 * text views. inflate loads the layout, attaches it to a parent only on request, and passes the
 * root to bind, which resolves the seven views by id in a fixed order. When all seven are found,
 * bind returns an instance. The first missing view raises NullPointerException with that id's
 * resource name, so a partial binding is never returned.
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

public final class ActivityChangePsdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only a reference is held; this class never reads or changes the text in the field.
   */
  @NonNull
  public final EditText etActivityChangePsd;

  @NonNull
  public final EditText etActivityChangePsdCode;

  @NonNull
  public final EditText etActivityChangePsdPhone;

  @NonNull
  public final ImageView ivActivityChangeHideOrShowPsd;

  @NonNull
  public final ImageView ivActivityChangePsdBack;

  @NonNull
  public final TextView tvActivityChangeGetCode;

  @NonNull
  public final TextView tvActivityChangeNextStep;

  /**
   * Private, so only bind creates instances, after every view has been checked.
   */
  private ActivityChangePsdBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityChangePsd,
      @NonNull EditText etActivityChangePsdCode,
      @NonNull EditText etActivityChangePsdPhone,
      @NonNull ImageView ivActivityChangeHideOrShowPsd,
      @NonNull ImageView ivActivityChangePsdBack, @NonNull TextView tvActivityChangeGetCode,
      @NonNull TextView tvActivityChangeNextStep) {
    this.rootView = rootView;
    this.etActivityChangePsd = etActivityChangePsd;
    this.etActivityChangePsdCode = etActivityChangePsdCode;
    this.etActivityChangePsdPhone = etActivityChangePsdPhone;
    this.ivActivityChangeHideOrShowPsd = ivActivityChangeHideOrShowPsd;
    this.ivActivityChangePsdBack = ivActivityChangePsdBack;
    this.tvActivityChangeGetCode = tvActivityChangeGetCode;
    this.tvActivityChangeNextStep = tvActivityChangeNextStep;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent build layout params, and attaching
    // waits for addView below.
    View root = inflater.inflate(R.layout.activity_change_psd, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePsdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the first missing view.
    int id;
    // Each null lookup breaks out of this block to the error path; a full pass returns from inside
    // it.
    missingId: {
      // Lookup order matters. If both edit texts exist but the phone field is missing, id stays at
      // the phone field's id when the block is left, and later views are never looked up.
      id = R.id.et_activity_change_psd;
      // The search covers the root's descendants, not the root view itself.
      EditText etActivityChangePsd = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangePsd == null) {
        break missingId;
      }

      id = R.id.et_activity_change_psd_code;
      EditText etActivityChangePsdCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangePsdCode == null) {
        break missingId;
      }

      id = R.id.et_activity_change_psd_phone;
      EditText etActivityChangePsdPhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangePsdPhone == null) {
        break missingId;
      }

      id = R.id.iv_activity_change_hide_or_show_psd;
      ImageView ivActivityChangeHideOrShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityChangeHideOrShowPsd == null) {
        break missingId;
      }

      id = R.id.iv_activity_change_psd_back;
      ImageView ivActivityChangePsdBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityChangePsdBack == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_get_code;
      TextView tvActivityChangeGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeGetCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_next_step;
      TextView tvActivityChangeNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeNextStep == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new ActivityChangePsdBinding((FrameLayout) rootView, etActivityChangePsd,
          etActivityChangePsdCode, etActivityChangePsdPhone, ivActivityChangeHideOrShowPsd,
          ivActivityChangePsdBack, tvActivityChangeGetCode, tvActivityChangeNextStep);
    }
    // The resource name gives package:id/entry text for the message in place of the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
