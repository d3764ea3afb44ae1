/*
 * Binds the image_select_item layout. inflate builds the view tree and optionally attaches it,
 * then bind checks that the FrameLayout root contains the ImageView iv_image_select_item_image
 * before wrapping both. An absent image view raises NullPointerException naming its ID, so
 * ivImageSelectItemImage is never null on a returned object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImageSelectItemImage;

  private ImageSelectItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImageSelectItemImage) {
    this.rootView = rootView;
    this.ivImageSelectItemImage = ivImageSelectItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    // Attachment happens here rather than in the inflater so bind always receives this layout's
    // root; true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image_select_item_image;
      ImageView ivImageSelectItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelectItemImage == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException if the layout's root is another type.
      return new ImageSelectItemBinding((FrameLayout) rootView, ivImageSelectItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
