/*
 * Binds the fourteen child views of the activity_phone_stop layout, whose root is a FrameLayout,
 * to public final fields. Both inflate overloads inflate that layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and then either builds the binding through the
 * private constructor or throws, naming the first id not found. After that, callers use getRoot
 * and the fields as direct references, which stay fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityPhoneStopBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etActivityChangeAccountCodeNew;

  @NonNull
  public final EditText etActivityChangeAccountPhoneNew;

  @NonNull
  public final EditText etActivityPhoneStopPhone;

  @NonNull
  public final EditText etActivityPhoneStopPsd;

  /**
   * Its resource id is R.id.flOld, spelled exactly like the field rather than in the snake case
   * the other ids use.
   */
  @NonNull
  public final FrameLayout flOld;

  @NonNull
  public final ImageView ivActivityPhoneStopBack;

  @NonNull
  public final ImageView ivActivityPhoneStopHideOrShowPsd;

  @NonNull
  public final ImageView ivChangeAccountPhoneClear;

  /**
   * Typed as ConstraintLayout, so the layout element with this id must be a ConstraintLayout or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout layoutChangedAccountNewPhone;

  @NonNull
  public final TextView tvActivityChangeCommit;

  @NonNull
  public final TextView tvActivityChangeGetCodeNew;

  @NonNull
  public final TextView tvActivityPhoneStopConfirm;

  @NonNull
  public final TextView tvActivityPhoneStopTitle1;

  @NonNull
  public final TextView tvActivityPhoneStopTitle2;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private ActivityPhoneStopBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etActivityChangeAccountCodeNew,
      @NonNull EditText etActivityChangeAccountPhoneNew, @NonNull EditText etActivityPhoneStopPhone,
      @NonNull EditText etActivityPhoneStopPsd, @NonNull FrameLayout flOld,
      @NonNull ImageView ivActivityPhoneStopBack, @NonNull ImageView ivActivityPhoneStopHideOrShowPsd,
      @NonNull ImageView ivChangeAccountPhoneClear,
      @NonNull ConstraintLayout layoutChangedAccountNewPhone,
      @NonNull TextView tvActivityChangeCommit, @NonNull TextView tvActivityChangeGetCodeNew,
      @NonNull TextView tvActivityPhoneStopConfirm, @NonNull TextView tvActivityPhoneStopTitle1,
      @NonNull TextView tvActivityPhoneStopTitle2) {
    this.rootView = rootView;
    this.etActivityChangeAccountCodeNew = etActivityChangeAccountCodeNew;
    this.etActivityChangeAccountPhoneNew = etActivityChangeAccountPhoneNew;
    this.etActivityPhoneStopPhone = etActivityPhoneStopPhone;
    this.etActivityPhoneStopPsd = etActivityPhoneStopPsd;
    this.flOld = flOld;
    this.ivActivityPhoneStopBack = ivActivityPhoneStopBack;
    this.ivActivityPhoneStopHideOrShowPsd = ivActivityPhoneStopHideOrShowPsd;
    this.ivChangeAccountPhoneClear = ivChangeAccountPhoneClear;
    this.layoutChangedAccountNewPhone = layoutChangedAccountNewPhone;
    this.tvActivityChangeCommit = tvActivityChangeCommit;
    this.tvActivityChangeGetCodeNew = tvActivityChangeGetCodeNew;
    this.tvActivityPhoneStopConfirm = tvActivityPhoneStopConfirm;
    this.tvActivityPhoneStopTitle1 = tvActivityPhoneStopTitle1;
    this.tvActivityPhoneStopTitle2 = tvActivityPhoneStopTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   */
  @NonNull
  public static ActivityPhoneStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below because inflate with true would return parent instead of
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_phone_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw, so inflation of a layout lacking one of the fourteen ids
    // never yields a binding.
    return bind(root);
  }

  /**
   * Order matters only for the error: the check sequence decides which id the exception reports
   * when more than one view is absent.
   */
  @NonNull
  public static ActivityPhoneStopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First lookup; if this id is absent, the message names et_activity_change_account_code_new
      // whatever else is missing.
      id = R.id.et_activity_change_account_code_new;
      EditText etActivityChangeAccountCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAccountCodeNew == null) {
        break missingId;
      }

      id = R.id.et_activity_change_account_phone_new;
      EditText etActivityChangeAccountPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (etActivityChangeAccountPhoneNew == null) {
        break missingId;
      }

      id = R.id.et_activity_phone_stop_phone;
      EditText etActivityPhoneStopPhone = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPhoneStopPhone == null) {
        break missingId;
      }

      id = R.id.et_activity_phone_stop_psd;
      EditText etActivityPhoneStopPsd = ViewBindings.findChildViewById(rootView, id);
      if (etActivityPhoneStopPsd == null) {
        break missingId;
      }

      // Uses the id flOld as written; the result must be a FrameLayout for the assignment to hold.
      id = R.id.flOld;
      FrameLayout flOld = ViewBindings.findChildViewById(rootView, id);
      if (flOld == null) {
        break missingId;
      }

      id = R.id.iv_activity_phone_stop_back;
      ImageView ivActivityPhoneStopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoneStopBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_phone_stop_hide_or_show_psd;
      ImageView ivActivityPhoneStopHideOrShowPsd = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoneStopHideOrShowPsd == null) {
        break missingId;
      }

      id = R.id.iv_change_account_phone_clear;
      ImageView ivChangeAccountPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAccountPhoneClear == null) {
        break missingId;
      }

      // The only ConstraintLayout lookup; an element of another class under this id would fail on
      // assignment rather than reach the null check.
      id = R.id.layout_changed_account_new_phone;
      ConstraintLayout layoutChangedAccountNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangedAccountNewPhone == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_commit;
      TextView tvActivityChangeCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeCommit == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_get_code_new;
      TextView tvActivityChangeGetCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeGetCodeNew == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_stop_confirm;
      TextView tvActivityPhoneStopConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneStopConfirm == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_stop_title1;
      TextView tvActivityPhoneStopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneStopTitle1 == null) {
        break missingId;
      }

      // Last check; passing it means all fourteen lookups returned views.
      id = R.id.tv_activity_phone_stop_title2;
      TextView tvActivityPhoneStopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneStopTitle2 == null) {
        break missingId;
      }

      // The FrameLayout cast applies to rootView itself, which was never checked by the lookups
      // above.
      return new ActivityPhoneStopBinding((FrameLayout) rootView, etActivityChangeAccountCodeNew,
          etActivityChangeAccountPhoneNew, etActivityPhoneStopPhone, etActivityPhoneStopPsd, flOld,
          ivActivityPhoneStopBack, ivActivityPhoneStopHideOrShowPsd, ivChangeAccountPhoneClear,
          layoutChangedAccountNewPhone, tvActivityChangeCommit, tvActivityChangeGetCodeNew,
          tvActivityPhoneStopConfirm, tvActivityPhoneStopTitle1, tvActivityPhoneStopTitle2);
    }
    // id still holds the value from the lookup that failed, so the name here matches the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch it see a message prefixed with
    // Missing required view with ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
