/*
 * Binds the item_expand_service_item layout and gives callers direct references to its root
 * container, logo image and two text views. Both inflate overloads create the view tree and pass
 * its root to bind, which resolves the children in a fixed order and builds the instance through
 * the private constructor. The root is held twice: once as the ConstraintLayout returned by
 * getRoot and again as clExpandServiceItemRoot, so both fields point to the same object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ItemExpandServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clExpandServiceItemRoot;

  @NonNull
  public final ImageView ivExpandServiceItemLogo;

  @NonNull
  public final TextView tvExpandServiceItemEndtime;

  @NonNull
  public final TextView tvExpandServiceItemName;

  @NonNull
  public static ItemExpandServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params but defers attachment. With attachToParent
    // true the parent is required, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_expand_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemExpandServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clExpandServiceItemRoot,
      @NonNull ImageView ivExpandServiceItemLogo, @NonNull TextView tvExpandServiceItemEndtime,
      @NonNull TextView tvExpandServiceItemName) {
    this.rootView = rootView;
    this.clExpandServiceItemRoot = clExpandServiceItemRoot;
    this.ivExpandServiceItemLogo = ivExpandServiceItemLogo;
    this.tvExpandServiceItemEndtime = tvExpandServiceItemEndtime;
    this.tvExpandServiceItemName = tvExpandServiceItemName;
  }

  @NonNull
  public static ItemExpandServiceItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as clExpandServiceItemRoot, so no lookup is needed and this field
      // can never be the reason bind fails. A root of another type throws ClassCastException here
      // instead.
      ConstraintLayout clExpandServiceItemRoot = (ConstraintLayout) rootView;

      // Lookups run logo, end time, name. When several are missing, the labeled break means only
      // the first in this order is reported.
      id = R.id.iv_expand_service_item_logo;
      ImageView ivExpandServiceItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandServiceItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_expand_service_item_endtime;
      TextView tvExpandServiceItemEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandServiceItemEndtime == null) {
        break missingId;
      }

      id = R.id.tv_expand_service_item_name;
      TextView tvExpandServiceItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandServiceItemName == null) {
        break missingId;
      }

      return new ItemExpandServiceItemBinding((ConstraintLayout) rootView, clExpandServiceItemRoot,
          ivExpandServiceItemLogo, tvExpandServiceItemEndtime, tvExpandServiceItemName);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
