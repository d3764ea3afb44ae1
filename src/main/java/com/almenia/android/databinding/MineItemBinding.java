/*
 * Inflates or wraps the mine_item layout and holds its FrameLayout root, logo ImageView and name
 * TextView. The private constructor is reached only from bind, after both children have been
 * found. This guarantees the fields are never null.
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

public final class MineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMineItemLogo;

  @NonNull
  public final TextView tvMineItemName;

  private MineItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMineItemLogo,
      @NonNull TextView tvMineItemName) {
    this.rootView = rootView;
    this.ivMineItemLogo = ivMineItemLogo;
    this.tvMineItemName = tvMineItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses parent only for layout params. The explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemBinding bind(@NonNull View rootView) {
    int id;
    // The logo is checked before the name. The first failed lookup breaks out with id still set to
    // its ID, and that ID is turned into the resource name in the exception.
    missingId: {
      id = R.id.iv_mine_item_logo;
      ImageView ivMineItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMineItemLogo == null) {
        break missingId;
      }

      id = R.id.tv_mine_item_name;
      TextView tvMineItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineItemName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise ClassCastException is thrown.
      return new MineItemBinding((FrameLayout) rootView, ivMineItemLogo, tvMineItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
