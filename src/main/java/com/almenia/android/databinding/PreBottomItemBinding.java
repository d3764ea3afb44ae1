/*
 * Binds the pre_bottom_item layout, a FrameLayout root holding an ImageView and a TextView, to
 * typed fields. The inflate overloads inflate the layout unattached, optionally add it to the
 * parent, and then call bind. bind looks up the logo first and then the name, throws on the first
 * one absent, and only then builds the object, so both fields are non-null.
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

public final class PreBottomItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPreBottomItemLogo;

  @NonNull
  public final TextView tvPreBottomItemName;

  @NonNull
  public static PreBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only; it receives the root through addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pre_bottom_item, parent, false);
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

  private PreBottomItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPreBottomItemLogo, @NonNull TextView tvPreBottomItemName) {
    this.rootView = rootView;
    this.ivPreBottomItemLogo = ivPreBottomItemLogo;
    this.tvPreBottomItemName = tvPreBottomItemName;
  }

  @NonNull
  public static PreBottomItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // The lookup order decides which id is reported: if both children are absent, the break after
    // the logo lookup fires first, so the message names iv_pre_bottom_item_logo.
    missingId: {
      id = R.id.iv_pre_bottom_item_logo;
      ImageView ivPreBottomItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreBottomItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_pre_bottom_item_name;
      TextView tvPreBottomItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBottomItemName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new PreBottomItemBinding((FrameLayout) rootView, ivPreBottomItemLogo,
          tvPreBottomItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
