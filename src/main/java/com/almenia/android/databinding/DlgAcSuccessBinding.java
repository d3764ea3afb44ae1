/*
 * Binds the five views of the dlg_ac_success layout to final typed fields: a FrameLayout root and
 * four children. The inflate methods build the tree and pass it to bind. bind fetches each child
 * in turn and returns an instance only when all four are present; otherwise it throws, naming the
 * resource of the first missing view.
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

public final class DlgAcSuccessBinding implements ViewBinding {
  /**
   * Same object as flDlgAcSuccessRoot; bind fills both from a single cast of the view it receives.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgAcSuccessRoot;

  @NonNull
  public final ImageView ivDlgAcSuccessClose;

  /**
   * Bound as a TextView despite the iv prefix, so casting it to ImageView at a call site would
   * throw.
   */
  @NonNull
  public final TextView ivDlgAcSuccessOk;

  @NonNull
  public final LinearLayout llDlgAcSuccessMain;

  @NonNull
  public final TextView tvDlgAcSuccessOrderid;

  private DlgAcSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgAcSuccessRoot, @NonNull ImageView ivDlgAcSuccessClose,
      @NonNull TextView ivDlgAcSuccessOk, @NonNull LinearLayout llDlgAcSuccessMain,
      @NonNull TextView tvDlgAcSuccessOrderid) {
    this.rootView = rootView;
    this.flDlgAcSuccessRoot = flDlgAcSuccessRoot;
    this.ivDlgAcSuccessClose = ivDlgAcSuccessClose;
    this.ivDlgAcSuccessOk = ivDlgAcSuccessOk;
    this.llDlgAcSuccessMain = llDlgAcSuccessMain;
    this.tvDlgAcSuccessOrderid = tvDlgAcSuccessOrderid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAcSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. When attachToParent is true it must be
   * non-null, because the root is then added with addView.
   */
  @NonNull
  public static DlgAcSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_ac_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAcSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a FrameLayout, or this cast throws ClassCastException before any child is
      // looked up.
      FrameLayout flDlgAcSuccessRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_ac_success_close;
      ImageView ivDlgAcSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAcSuccessClose == null) {
        break missingId;
      }

      // The result is assigned to a TextView, so a view under this id of another class fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.iv_dlg_ac_success_ok;
      TextView ivDlgAcSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAcSuccessOk == null) {
        break missingId;
      }

      id = R.id.ll_dlg_ac_success_main;
      LinearLayout llDlgAcSuccessMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgAcSuccessMain == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ac_success_orderid;
      TextView tvDlgAcSuccessOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAcSuccessOrderid == null) {
        break missingId;
      }

      return new DlgAcSuccessBinding((FrameLayout) rootView, flDlgAcSuccessRoot, ivDlgAcSuccessClose,
          ivDlgAcSuccessOk, llDlgAcSuccessMain, tvDlgAcSuccessOrderid);
    }
    // Reached only through a break, when id holds the first missing child's id. For example, it
    // holds R.id.ll_dlg_ac_success_main when close and ok were found but the main container was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
