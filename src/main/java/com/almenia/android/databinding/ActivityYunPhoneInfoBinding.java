/*
 * Binds the cloud phone play screen, whose root is a CloudVideoWindowLayout rather than a plain
 * container. inflate creates the tree and bind checks eight descendants by id in a fixed order,
 * throwing with the first missing id's name. The root serves twice: as the binding root and as the
 * videoWindow field, so both refer to one object and the root itself is never looked up by id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.SvgaLoadingView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.adaptive.CloudVideoWindowLayout;
import com.almenia.android.widget.LandSpaceChangedView;

public final class ActivityYunPhoneInfoBinding implements ViewBinding {
  /**
   * Typed as the custom layout so getRoot gives callers that class directly; bind casts the passed
   * view to it.
   */
  @NonNull
  private final CloudVideoWindowLayout rootView;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llActivityYunPhoneInfoPlayLayout;

  @NonNull
  public final SvgaLoadingView svgaLoadingView;

  @NonNull
  public final FrameLayout vgPlay;

  @NonNull
  public final FrameLayout videoCanvas;

  /**
   * Holds the same object as rootView; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final CloudVideoWindowLayout videoWindow;

  @NonNull
  public final View viewBlack;

  @NonNull
  public final LandSpaceChangedView viewLandChanged;

  private ActivityYunPhoneInfoBinding(@NonNull CloudVideoWindowLayout rootView,
      @NonNull FrameLayout flControl, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llActivityYunPhoneInfoPlayLayout,
      @NonNull SvgaLoadingView svgaLoadingView, @NonNull FrameLayout vgPlay,
      @NonNull FrameLayout videoCanvas, @NonNull CloudVideoWindowLayout videoWindow,
      @NonNull View viewBlack, @NonNull LandSpaceChangedView viewLandChanged) {
    this.rootView = rootView;
    this.flControl = flControl;
    this.flRoot = flRoot;
    this.llActivityYunPhoneInfoPlayLayout = llActivityYunPhoneInfoPlayLayout;
    this.svgaLoadingView = svgaLoadingView;
    this.vgPlay = vgPlay;
    this.videoCanvas = videoCanvas;
    this.videoWindow = videoWindow;
    this.viewBlack = viewBlack;
    this.viewLandChanged = viewLandChanged;
  }

  @Override
  @NonNull
  public CloudVideoWindowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYunPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent if one is given, but the root is attached only
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_yun_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYunPhoneInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight views are searched here; the loop-free chain means a missing view_black, for example,
    // leaves id set to that id and skips the view_land_changed search.
    missingId: {
      id = R.id.fl_control;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.ll_activity_yun_phone_info_play_layout;
      LinearLayout llActivityYunPhoneInfoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llActivityYunPhoneInfoPlayLayout == null) {
        break missingId;
      }

      id = R.id.svga_loading_view;
      SvgaLoadingView svgaLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (svgaLoadingView == null) {
        break missingId;
      }

      id = R.id.vg_play;
      FrameLayout vgPlay = ViewBindings.findChildViewById(rootView, id);
      if (vgPlay == null) {
        break missingId;
      }

      id = R.id.video_canvas;
      FrameLayout videoCanvas = ViewBindings.findChildViewById(rootView, id);
      if (videoCanvas == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root cannot be found by its own id; it
      // is taken by casting instead, and this step has no null check because the root was given.
      CloudVideoWindowLayout videoWindow = (CloudVideoWindowLayout) rootView;

      // The plain View type accepts any view class, so this lookup can only fail when the id is
      // absent.
      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      id = R.id.view_land_changed;
      LandSpaceChangedView viewLandChanged = ViewBindings.findChildViewById(rootView, id);
      if (viewLandChanged == null) {
        break missingId;
      }

      // The root is cast once more for the rootView argument, so the same instance fills the first
      // and eighth view arguments.
      return new ActivityYunPhoneInfoBinding((CloudVideoWindowLayout) rootView, flControl, flRoot,
          llActivityYunPhoneInfoPlayLayout, svgaLoadingView, vgPlay, videoCanvas, videoWindow,
          viewBlack, viewLandChanged);
    }
    // Only reached by a break, at which point id is the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
