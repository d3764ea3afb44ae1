/*
 * Binds the mime_item layout, a FrameLayout root holding an ImageView and a TextView, both
 * required. inflate produces the tree and defers to bind, which looks the two ids up in order. It
 * stops at the first one missing and reports it by resource name in a NullPointerException.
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

public final class MimeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMimeItemIcon;

  /**
   * Declared TextView, so the layout's view under iv_mime_item_text must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView ivMimeItemText;

  @NonNull
  public static MimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mime_item, parent, false);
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

  private MimeItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMimeItemIcon,
      @NonNull TextView ivMimeItemText) {
    this.rootView = rootView;
    this.ivMimeItemIcon = ivMimeItemIcon;
    this.ivMimeItemText = ivMimeItemText;
  }

  @NonNull
  public static MimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the view that failed; for
      // example, if only the text view is missing, the message names iv_mime_item_text.
      id = R.id.iv_mime_item_icon;
      ImageView ivMimeItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_mime_item_text;
      TextView ivMimeItemText = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeItemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MimeItemBinding((FrameLayout) rootView, ivMimeItemIcon, ivMimeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
