/*
 * Binds the item_ad_list_play_bottom layout: a RelativeLayout root with a flag_playing image, an
 * iv_ad image and a v_selected view. inflate creates the tree and hands it to bind, which resolves
 * the three children in a fixed order and keeps them in final public fields. A missing child
 * becomes a NullPointerException naming its resource.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemAdListPlayBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagPlaying;

  @NonNull
  public final ImageView ivAd;

  /**
   * Typed as plain View, so the v_selected lookup accepts a view of any widget class.
   */
  @NonNull
  public final View vSelected;

  @NonNull
  public static ItemAdListPlayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdListPlayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterward keeps the parent's layout
    // params while leaving attaching to the caller's flag.
    View root = inflater.inflate(R.layout.item_ad_list_play_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ItemAdListPlayBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagPlaying, @NonNull ImageView ivAd, @NonNull View vSelected) {
    this.rootView = rootView;
    this.flagPlaying = flagPlaying;
    this.ivAd = ivAd;
    this.vSelected = vSelected;
  }

  @NonNull
  public static ItemAdListPlayBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run flag_playing, then iv_ad, then v_selected. If both iv_ad and v_selected are
    // missing, the break happens at iv_ad and only that name is reported, because id is never
    // advanced past the first failure.
    missingId: {
      id = R.id.flag_playing;
      ImageView flagPlaying = ViewBindings.findChildViewById(rootView, id);
      if (flagPlaying == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.v_selected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after every child is confirmed present.
      return new ItemAdListPlayBottomBinding((RelativeLayout) rootView, flagPlaying, ivAd,
          vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
