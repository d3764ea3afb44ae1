/*
 * Inflates the file-type list row layout and binds its FrameLayout root, an icon ImageView, and
 * two TextViews for the name and the upload text. Both inflate overloads pass the unattached root
 * to bind, which checks the three child IDs in turn and throws on the first missing one. After
 * that, every field is non-null and refers to a view inside the same root.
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

public final class FileTypeListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFileTypeListItemIcon;

  @NonNull
  public final TextView tvFileTypeListItemName;

  @NonNull
  public final TextView tvFileTypeListItemUpload;

  @NonNull
  public static FileTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root and not the parent, so bind always gets this
    // layout's root; parent serves only for layout params unless attaching is asked for, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.file_type_list_item, parent, false);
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

  private FileTypeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFileTypeListItemIcon, @NonNull TextView tvFileTypeListItemName,
      @NonNull TextView tvFileTypeListItemUpload) {
    this.rootView = rootView;
    this.ivFileTypeListItemIcon = ivFileTypeListItemIcon;
    this.tvFileTypeListItemName = tvFileTypeListItemName;
    this.tvFileTypeListItemUpload = tvFileTypeListItemUpload;
  }

  @NonNull
  public static FileTypeListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order icon, name, upload; if the name and upload views are both
      // missing, the exception names tv_file_type_list_item_name and the upload lookup never runs.
      id = R.id.iv_file_type_list_item_icon;
      ImageView ivFileTypeListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFileTypeListItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_type_list_item_name;
      TextView tvFileTypeListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeListItemName == null) {
        break missingId;
      }

      id = R.id.tv_file_type_list_item_upload;
      TextView tvFileTypeListItemUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeListItemUpload == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new FileTypeListItemBinding((FrameLayout) rootView, ivFileTypeListItemIcon,
          tvFileTypeListItemName, tvFileTypeListItemUpload);
    }
    // getResourceName turns the integer ID from the last lookup attempted into a readable name of
    // the form package:type/entry, which is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
