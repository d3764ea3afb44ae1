/*
 * Wraps one inflated item_rich_last_video layout, whose root is a LinearLayout, and exposes its
 * play-button frame, image and text views as final fields. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up each child by ID in a fixed order and returns a
 * binding that holds all of them, or throws with the name of the first ID it could not find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemRichLastVideoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot so a caller can place the whole item in a list
   * row or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnToPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvContent;

  private ItemRichLastVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnToPlay,
      @NonNull ImageView ivVideo, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnToPlay = btnToPlay;
    this.ivVideo = ivVideo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichLastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichLastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can create matching layout params, but attach
    // stays false so the returned view is the layout root rather than the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_rich_last_video, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichLastVideoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_to_play;
      FrameLayout btnToPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnToPlay == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ItemRichLastVideoBinding((LinearLayout) rootView, btnToPlay, ivVideo, tvContent);
    }
    // Reached only through a break; for example, if iv_video is absent, id still holds
    // R.id.iv_video and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
