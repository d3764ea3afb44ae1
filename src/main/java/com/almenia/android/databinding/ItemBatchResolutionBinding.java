/*
 * Inflates or wraps the item_batch_resolution layout and exposes its check mark image, description
 * text and title text as final fields. inflate always passes the layout's top view to bind. bind
 * finds the three children below it in a fixed order and builds the holder only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the LinearLayout root.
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

public final class ItemBatchResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivResolutionChecked;

  @NonNull
  public final TextView tvResolutionDes;

  @NonNull
  public final TextView tvResolutionTitle;

  private ItemBatchResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivResolutionChecked, @NonNull TextView tvResolutionDes,
      @NonNull TextView tvResolutionTitle) {
    this.rootView = rootView;
    this.ivResolutionChecked = ivResolutionChecked;
    this.tvResolutionDes = tvResolutionDes;
    this.tvResolutionTitle = tvResolutionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBatchResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_batch_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchResolutionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookups run in declaration order and stop at the first null. A layout missing both the
    // description and the title reports only tv_resolution_des.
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

      return new ItemBatchResolutionBinding((LinearLayout) rootView, ivResolutionChecked,
          tvResolutionDes, tvResolutionTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
