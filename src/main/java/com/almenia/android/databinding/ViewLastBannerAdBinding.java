/*
 * Ties the view_last_banner_ad layout to typed references for its LinearLayout root, an ImageView,
 * a MyVideoLayout and a RecyclerView. inflate creates the view tree and hands it to bind; bind can
 * also be called on a tree inflated elsewhere. The holder is built only when all three children
 * are found, so its fields are never null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MyVideoLayout;
import com.almenia.android.R;

public final class ViewLastBannerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoVideoAd;

  @NonNull
  public final MyVideoLayout layoutVideoAds;

  @NonNull
  public final RecyclerView recyclerIndicatorVideoTags;

  private ViewLastBannerAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoVideoAd,
      @NonNull MyVideoLayout layoutVideoAds, @NonNull RecyclerView recyclerIndicatorVideoTags) {
    this.rootView = rootView;
    this.ivNoVideoAd = ivNoVideoAd;
    this.layoutVideoAds = layoutVideoAds;
    this.recyclerIndicatorVideoTags = recyclerIndicatorVideoTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned View is the layout root itself. The explicit
    // addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.view_last_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastBannerAdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and id is reassigned before each one. On a break, id therefore
    // names the view that was missing: for example layout_video_ads, if the image was found but
    // the video layout was not.
    missingId: {
      id = R.id.iv_no_video_ad;
      ImageView ivNoVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideoAd == null) {
        break missingId;
      }

      id = R.id.layout_video_ads;
      MyVideoLayout layoutVideoAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoAds == null) {
        break missingId;
      }

      id = R.id.recycler_indicator_video_tags;
      RecyclerView recyclerIndicatorVideoTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndicatorVideoTags == null) {
        break missingId;
      }

      return new ViewLastBannerAdBinding((LinearLayout) rootView, ivNoVideoAd, layoutVideoAds,
          recyclerIndicatorVideoTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
