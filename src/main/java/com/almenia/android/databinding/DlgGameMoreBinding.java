/*
 * Holds direct references to the views of the dlg_game_more layout so callers reach them as fields
 * instead of repeating id lookups. Both inflate overloads end in bind, which can also be called on
 * a view that is already inflated. bind checks every required child and only then builds the
 * immutable holder. The root FrameLayout is exposed twice, through getRoot and as flGameMoreRoot,
 * and both point at the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;

public final class DlgGameMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RCRelativeLayout flGameMoreContainer;

  @NonNull
  public final FrameLayout flGameMoreRoot;

  @NonNull
  public final ImageView ivGameMoreClose;

  @NonNull
  public final RecyclerView rvGameMore;

  @NonNull
  public final TextView tvGameMoreTitle;

  private DlgGameMoreBinding(@NonNull FrameLayout rootView,
      @NonNull RCRelativeLayout flGameMoreContainer, @NonNull FrameLayout flGameMoreRoot,
      @NonNull ImageView ivGameMoreClose, @NonNull RecyclerView rvGameMore,
      @NonNull TextView tvGameMoreTitle) {
    this.rootView = rootView;
    this.flGameMoreContainer = flGameMoreContainer;
    this.flGameMoreRoot = flGameMoreRoot;
    this.ivGameMoreClose = ivGameMoreClose;
    this.rvGameMore = rvGameMore;
    this.tvGameMoreTitle = tvGameMoreTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGameMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout params
    // until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGameMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. Attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_game_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGameMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break out of this labelled block leaves id
    // naming the first missing view. For example, a layout without iv_game_more_close exits there
    // with id equal to R.id.iv_game_more_close, after the container check has passed.
    missingId: {
      id = R.id.fl_game_more_container;
      RCRelativeLayout flGameMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGameMoreContainer == null) {
        break missingId;
      }

      // The root is not looked up; it must be a FrameLayout, or this cast throws
      // ClassCastException.
      FrameLayout flGameMoreRoot = (FrameLayout) rootView;

      id = R.id.iv_game_more_close;
      ImageView ivGameMoreClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGameMoreClose == null) {
        break missingId;
      }

      id = R.id.rv_game_more;
      RecyclerView rvGameMore = ViewBindings.findChildViewById(rootView, id);
      if (rvGameMore == null) {
        break missingId;
      }

      id = R.id.tv_game_more_title;
      TextView tvGameMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameMoreTitle == null) {
        break missingId;
      }

      return new DlgGameMoreBinding((FrameLayout) rootView, flGameMoreContainer, flGameMoreRoot,
          ivGameMoreClose, rvGameMore, tvGameMoreTitle);
    }
    // This line is reached only through a break, and the message carries the resource name rather
    // than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
