/*
 * Binds the dlg_anti_fraud layout to typed fields: a FrameLayout root and main FrameLayout, three
 * ImageViews, a LinearLayout and a TextView. inflate creates the view tree and hands its root to
 * bind, which finds every child by id and constructs the binding only if all are present. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgAntiFraudBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgAntiFraudMain;

  @NonNull
  public final FrameLayout flDlgAntiFraudRoot;

  @NonNull
  public final ImageView ivDlgAntiFraudClose;

  @NonNull
  public final ImageView ivDlgAntiFraudMain;

  @NonNull
  public final ImageView ivDlgAntiFraudTodayNoTip;

  @NonNull
  public final LinearLayout llDlgAntiFraudTodayNoTip;

  @NonNull
  public final TextView tvDlgAntiFraudClose;

  /**
   * Private, so bind is the only way to build an instance and every field is non-null once set.
   */
  private DlgAntiFraudBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgAntiFraudMain,
      @NonNull FrameLayout flDlgAntiFraudRoot, @NonNull ImageView ivDlgAntiFraudClose,
      @NonNull ImageView ivDlgAntiFraudMain, @NonNull ImageView ivDlgAntiFraudTodayNoTip,
      @NonNull LinearLayout llDlgAntiFraudTodayNoTip, @NonNull TextView tvDlgAntiFraudClose) {
    this.rootView = rootView;
    this.flDlgAntiFraudMain = flDlgAntiFraudMain;
    this.flDlgAntiFraudRoot = flDlgAntiFraudRoot;
    this.ivDlgAntiFraudClose = ivDlgAntiFraudClose;
    this.ivDlgAntiFraudMain = ivDlgAntiFraudMain;
    this.ivDlgAntiFraudTodayNoTip = ivDlgAntiFraudTodayNoTip;
    this.llDlgAntiFraudTodayNoTip = llDlgAntiFraudTodayNoTip;
    this.tvDlgAntiFraudClose = tvDlgAntiFraudClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAntiFraudBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the layout's root element are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAntiFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_anti_fraud, parent, false);
    // Attaching is done here rather than by the inflater, which always received false, so the
    // binding wraps the layout root either way; parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAntiFraudBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any lookup returns null, the break skips the constructor call and control falls to the
    // error path with id naming that view. The searches run in field order, so with several views
    // missing the first, such as fl_dlg_anti_fraud_main, is the one reported.
    missingId: {
      id = R.id.fl_dlg_anti_fraud_main;
      FrameLayout flDlgAntiFraudMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgAntiFraudMain == null) {
        break missingId;
      }

      // The root is cast, not searched, as findChildViewById only looks below the root; a root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout flDlgAntiFraudRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_anti_fraud_close;
      ImageView ivDlgAntiFraudClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAntiFraudClose == null) {
        break missingId;
      }

      id = R.id.iv_dlg_anti_fraud_main;
      ImageView ivDlgAntiFraudMain = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAntiFraudMain == null) {
        break missingId;
      }

      id = R.id.iv_dlg_anti_fraud_today_no_tip;
      ImageView ivDlgAntiFraudTodayNoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAntiFraudTodayNoTip == null) {
        break missingId;
      }

      id = R.id.ll_dlg_anti_fraud_today_no_tip;
      LinearLayout llDlgAntiFraudTodayNoTip = ViewBindings.findChildViewById(rootView, id);
      if (llDlgAntiFraudTodayNoTip == null) {
        break missingId;
      }

      id = R.id.tv_dlg_anti_fraud_close;
      TextView tvDlgAntiFraudClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAntiFraudClose == null) {
        break missingId;
      }

      return new DlgAntiFraudBinding((FrameLayout) rootView, flDlgAntiFraudMain, flDlgAntiFraudRoot,
          ivDlgAntiFraudClose, ivDlgAntiFraudMain, ivDlgAntiFraudTodayNoTip, llDlgAntiFraudTodayNoTip,
          tvDlgAntiFraudClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
