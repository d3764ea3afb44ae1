/*
 * Inflates or wraps the mime_tx_menu_item_big layout and exposes its LinearLayout root, icon
 * ImageView and name TextView as final fields. Callers go through inflate or bind, and bind checks
 * that both children exist before building an instance through the private constructor.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class MimeTxMenuItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMimeTxItemIcon;

  @NonNull
  public final TextView tvMimeTxItemName;

  private MimeTxMenuItemBigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMimeTxItemIcon, @NonNull TextView tvMimeTxItemName) {
    this.rootView = rootView;
    this.ivMimeTxItemIcon = ivMimeTxItemIcon;
    this.tvMimeTxItemName = tvMimeTxItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimeTxMenuItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimeTxMenuItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is the separate attachToParent
    // step, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mime_tx_menu_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimeTxMenuItemBigBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in a fixed order, icon then name, and the first null one exits the
    // block. Because id was set just before that lookup, the thrown message names exactly the view
    // that failed.
    missingId: {
      id = R.id.iv_mime_tx_item_icon;
      ImageView ivMimeTxItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMimeTxItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_mime_tx_item_name;
      TextView tvMimeTxItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMimeTxItemName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new MimeTxMenuItemBigBinding((LinearLayout) rootView, ivMimeTxItemIcon,
          tvMimeTxItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
