/*
 * Inflates the file-type item layout and gathers its FrameLayout root, a logo ImageView and a name
 * TextView into a final object. bind resolves the two child views by ID and throws, naming the
 * first missing one; the constructor is private, so every instance comes from bind and holds
 * non-null views.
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

public final class FileTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFileTypeItemRoot;

  @NonNull
  public final ImageView ivFileTypeItemLogo;

  @NonNull
  public final TextView tvFileTypeItemName;

  @NonNull
  public static FileTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root that bind expects; if
    // attaching is requested it is done by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.file_type_item, parent, false);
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

  private FileTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFileTypeItemRoot, @NonNull ImageView ivFileTypeItemLogo,
      @NonNull TextView tvFileTypeItemName) {
    this.rootView = rootView;
    this.flFileTypeItemRoot = flFileTypeItemRoot;
    this.ivFileTypeItemLogo = ivFileTypeItemLogo;
    this.tvFileTypeItemName = tvFileTypeItemName;
  }

  @NonNull
  public static FileTypeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The layout root is itself the flFileTypeItemRoot view, so it is taken by a cast rather
      // than a lookup; findChildViewById only searches beneath rootView. A root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout flFileTypeItemRoot = (FrameLayout) rootView;

      id = R.id.iv_file_type_item_logo;
      ImageView ivFileTypeItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFileTypeItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_file_type_item_name;
      TextView tvFileTypeItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeItemName == null) {
        break missingId;
      }

      // rootView and flFileTypeItemRoot are the same object, so getRoot and the field give back
      // one view.
      return new FileTypeItemBinding((FrameLayout) rootView, flFileTypeItemRoot, ivFileTypeItemLogo,
          tvFileTypeItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
