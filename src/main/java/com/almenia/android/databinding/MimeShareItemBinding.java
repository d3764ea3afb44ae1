/*
 * Inflates or wraps the mime_share_item layout and keeps typed references to its FrameLayout root,
 * logo ImageView and name TextView. Both inflate overloads end in bind. bind is the only caller of
 * the private constructor, so every instance holds non-null views.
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

public final class MimeShareItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMimeShareItemLogo;

  @NonNull
  public final TextView tvMimeShareItemName;

  private MimeShareItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMimeShareItemLogo, @NonNull TextView tvMimeShareItemName) {
    this.rootView = rootView;
    this.ivMimeShareItemLogo = ivMimeShareItemLogo;
    this.tvMimeShareItemName = tvMimeShareItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimeShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimeShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view. Attaching happens below, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mime_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimeShareItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out leaves it naming the first missing view.
    // If the logo is found but the name is absent, the message reports tv_mime_share_item_name.
    missingId: {
      id = R.id.iv_mime_share_item_logo;
      ImageView ivMimeShareItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeShareItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_mime_share_item_name;
      TextView tvMimeShareItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeShareItemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast with a ClassCastException.
      return new MimeShareItemBinding((FrameLayout) rootView, ivMimeShareItemLogo,
          tvMimeShareItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
