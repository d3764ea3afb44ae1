/*
 * Binds a two-stage account-phone form to typed fields. The form has an old-phone group and a
 * new-phone group, each with code inputs and code-request actions, plus next-step and commit
 * actions, a clear image, a back image and a title. Both inflate methods build the layout and hand
 * its root to bind, and bind looks up all fifteen children in a fixed order and builds the binding
 * only when every one is found. The root must be a FrameLayout, which getRoot returns with that
 * type. Showing or hiding the two phone groups, and any wiring between them, happens in whatever
 * code uses these fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * Every field is final and set only by the private constructor, so a binding is tied for life to
 * the view tree it was bound from.
 */
public final class ActivityChangeAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etActivityChangeAccountCode;

  @NonNull
  public final EditText etActivityChangeAccountCodeNew;

  /**
   * The et prefix notwithstanding, this field is a TextView. Code that needs EditText behavior
   * from it would not compile against this type.
   */
  @NonNull
  public final TextView etActivityChangeAccountPhone;

  @NonNull
  public final EditText etActivityChangeAccountPhoneNew;

  @NonNull
  public final ImageView ivActivityChangeAccountBack;

  @NonNull
  public final ImageView ivChangeAccountPhoneClear;

  /**
   * The two ConstraintLayout groups are bound as plain fields, so code using the binding can show,
   * hide or style a whole group through one reference.
   */
  @NonNull
  public final ConstraintLayout layoutChangedAccountNewPhone;

  @NonNull
  public final ConstraintLayout layoutChangedAccountOldPhone;

  /**
   * This LinearLayout is looked up separately from the ConstraintLayout with a similar name, so
   * both must exist in the layout.
   */
  @NonNull
  public final LinearLayout llChangedAccountOldPhone;

  @NonNull
  public final TextView tvActivityChangeAccountTitle;

  @NonNull
  public final TextView tvActivityChangeCommit;

  @NonNull
  public final TextView tvActivityChangeGetCode;

  @NonNull
  public final TextView tvActivityChangeGetCodeNew;

  @NonNull
  public final TextView tvActivityChangeNextStep;

  @NonNull
  public final TextView tvPhoneStop;

  /**
   * The order of the parameters matches the order in which bind finds the views, and the
   * constructor stores each one without checks.
   */
  private ActivityChangeAccountBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityChangeAccountCode,
      @NonNull EditText etActivityChangeAccountCodeNew,
      @NonNull TextView etActivityChangeAccountPhone,
      @NonNull EditText etActivityChangeAccountPhoneNew,
      @NonNull ImageView ivActivityChangeAccountBack, @NonNull ImageView ivChangeAccountPhoneClear,
      @NonNull ConstraintLayout layoutChangedAccountNewPhone,
      @NonNull ConstraintLayout layoutChangedAccountOldPhone,
      @NonNull LinearLayout llChangedAccountOldPhone,
      @NonNull TextView tvActivityChangeAccountTitle,
      @NonNull TextView tvActivityChangeCommit, @NonNull TextView tvActivityChangeGetCode,
      @NonNull TextView tvActivityChangeGetCodeNew, @NonNull TextView tvActivityChangeNextStep,
      @NonNull TextView tvPhoneStop) {
    this.rootView = rootView;
    this.etActivityChangeAccountCode = etActivityChangeAccountCode;
    this.etActivityChangeAccountCodeNew = etActivityChangeAccountCodeNew;
    this.etActivityChangeAccountPhone = etActivityChangeAccountPhone;
    this.etActivityChangeAccountPhoneNew = etActivityChangeAccountPhoneNew;
    this.ivActivityChangeAccountBack = ivActivityChangeAccountBack;
    this.ivChangeAccountPhoneClear = ivChangeAccountPhoneClear;
    this.layoutChangedAccountNewPhone = layoutChangedAccountNewPhone;
    this.layoutChangedAccountOldPhone = layoutChangedAccountOldPhone;
    this.llChangedAccountOldPhone = llChangedAccountOldPhone;
    this.tvActivityChangeAccountTitle = tvActivityChangeAccountTitle;
    this.tvActivityChangeCommit = tvActivityChangeCommit;
    this.tvActivityChangeGetCode = tvActivityChangeGetCode;
    this.tvActivityChangeGetCodeNew = tvActivityChangeGetCodeNew;
    this.tvActivityChangeNextStep = tvActivityChangeNextStep;
    this.tvPhoneStop = tvPhoneStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. Passing false here and attaching
    // below keeps inflation and attachment as separate steps.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The fifteen lookups stop at the first gap. If the first five are found and the clear image
    // is missing, the error names iv_change_account_phone_clear, and the nine views after it are
    // never checked.
    missingId: {
      id = R.id.et_activity_change_account_code;
      EditText etActivityChangeAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAccountCode == null) {
        break missingId;
      }

      id = R.id.et_activity_change_account_code_new;
      EditText etActivityChangeAccountCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAccountCodeNew == null) {
        break missingId;
      }

      id = R.id.et_activity_change_account_phone;
      // The lookup's type follows the field's type, so this resolves to a TextView and not an
      // EditText.
      TextView etActivityChangeAccountPhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAccountPhone == null) {
        break missingId;
      }

      id = R.id.et_activity_change_account_phone_new;
      EditText etActivityChangeAccountPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAccountPhoneNew == null) {
        break missingId;
      }

      id = R.id.iv_activity_change_account_back;
      ImageView ivActivityChangeAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityChangeAccountBack == null) {
        break missingId;
      }

      id = R.id.iv_change_account_phone_clear;
      ImageView ivChangeAccountPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAccountPhoneClear == null) {
        break missingId;
      }

      id = R.id.layout_changed_account_new_phone;
      ConstraintLayout layoutChangedAccountNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangedAccountNewPhone == null) {
        break missingId;
      }

      id = R.id.layout_changed_account_old_phone;
      ConstraintLayout layoutChangedAccountOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangedAccountOldPhone == null) {
        break missingId;
      }

      id = R.id.ll_changed_account_old_phone;
      LinearLayout llChangedAccountOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (llChangedAccountOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_account_title;
      TextView tvActivityChangeAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_commit;
      TextView tvActivityChangeCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeCommit == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_get_code;
      TextView tvActivityChangeGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeGetCode == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_get_code_new;
      TextView tvActivityChangeGetCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeGetCodeNew == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_next_step;
      TextView tvActivityChangeNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeNextStep == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and the lookup uses it exactly as
      // declared.
      id = R.id.tvPhoneStop;
      TextView tvPhoneStop = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneStop == null) {
        break missingId;
      }

      // This is reached only after all fifteen views were found, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityChangeAccountBinding((FrameLayout) rootView, etActivityChangeAccountCode,
          etActivityChangeAccountCodeNew, etActivityChangeAccountPhone,
          etActivityChangeAccountPhoneNew, ivActivityChangeAccountBack, ivChangeAccountPhoneClear,
          layoutChangedAccountNewPhone, layoutChangedAccountOldPhone, llChangedAccountOldPhone,
          tvActivityChangeAccountTitle, tvActivityChangeCommit, tvActivityChangeGetCode,
          tvActivityChangeGetCodeNew, tvActivityChangeNextStep, tvPhoneStop);
    }
    // The numeric id becomes a full resource name. For example, a missing commit action gives a
    // message ending in ":id/tv_activity_change_commit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
