/*
 * Inflates or wraps the item_batch_resolution_2k layout and exposes its check mark image, two text
 * views and the nested viewResolution LinearLayout as final fields. inflate always hands the
 * layout's own root to bind. bind resolves each id below that root in a fixed order, then either
 * builds the holder or throws a NullPointerException naming the first absent id. getRoot returns
 * the outer LinearLayout, which is a different object from viewResolution.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemBatchResolution2kBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResolutionChecked;

  @NonNull
  public final TextView tvResolutionDes;

  @NonNull
  public final TextView tvResolutionTitle;

  @NonNull
  public final LinearLayout viewResolution;

  private ItemBatchResolution2kBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResolutionChecked, @NonNull TextView tvResolutionDes,
      @NonNull TextView tvResolutionTitle, @NonNull LinearLayout viewResolution) {
    this.rootView = rootView;
    this.ivResolutionChecked = ivResolutionChecked;
    this.tvResolutionDes = tvResolutionDes;
    this.tvResolutionTitle = tvResolutionTitle;
    this.viewResolution = viewResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchResolution2kBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchResolution2kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_resolution_2k, parent, false);
    if (attachToParent) {
      // The view is attached here rather than through inflate so that root stays the layout's top
      // view. A null parent with attachToParent true throws from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchResolution2kBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // findChildViewById searches the descendants of rootView, so an id on the root itself is not
    // matched. For example, if iv_resolution_checked is found but tv_resolution_des is not, id
    // holds R.id.tv_resolution_des when the block is left, and the message names that id.
    missingId: {
      id = R.id.iv_resolution_checked;
      ImageView ivResolutionChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivResolutionChecked == null) {
        break missingId;
      }

      id = R.id.tv_resolution_des;
      TextView tvResolutionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionDes == null) {
        break missingId;
      }

      id = R.id.tv_resolution_title;
      TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      id = R.id.view_resolution;
      LinearLayout viewResolution = ViewBindings.findChildViewById(rootView, id);
      if (viewResolution == null) {
        break missingId;
      }

      // The outer root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemBatchResolution2kBinding((LinearLayout) rootView, ivResolutionChecked,
          tvResolutionDes, tvResolutionTitle, viewResolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
