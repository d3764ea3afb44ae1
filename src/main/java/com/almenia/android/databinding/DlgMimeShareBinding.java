/*
 * Ties the views of the dlg_mime_share layout, whose root is a DialogCardLayout, to final fields.
 * Both inflate overloads pass the built root to bind. bind looks up the three required descendants
 * in order and throws for the first missing one; otherwise it gives every reference to the private
 * constructor. The root is held as both rootView and flDlgMimeShareRoot.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgMimeShareBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final DialogCardLayout flDlgMimeShareRoot;

  @NonNull
  public final LinearLayout llDlgMimeShareMain;

  @NonNull
  public final RecyclerView rvDlgMimeShareList;

  @NonNull
  public final TextView tvDlgMimeShareCancel;

  @NonNull
  public static DlgMimeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMimeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets it set the root's layout params; addView below
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_mime_share, parent, false);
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
   * Called only by bind, once all three views are known to exist.
   */
  private DlgMimeShareBinding(@NonNull DialogCardLayout rootView,
      @NonNull DialogCardLayout flDlgMimeShareRoot, @NonNull LinearLayout llDlgMimeShareMain,
      @NonNull RecyclerView rvDlgMimeShareList, @NonNull TextView tvDlgMimeShareCancel) {
    this.rootView = rootView;
    this.flDlgMimeShareRoot = flDlgMimeShareRoot;
    this.llDlgMimeShareMain = llDlgMimeShareMain;
    this.rvDlgMimeShareList = rvDlgMimeShareList;
    this.tvDlgMimeShareCancel = tvDlgMimeShareCancel;
  }

  @NonNull
  public static DlgMimeShareBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out early, keeping in id the view that was missing.
    missingId: {
      // A root of another type throws ClassCastException here, before any lookup runs.
      DialogCardLayout flDlgMimeShareRoot = (DialogCardLayout) rootView;

      id = R.id.ll_dlg_mime_share_main;
      LinearLayout llDlgMimeShareMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgMimeShareMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_mime_share_list;
      RecyclerView rvDlgMimeShareList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgMimeShareList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_mime_share_cancel;
      TextView tvDlgMimeShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgMimeShareCancel == null) {
        break missingId;
      }

      return new DlgMimeShareBinding((DialogCardLayout) rootView, flDlgMimeShareRoot,
          llDlgMimeShareMain, rvDlgMimeShareList, tvDlgMimeShareCancel);
    }
    // If the list view is found but tv_dlg_mime_share_cancel is not, id holds
    // R.id.tv_dlg_mime_share_cancel and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
