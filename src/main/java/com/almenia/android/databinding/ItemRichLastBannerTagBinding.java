/*
 * Binds the item_rich_last_banner_tag layout, whose root is itself a TextView. The layout has no
 * children to look up, so bind stores the root in both rootView and tvRichBastBannerTag, and the
 * two fields refer to the same view object. inflate builds the view and passes it to bind.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almenia.android.R;

public final class ItemRichLastBannerTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRichBastBannerTag;

  private ItemRichLastBannerTagBinding(@NonNull TextView rootView,
      @NonNull TextView tvRichBastBannerTag) {
    this.rootView = rootView;
    this.tvRichBastBannerTag = tvRichBastBannerTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichLastBannerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichLastBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rich_last_banner_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichLastBannerTagBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is the tag view, and a root that is not a TextView fails
    // this cast with ClassCastException.
    TextView tvRichBastBannerTag = (TextView) rootView;

    return new ItemRichLastBannerTagBinding((TextView) rootView, tvRichBastBannerTag);
  }
}
