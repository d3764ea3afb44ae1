/*
 * Ties the views of the dlg_login_record_del layout to final fields: a FrameLayout root, an inner
 * FrameLayout, a close image and four text views. Both inflate overloads build the layout and pass
 * its root to bind. bind searches for the six descendants one at a time and throws on the first
 * null, naming it; only when all six are found does it call the private constructor. The root is
 * kept both as rootView and as flDlgLoginRecordRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgLoginRecordDelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgLoginRecordMain;

  /**
   * Holds the root view itself, the same reference getRoot returns.
   */
  @NonNull
  public final FrameLayout flDlgLoginRecordRoot;

  @NonNull
  public final ImageView ivDlgLoginRecordClose;

  @NonNull
  public final TextView tvDlgLoginRecordCancel;

  @NonNull
  public final TextView tvDlgLoginRecordConfirm;

  @NonNull
  public final TextView tvDlgLoginRecordContent;

  @NonNull
  public final TextView tvDlgLoginRecordTitle;

  @NonNull
  public static DlgLoginRecordDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLoginRecordDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attachToRoot is false; the root is attached
    // separately only when attachToParent is true, and a parent is then required.
    View root = inflater.inflate(R.layout.dlg_login_record_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind calls this, so no field is ever null.
   */
  private DlgLoginRecordDelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgLoginRecordMain, @NonNull FrameLayout flDlgLoginRecordRoot,
      @NonNull ImageView ivDlgLoginRecordClose, @NonNull TextView tvDlgLoginRecordCancel,
      @NonNull TextView tvDlgLoginRecordConfirm, @NonNull TextView tvDlgLoginRecordContent,
      @NonNull TextView tvDlgLoginRecordTitle) {
    this.rootView = rootView;
    this.flDlgLoginRecordMain = flDlgLoginRecordMain;
    this.flDlgLoginRecordRoot = flDlgLoginRecordRoot;
    this.ivDlgLoginRecordClose = ivDlgLoginRecordClose;
    this.tvDlgLoginRecordCancel = tvDlgLoginRecordCancel;
    this.tvDlgLoginRecordConfirm = tvDlgLoginRecordConfirm;
    this.tvDlgLoginRecordContent = tvDlgLoginRecordContent;
    this.tvDlgLoginRecordTitle = tvDlgLoginRecordTitle;
  }

  @NonNull
  public static DlgLoginRecordDelBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in a fixed order: the inner frame, then the close image, then the four text
    // views; id always holds the id being searched, so a break carries it to the throw.
    missingId: {
      id = R.id.fl_dlg_login_record_main;
      FrameLayout flDlgLoginRecordMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgLoginRecordMain == null) {
        break missingId;
      }

      // Cast from the root without a search, leaving id as it was; a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flDlgLoginRecordRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_login_record_close;
      ImageView ivDlgLoginRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgLoginRecordClose == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_record_cancel;
      TextView tvDlgLoginRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginRecordCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_record_confirm;
      TextView tvDlgLoginRecordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginRecordConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dlg_login_record_content;
      TextView tvDlgLoginRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginRecordContent == null) {
        break missingId;
      }

      // Last lookup; after it all six found references are non-null, matching the @NonNull fields.
      id = R.id.tv_dlg_login_record_title;
      TextView tvDlgLoginRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgLoginRecordTitle == null) {
        break missingId;
      }

      return new DlgLoginRecordDelBinding((FrameLayout) rootView, flDlgLoginRecordMain,
          flDlgLoginRecordRoot, ivDlgLoginRecordClose, tvDlgLoginRecordCancel,
          tvDlgLoginRecordConfirm, tvDlgLoginRecordContent, tvDlgLoginRecordTitle);
    }
    // If the inner frame and close image are found but tv_dlg_login_record_cancel is not, id is
    // R.id.tv_dlg_login_record_cancel and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
