/*
 * Binds the item_quick_upload_app_list layout and exposes a logo image and three text views under
 * a FrameLayout root. Both inflate overloads build the tree and pass its root to bind. bind looks
 * up the four children in a fixed order and builds the binding through the private constructor
 * once all are found. Callers then use the public fields directly, and nothing in the binding
 * re-resolves or replaces them.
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

public final class ItemQuickUploadAppListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivQuickUploadAppItemLogo;

  @NonNull
  public final TextView tvQuickUploadAppItemName;

  @NonNull
  public final TextView tvQuickUploadAppItemSize;

  @NonNull
  public final TextView tvQuickUploadAppItemUpload;

  @NonNull
  public static ItemQuickUploadAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickUploadAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation, and addView below performs the
    // attach. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_quick_upload_app_list, parent, false);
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

  private ItemQuickUploadAppListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivQuickUploadAppItemLogo,
      @NonNull TextView tvQuickUploadAppItemName, @NonNull TextView tvQuickUploadAppItemSize,
      @NonNull TextView tvQuickUploadAppItemUpload) {
    this.rootView = rootView;
    this.ivQuickUploadAppItemLogo = ivQuickUploadAppItemLogo;
    this.tvQuickUploadAppItemName = tvQuickUploadAppItemName;
    this.tvQuickUploadAppItemSize = tvQuickUploadAppItemSize;
    this.tvQuickUploadAppItemUpload = tvQuickUploadAppItemUpload;
  }

  @NonNull
  public static ItemQuickUploadAppListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // Lookups run logo, name, size, upload. If both size and upload are absent, only size is
      // reported, because the labeled break leaves the block at the first miss.
      id = R.id.iv_quick_upload_app_item_logo;
      ImageView ivQuickUploadAppItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickUploadAppItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_quick_upload_app_item_name;
      TextView tvQuickUploadAppItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickUploadAppItemName == null) {
        break missingId;
      }

      id = R.id.tv_quick_upload_app_item_size;
      TextView tvQuickUploadAppItemSize = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickUploadAppItemSize == null) {
        break missingId;
      }

      id = R.id.tv_quick_upload_app_item_upload;
      TextView tvQuickUploadAppItemUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickUploadAppItemUpload == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast needs the inflated root to be a
      // FrameLayout, otherwise ClassCastException is thrown.
      return new ItemQuickUploadAppListBinding((FrameLayout) rootView,
          ivQuickUploadAppItemLogo,
          tvQuickUploadAppItemName, tvQuickUploadAppItemSize, tvQuickUploadAppItemUpload);
    }
    // id is still set to the child whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
