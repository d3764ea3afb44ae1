/*
 * Ties the view_float_media_window layout to typed references for its CardView root and six views,
 * one of which is the root itself. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up the children in a fixed order. It then either builds the immutable holder or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.SvgaLoadingView;
import com.almenia.android.R;

public final class ViewFloatMediaWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as CardView because bind casts the inflated root to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * 子布局
   */
  @NonNull
  public final FrameLayout flFloatWindowPlayContainer;

  @NonNull
  public final ImageView ivFloatWindowOpen;

  /**
   * Holds the same object as the root. bind assigns it from the cast rootView instead of searching
   * for a child, so it can never trigger the missing-view error.
   */
  @NonNull
  public final CardView llFloatWindowRoot;

  @NonNull
  public final FrameLayout llFloatWindowTitleBar;

  @NonNull
  public final SvgaLoadingView svgaFloatWindowLoading;

  @NonNull
  public final TextView tvFloatWindowClose;

  @NonNull
  public final TextView tvFloatWindowTitle;

  private ViewFloatMediaWindowBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flFloatWindowPlayContainer, @NonNull ImageView ivFloatWindowOpen,
      @NonNull CardView llFloatWindowRoot, @NonNull FrameLayout llFloatWindowTitleBar,
      @NonNull SvgaLoadingView svgaFloatWindowLoading, @NonNull TextView tvFloatWindowClose,
      @NonNull TextView tvFloatWindowTitle) {
    this.rootView = rootView;
    this.flFloatWindowPlayContainer = flFloatWindowPlayContainer;
    this.ivFloatWindowOpen = ivFloatWindowOpen;
    this.llFloatWindowRoot = llFloatWindowRoot;
    this.llFloatWindowTitleBar = llFloatWindowTitleBar;
    this.svgaFloatWindowLoading = svgaFloatWindowLoading;
    this.tvFloatWindowClose = tvFloatWindowClose;
    this.tvFloatWindowTitle = tvFloatWindowTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatMediaWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatMediaWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it can supply layout parameters while
    // the root stays detached. Attaching happens in the next step only when asked. A true
    // attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_float_media_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatMediaWindowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fl_float_window_play_container;
      FrameLayout flFloatWindowPlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFloatWindowPlayContainer == null) {
        break missingId;
      }

      id = R.id.iv_float_window_open;
      ImageView ivFloatWindowOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatWindowOpen == null) {
        break missingId;
      }

      // No lookup here: if rootView is not a CardView, this cast throws ClassCastException before
      // the remaining ids are checked.
      CardView llFloatWindowRoot = (CardView) rootView;

      id = R.id.ll_float_window_title_bar;
      FrameLayout llFloatWindowTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llFloatWindowTitleBar == null) {
        break missingId;
      }

      id = R.id.svga_float_window_loading;
      SvgaLoadingView svgaFloatWindowLoading = ViewBindings.findChildViewById(rootView, id);
      if (svgaFloatWindowLoading == null) {
        break missingId;
      }

      id = R.id.tv_float_window_close;
      TextView tvFloatWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowClose == null) {
        break missingId;
      }

      id = R.id.tv_float_window_title;
      TextView tvFloatWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatWindowTitle == null) {
        break missingId;
      }

      return new ViewFloatMediaWindowBinding((CardView) rootView, flFloatWindowPlayContainer,
          ivFloatWindowOpen, llFloatWindowRoot, llFloatWindowTitleBar, svgaFloatWindowLoading,
          tvFloatWindowClose, tvFloatWindowTitle);
    }
    // Reached only through a break, when id still holds the id that was just looked up and found
    // missing. For example, if the close text view is absent, the message ends with the resource
    // name of tv_float_window_close, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
