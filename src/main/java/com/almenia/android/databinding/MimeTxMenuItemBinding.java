/*
 * Inflates or wraps the mime_tx_menu_item layout and exposes its LinearLayout root, icon ImageView
 * and name TextView. It looks up the same two view IDs as the big menu item binding, so both
 * bindings have the same field names over different layouts. inflate delegates to bind, which
 * validates both children before constructing.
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

public final class MimeTxMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMimeTxItemIcon;

  @NonNull
  public final TextView tvMimeTxItemName;

  private MimeTxMenuItemBinding(@NonNull LinearLayout rootView,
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
  public static MimeTxMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimeTxMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. It is added
    // afterwards only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.mime_tx_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimeTxMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null. id still names that view, so with the
    // icon present and the name missing the error cites tv_mime_tx_item_name.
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

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new MimeTxMenuItemBinding((LinearLayout) rootView, ivMimeTxItemIcon, tvMimeTxItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
