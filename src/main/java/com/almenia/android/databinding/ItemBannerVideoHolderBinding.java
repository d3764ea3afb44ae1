/*
 * Inflates or wraps the item_banner_video_holder layout and keeps typed references to its voice
 * control button, ad image, loading image and video view. Both inflate overloads end in bind. bind
 * looks up each child by id once, then either builds the holder or throws an exception naming the
 * first id it could not find. Callers then reach the views through the final fields, and getRoot
 * returns the RelativeLayout at the top of the layout.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemBannerVideoHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnVoiceControl;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivVideoAdLoading;

  @NonNull
  public final VideoView vvAdVideo;

  private ItemBannerVideoHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnVoiceControl, @NonNull ImageView ivAdImg,
      @NonNull ImageView ivVideoAdLoading, @NonNull VideoView vvAdVideo) {
    this.rootView = rootView;
    this.btnVoiceControl = btnVoiceControl;
    this.ivAdImg = ivAdImg;
    this.ivVideoAdLoading = ivVideoAdLoading;
    this.vvAdVideo = vvAdVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters are not resolved against any container
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and
    // bind needs that root. The parent only supplies layout parameters here. A true attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_banner_video_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_voice_control;
      ImageView btnVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceControl == null) {
        break missingId;
      }

      id = R.id.iv_ad_img;
      ImageView ivAdImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdImg == null) {
        break missingId;
      }

      id = R.id.iv_video_ad_loading;
      ImageView ivVideoAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdLoading == null) {
        break missingId;
      }

      id = R.id.vv_ad_video;
      VideoView vvAdVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvAdVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemBannerVideoHolderBinding((RelativeLayout) rootView, btnVoiceControl, ivAdImg,
          ivVideoAdLoading, vvAdVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
