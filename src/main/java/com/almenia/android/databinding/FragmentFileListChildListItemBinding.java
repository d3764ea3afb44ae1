/*
 * Binds the five child views of the fragment_file_list_child_list_item layout to public final
 * fields: two ImageViews and three TextViews under a FrameLayout root. Each inflate overload
 * inflates the layout and hands the result to bind, which is also the entry point for an item view
 * that is already inflated. bind resolves the ids in a fixed order and throws on the first one
 * absent, so any instance it returns holds all five views.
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

public final class FragmentFileListChildListItemBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot. Unlike the children, it is never looked up by id
   * and is taken as given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFragmentListChildListItemCover;

  @NonNull
  public final ImageView ivFragmentListChildListItemNext;

  @NonNull
  public final TextView tvFragmentListChildListItemFileName;

  @NonNull
  public final TextView tvFragmentListChildListItemFileSizeOrType;

  @NonNull
  public final TextView tvFragmentListChildListItemUpload;

  private FragmentFileListChildListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFragmentListChildListItemCover,
      @NonNull ImageView ivFragmentListChildListItemNext,
      @NonNull TextView tvFragmentListChildListItemFileName,
      @NonNull TextView tvFragmentListChildListItemFileSizeOrType,
      @NonNull TextView tvFragmentListChildListItemUpload) {
    this.rootView = rootView;
    this.ivFragmentListChildListItemCover = ivFragmentListChildListItemCover;
    this.ivFragmentListChildListItemNext = ivFragmentListChildListItemNext;
    this.tvFragmentListChildListItemFileName = tvFragmentListChildListItemFileName;
    this.tvFragmentListChildListItemFileSizeOrType = tvFragmentListChildListItemFileSizeOrType;
    this.tvFragmentListChildListItemUpload = tvFragmentListChildListItemUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while attaching false lets the inflater size the root from that parent's
    // layout params. The parent can then add the view later, or the flag below adds it now.
    View root = inflater.inflate(R.layout.fragment_file_list_child_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only on one made by inflate above.
   */
  @NonNull
  public static FragmentFileListChildListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    // Ids are checked in the order written. If both the next-arrow ImageView and the upload
    // TextView are missing, the exception names iv_fragment_list_child_list_item_next, because it
    // is checked second.
    missingId: {
      id = R.id.iv_fragment_list_child_list_item_cover;
      ImageView ivFragmentListChildListItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentListChildListItemCover == null) {
        break missingId;
      }

      id = R.id.iv_fragment_list_child_list_item_next;
      ImageView ivFragmentListChildListItemNext = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentListChildListItemNext == null) {
        break missingId;
      }

      id = R.id.tv_fragment_list_child_list_item_file_name;
      TextView tvFragmentListChildListItemFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentListChildListItemFileName == null) {
        break missingId;
      }

      id = R.id.tv_fragment_list_child_list_item_file_size_or_type;
      TextView tvFragmentListChildListItemFileSizeOrType = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentListChildListItemFileSizeOrType == null) {
        break missingId;
      }

      id = R.id.tv_fragment_list_child_list_item_upload;
      TextView tvFragmentListChildListItemUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentListChildListItemUpload == null) {
        break missingId;
      }

      // Casting here means a root of another type throws ClassCastException, not the missing-view
      // exception below.
      return new FragmentFileListChildListItemBinding((FrameLayout) rootView,
          ivFragmentListChildListItemCover, ivFragmentListChildListItemNext,
          tvFragmentListChildListItemFileName, tvFragmentListChildListItemFileSizeOrType,
          tvFragmentListChildListItemUpload);
    }
    // getResourceName gives the full resource name for the id that caused the break, so the
    // exception text points to the exact view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
