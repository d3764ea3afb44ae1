/*
 * Ties the views of the dlg_login_question layout, whose root is a DialogCardLayout, to final
 * fields. Inflation always ends in bind, which looks up the three required descendants in order.
 * It throws for the first absent one, naming it; otherwise it builds the binding. The root
 * reference is stored twice: as rootView for getRoot() and as flDlgLoginQuestionRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgLoginQuestionBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgLoginQuestionPhoneStop;

  /**
   * The same object as rootView, cast in bind rather than found by id.
   */
  @NonNull
  public final DialogCardLayout flDlgLoginQuestionRoot;

  @NonNull
  public final LinearLayout llDlgLoginQuestionMain;

  @NonNull
  public final TextView tvDlgLoginQuestionForgotPsd;

  @NonNull
  public static DlgLoginQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoginQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; addView then
    // attaches the root and requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_login_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so a binding exists only after bind has checked all three views.
   */
  private DlgLoginQuestionBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgLoginQuestionPhoneStop,
      @NonNull DialogCardLayout flDlgLoginQuestionRoot,
      @NonNull LinearLayout llDlgLoginQuestionMain,
      @NonNull TextView tvDlgLoginQuestionForgotPsd) {
    this.rootView = rootView;
    this.flDlgLoginQuestionPhoneStop = flDlgLoginQuestionPhoneStop;
    this.flDlgLoginQuestionRoot = flDlgLoginQuestionRoot;
    this.llDlgLoginQuestionMain = llDlgLoginQuestionMain;
    this.tvDlgLoginQuestionForgotPsd = tvDlgLoginQuestionForgotPsd;
  }

  @NonNull
  public static DlgLoginQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below, with id naming the view being sought.
    missingId: {
      id = R.id.fl_dlg_login_question_phone_stop;
      FrameLayout flDlgLoginQuestionPhoneStop = ViewBindings.findChildViewById(rootView, id);
      if (flDlgLoginQuestionPhoneStop == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is of another
      // type.
      DialogCardLayout flDlgLoginQuestionRoot = (DialogCardLayout) rootView;

      id = R.id.ll_dlg_login_question_main;
      LinearLayout llDlgLoginQuestionMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgLoginQuestionMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_question_forgot_psd;
      TextView tvDlgLoginQuestionForgotPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginQuestionForgotPsd == null) {
        break missingId;
      }

      return new DlgLoginQuestionBinding((DialogCardLayout) rootView, flDlgLoginQuestionPhoneStop,
          flDlgLoginQuestionRoot, llDlgLoginQuestionMain, tvDlgLoginQuestionForgotPsd);
    }
    // If ll_dlg_login_question_main is the first lookup to return null, id still holds
    // R.id.ll_dlg_login_question_main and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
