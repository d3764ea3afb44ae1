/*
 * Holds typed references to a dialog layout with an inner FrameLayout and two labels,
 * tvDlgTimeoutExit and tvDlgTimeoutGoon, with the FrameLayout root also exposed as
 * flDlgTimeoutRoot. Both inflate overloads end in bind, which looks up the children by id and
 * throws on the first missing one.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgTimeOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgTimeoutMain;

  @NonNull
  public final FrameLayout flDlgTimeoutRoot;

  @NonNull
  public final TextView tvDlgTimeoutExit;

  @NonNull
  public final TextView tvDlgTimeoutGoon;

  private DlgTimeOutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgTimeoutMain,
      @NonNull FrameLayout flDlgTimeoutRoot, @NonNull TextView tvDlgTimeoutExit,
      @NonNull TextView tvDlgTimeoutGoon) {
    this.rootView = rootView;
    this.flDlgTimeoutMain = flDlgTimeoutMain;
    this.flDlgTimeoutRoot = flDlgTimeoutRoot;
    this.tvDlgTimeoutExit = tvDlgTimeoutExit;
    this.tvDlgTimeoutGoon = tvDlgTimeoutGoon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it. The addView below adds it only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgTimeOutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_dlg_timeout_main;
      // This lookup runs before the root cast, so if this view is missing the id error is thrown
      // even for a root of the wrong type.
      FrameLayout flDlgTimeoutMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgTimeoutMain == null) {
        break missingId;
      }

      // The root doubles as flDlgTimeoutRoot, the same object getRoot() returns; a non-FrameLayout
      // root throws ClassCastException here.
      FrameLayout flDlgTimeoutRoot = (FrameLayout) rootView;

      // The first null lookup leaves id pointing at it. If only the exit label is missing,
      // tvDlgTimeoutGoon is never looked up and the message names tv_dlg_timeout_exit.
      id = R.id.tv_dlg_timeout_exit;
      TextView tvDlgTimeoutExit = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTimeoutExit == null) {
        break missingId;
      }

      id = R.id.tv_dlg_timeout_goon;
      TextView tvDlgTimeoutGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgTimeoutGoon == null) {
        break missingId;
      }

      return new DlgTimeOutBinding((FrameLayout) rootView, flDlgTimeoutMain, flDlgTimeoutRoot,
          tvDlgTimeoutExit, tvDlgTimeoutGoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
