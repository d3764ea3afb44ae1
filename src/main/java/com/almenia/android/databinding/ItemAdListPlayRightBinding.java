/*
 * Binds the item_ad_list_play_right layout, which has the same flag_playing, iv_ad and v_selected
 * children as the bottom variant plus a tv_name text view. The root is inflated and handed to
 * bind, or bind is called directly on an existing view. bind fills the final fields in one pass,
 * so a returned binding always has every reference non-null.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemAdListPlayRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagPlaying;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vSelected;

  @NonNull
  public static ItemAdListPlayRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdListPlayRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_list_play_right, parent, false);
    // attachToParent true adds the root right after inflating and before binding, so it
    // dereferences parent and needs it to be non-null.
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

  private ItemAdListPlayRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagPlaying, @NonNull ImageView ivAd, @NonNull TextView tvName,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.flagPlaying = flagPlaying;
    this.ivAd = ivAd;
    this.tvName = tvName;
    this.vSelected = vSelected;
  }

  @NonNull
  public static ItemAdListPlayRightBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, with tv_name third. For a row that has flag_playing and
    // iv_ad but no tv_name, bind breaks with id set to tv_name, and v_selected is never looked up.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_selected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after the lookups have passed.
      return new ItemAdListPlayRightBinding((RelativeLayout) rootView, flagPlaying, ivAd, tvName,
          vSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
