/*
 * Binds the pre_show_screen_banner_item layout, a FrameLayout root wrapping one
 * PreShotScreenBannerItemView, to typed fields. The inflate overloads inflate the layout
 * unattached, optionally add it to the parent, and then call bind. bind exposes the root both as
 * the binding root and as flRoot, and looks up the one child view, throwing if it is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.PreShotScreenBannerItemView;

public final class PreShowScreenBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object that getRoot returns, because bind assigns the root here rather than
   * looking up a child.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final PreShotScreenBannerItemView preShotScreenBannerItemView;

  @NonNull
  public static PreShowScreenBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreShowScreenBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because the view is added to it by
    // hand after inflation.
    View root = inflater.inflate(R.layout.pre_show_screen_banner_item, parent, false);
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

  private PreShowScreenBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot,
      @NonNull PreShotScreenBannerItemView preShotScreenBannerItemView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.preShotScreenBannerItemView = preShotScreenBannerItemView;
  }

  @NonNull
  public static PreShowScreenBannerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // The root's own id cannot be found by the child lookup, so it is bound by this cast. A root
      // that is not a FrameLayout fails here with ClassCastException before the child lookup runs.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.pre_shot_screen_banner_item_view;
      // The result is cast to PreShotScreenBannerItemView on assignment; a different view type
      // with this id throws ClassCastException rather than the missing-view error.
      PreShotScreenBannerItemView preShotScreenBannerItemView = ViewBindings.findChildViewById(rootView, id);
      if (preShotScreenBannerItemView == null) {
        break missingId;
      }

      return new PreShowScreenBannerItemBinding((FrameLayout) rootView, flRoot,
          preShotScreenBannerItemView);
    }
    // Reached only when the child is absent; id still holds its id, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
