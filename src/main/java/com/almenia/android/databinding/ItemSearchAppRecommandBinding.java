/*
 * Wraps one inflated item_search_app_recommand layout, rooted in a RelativeLayout, and holds two
 * placeholder views and a description text view. The view is built by inflate and then passed to
 * bind, which finds b_placeholder, l_placeholder and tv_desc in that order. bind returns a
 * complete binding, or throws at the first ID it cannot find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemSearchAppRecommandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so any view class placed under b_placeholder satisfies bind; the same
   * holds for lPlaceholder.
   */
  @NonNull
  public final View bPlaceholder;

  @NonNull
  public final View lPlaceholder;

  @NonNull
  public final TextView tvDesc;

  private ItemSearchAppRecommandBinding(@NonNull RelativeLayout rootView,
      @NonNull View bPlaceholder, @NonNull View lPlaceholder, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.bPlaceholder = bPlaceholder;
    this.lPlaceholder = lPlaceholder;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAppRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root receives no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAppRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is this item's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.item_search_app_recommand, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAppRecommandBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.b_placeholder;
      View bPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bPlaceholder == null) {
        break missingId;
      }

      id = R.id.l_placeholder;
      View lPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups are non-null; a root of any class other than
      // RelativeLayout throws ClassCastException here.
      return new ItemSearchAppRecommandBinding((RelativeLayout) rootView, bPlaceholder,
          lPlaceholder, tvDesc);
    }
    // For example, if only tv_desc is missing, both placeholders are found, id ends as
    // R.id.tv_desc, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
