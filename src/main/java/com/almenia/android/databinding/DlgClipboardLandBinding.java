/*
 * Exposes the views of the dlg_clipboard_land layout, which uses the same view ids as
 * dlg_clipboard, but its root is a plain FrameLayout instead of a DialogCardLayout. The fields
 * mirror DlgClipboardBinding, so code that fills one binding can fill the other by the same names.
 * bind checks the children in order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgClipboardLandBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view is stored in flDlgClipboardRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgClipboardMain;

  @NonNull
  public final FrameLayout flDlgClipboardRoot;

  @NonNull
  public final ImageView ivDlgClipboardClearEmpty;

  @NonNull
  public final ImageView ivDlgClipboardClose;

  @NonNull
  public final RecyclerView rvDlgClipboard;

  @NonNull
  public final TextView tvDlgClipboardTitleClose;

  /**
   * Private, so only bind creates instances, after every view is known to be non-null.
   */
  private DlgClipboardLandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgClipboardMain, @NonNull FrameLayout flDlgClipboardRoot,
      @NonNull ImageView ivDlgClipboardClearEmpty, @NonNull ImageView ivDlgClipboardClose,
      @NonNull RecyclerView rvDlgClipboard, @NonNull TextView tvDlgClipboardTitleClose) {
    this.rootView = rootView;
    this.flDlgClipboardMain = flDlgClipboardMain;
    this.flDlgClipboardRoot = flDlgClipboardRoot;
    this.ivDlgClipboardClearEmpty = ivDlgClipboardClearEmpty;
    this.ivDlgClipboardClose = ivDlgClipboardClose;
    this.rvDlgClipboard = rvDlgClipboard;
    this.tvDlgClipboardTitleClose = tvDlgClipboardTitleClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgClipboardLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClipboardLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dlg_clipboard_land, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClipboardLandBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.fl_dlg_clipboard_main;
      FrameLayout flDlgClipboardMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgClipboardMain == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, once fl_dlg_clipboard_main has been
      // found.
      FrameLayout flDlgClipboardRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_clipboard_clear_empty;
      ImageView ivDlgClipboardClearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClipboardClearEmpty == null) {
        break missingId;
      }

      id = R.id.iv_dlg_clipboard_close;
      ImageView ivDlgClipboardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgClipboardClose == null) {
        break missingId;
      }

      id = R.id.rv_dlg_clipboard;
      RecyclerView rvDlgClipboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgClipboard == null) {
        break missingId;
      }

      id = R.id.tv_dlg_clipboard_title_close;
      TextView tvDlgClipboardTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgClipboardTitleClose == null) {
        break missingId;
      }

      return new DlgClipboardLandBinding((FrameLayout) rootView, flDlgClipboardMain,
          flDlgClipboardRoot, ivDlgClipboardClearEmpty, ivDlgClipboardClose, rvDlgClipboard,
          tvDlgClipboardTitleClose);
    }
    // Only a break leads here. For example, a missing iv_dlg_clipboard_close leaves that id set
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
