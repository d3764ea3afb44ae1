/*
 * Binds the dlg_clipboard_item layout: a FrameLayout root holding the tvDlgClipboardItemCopy and
 * tvDlgClipboardItemText TextViews. bind casts the root, looks up both TextViews, and fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class DlgClipboardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast view as flDlgClipboardItemRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgClipboardItemRoot;

  @NonNull
  public final TextView tvDlgClipboardItemCopy;

  @NonNull
  public final TextView tvDlgClipboardItemText;

  private DlgClipboardItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgClipboardItemRoot, @NonNull TextView tvDlgClipboardItemCopy,
      @NonNull TextView tvDlgClipboardItemText) {
    this.rootView = rootView;
    this.flDlgClipboardItemRoot = flDlgClipboardItemRoot;
    this.tvDlgClipboardItemCopy = tvDlgClipboardItemCopy;
    this.tvDlgClipboardItemText = tvDlgClipboardItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgClipboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgClipboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; the optional attach follows.
    View root = inflater.inflate(R.layout.dlg_clipboard_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgClipboardItemBinding bind(@NonNull View rootView) {
    // Remembers the last id looked up, which the error below reports.
    int id;
    missingId: {
      // Cast first, so a root that is not a FrameLayout throws ClassCastException before either
      // lookup.
      FrameLayout flDlgClipboardItemRoot = (FrameLayout) rootView;

      id = R.id.tv_dlg_clipboard_item_copy;
      TextView tvDlgClipboardItemCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgClipboardItemCopy == null) {
        break missingId;
      }

      id = R.id.tv_dlg_clipboard_item_text;
      TextView tvDlgClipboardItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgClipboardItemText == null) {
        break missingId;
      }

      return new DlgClipboardItemBinding((FrameLayout) rootView, flDlgClipboardItemRoot,
          tvDlgClipboardItemCopy, tvDlgClipboardItemText);
    }
    // Reached only through a break, with id set to the TextView that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
