/*
 * Binds the views of the dlg_quality_set_land layout to typed final fields, so callers reach them
 * without doing their own id lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. The first id it cannot find stops the binding with
 * a NullPointerException that names that id. The root view is held twice: as rootView, returned by
 * getRoot, and as flDlgQualitySetRoot, because bind casts the layout root itself to that frame.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DlgQualitySetLandBinding implements ViewBinding {
  /**
   * This is the same object as flDlgQualitySetRoot. getRoot returns it so that callers get the
   * concrete FrameLayout type instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind looks up this view first among the children, so when several views are absent its id is
   * the one reported.
   */
  @NonNull
  public final FrameLayout flDlgQualitySetMain;

  @NonNull
  public final FrameLayout flDlgQualitySetRoot;

  @NonNull
  public final FrameLayout flFps;

  @NonNull
  public final FrameLayout flResolution;

  @NonNull
  public final ImageView ivDlgQualitySetBack;

  @NonNull
  public final MagicIndicator magicIndicatorQualitySetFps;

  @NonNull
  public final MagicIndicator magicIndicatorResolution;

  /**
   * There are five quality labels, numbered 0 to 4. Each is looked up and required on its own, so
   * removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvDlgQualitySetQuality0;

  @NonNull
  public final TextView tvDlgQualitySetQuality1;

  @NonNull
  public final TextView tvDlgQualitySetQuality2;

  @NonNull
  public final TextView tvDlgQualitySetQuality3;

  @NonNull
  public final TextView tvDlgQualitySetQuality4;

  /**
   * There are three resolution labels, numbered 0 to 2. They are required individually, like the
   * quality labels.
   */
  @NonNull
  public final TextView tvDlgQualitySetResolution0;

  @NonNull
  public final TextView tvDlgQualitySetResolution1;

  @NonNull
  public final TextView tvDlgQualitySetResolution2;

  @NonNull
  public final TextView tvDlgQualitySetTitleBack;

  @NonNull
  public final TextView tvFpsTip;

  @NonNull
  public final TextView tvFpsTitle;

  @NonNull
  public final TextView tvResolutionTitle;

  /**
   * This field is typed as a plain View because bind asks only that some view carries the id, not
   * that it has any narrower type.
   */
  @NonNull
  public final View viewDlgQualitySetResolutionIndicator;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private DlgQualitySetLandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgQualitySetMain, @NonNull FrameLayout flDlgQualitySetRoot,
      @NonNull FrameLayout flFps, @NonNull FrameLayout flResolution,
      @NonNull ImageView ivDlgQualitySetBack, @NonNull MagicIndicator magicIndicatorQualitySetFps,
      @NonNull MagicIndicator magicIndicatorResolution, @NonNull TextView tvDlgQualitySetQuality0,
      @NonNull TextView tvDlgQualitySetQuality1, @NonNull TextView tvDlgQualitySetQuality2,
      @NonNull TextView tvDlgQualitySetQuality3, @NonNull TextView tvDlgQualitySetQuality4,
      @NonNull TextView tvDlgQualitySetResolution0, @NonNull TextView tvDlgQualitySetResolution1,
      @NonNull TextView tvDlgQualitySetResolution2, @NonNull TextView tvDlgQualitySetTitleBack,
      @NonNull TextView tvFpsTip, @NonNull TextView tvFpsTitle, @NonNull TextView tvResolutionTitle,
      @NonNull View viewDlgQualitySetResolutionIndicator) {
    this.rootView = rootView;
    this.flDlgQualitySetMain = flDlgQualitySetMain;
    this.flDlgQualitySetRoot = flDlgQualitySetRoot;
    this.flFps = flFps;
    this.flResolution = flResolution;
    this.ivDlgQualitySetBack = ivDlgQualitySetBack;
    this.magicIndicatorQualitySetFps = magicIndicatorQualitySetFps;
    this.magicIndicatorResolution = magicIndicatorResolution;
    this.tvDlgQualitySetQuality0 = tvDlgQualitySetQuality0;
    this.tvDlgQualitySetQuality1 = tvDlgQualitySetQuality1;
    this.tvDlgQualitySetQuality2 = tvDlgQualitySetQuality2;
    this.tvDlgQualitySetQuality3 = tvDlgQualitySetQuality3;
    this.tvDlgQualitySetQuality4 = tvDlgQualitySetQuality4;
    this.tvDlgQualitySetResolution0 = tvDlgQualitySetResolution0;
    this.tvDlgQualitySetResolution1 = tvDlgQualitySetResolution1;
    this.tvDlgQualitySetResolution2 = tvDlgQualitySetResolution2;
    this.tvDlgQualitySetTitleBack = tvDlgQualitySetTitleBack;
    this.tvFpsTip = tvFpsTip;
    this.tvFpsTitle = tvFpsTitle;
    this.tvResolutionTitle = tvResolutionTitle;
    this.viewDlgQualitySetResolutionIndicator = viewDlgQualitySetResolutionIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgQualitySetLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQualitySetLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so here the parent only supplies
    // layout params. If the layout were attached during inflation, LayoutInflater would return the
    // parent instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dlg_quality_set_land, parent, false);
    // If attachToParent is true and parent is null, this line fails, so callers that ask for
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgQualitySetLandBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up, so that after a break it still names the view
    // that was missing.
    int id;
    // Any break jumps past the return and lands on the throw at the end. Reaching the return
    // therefore means every lookup found its view.
    missingId: {
      id = R.id.fl_dlg_quality_set_main;
      // findChildViewById searches below the root and returns null instead of throwing when no
      // view has the id. If a view of another class carries the id, assigning it to the typed
      // local fails with a ClassCastException.
      FrameLayout flDlgQualitySetMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgQualitySetMain == null) {
        break missingId;
      }

      // The root needs no lookup, but this cast throws a ClassCastException if the layout root is
      // not a FrameLayout. Because the cast comes after the main-frame check, a missing main frame
      // is reported before a wrong root type.
      FrameLayout flDlgQualitySetRoot = (FrameLayout) rootView;

      // Lookups run in this fixed order. For example, if both fl_fps and fl_resolution are absent,
      // only fl_fps is reported, because the first break leaves the block.
      id = R.id.fl_fps;
      FrameLayout flFps = ViewBindings.findChildViewById(rootView, id);
      if (flFps == null) {
        break missingId;
      }

      id = R.id.fl_resolution;
      FrameLayout flResolution = ViewBindings.findChildViewById(rootView, id);
      if (flResolution == null) {
        break missingId;
      }

      id = R.id.iv_dlg_quality_set_back;
      ImageView ivDlgQualitySetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgQualitySetBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_quality_set_fps;
      MagicIndicator magicIndicatorQualitySetFps = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorQualitySetFps == null) {
        break missingId;
      }

      id = R.id.magic_indicator_resolution;
      MagicIndicator magicIndicatorResolution = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorResolution == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_quality0;
      TextView tvDlgQualitySetQuality0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetQuality0 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_quality1;
      TextView tvDlgQualitySetQuality1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetQuality1 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_quality2;
      TextView tvDlgQualitySetQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetQuality2 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_quality3;
      TextView tvDlgQualitySetQuality3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetQuality3 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_quality4;
      TextView tvDlgQualitySetQuality4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetQuality4 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_resolution0;
      TextView tvDlgQualitySetResolution0 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetResolution0 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_resolution1;
      TextView tvDlgQualitySetResolution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetResolution1 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_resolution2;
      TextView tvDlgQualitySetResolution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetResolution2 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_quality_set_title_back;
      TextView tvDlgQualitySetTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgQualitySetTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_fps_tip;
      TextView tvFpsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsTip == null) {
        break missingId;
      }

      id = R.id.tv_fps_title;
      TextView tvFpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFpsTitle == null) {
        break missingId;
      }

      id = R.id.tv_resolution_title;
      TextView tvResolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResolutionTitle == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every constructor argument is known to
      // be non-null.
      id = R.id.view_dlg_quality_set_resolution_indicator;
      View viewDlgQualitySetResolutionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDlgQualitySetResolutionIndicator == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, which yields the same object already held
      // in flDlgQualitySetRoot.
      return new DlgQualitySetLandBinding((FrameLayout) rootView, flDlgQualitySetMain,
          flDlgQualitySetRoot, flFps, flResolution, ivDlgQualitySetBack, magicIndicatorQualitySetFps,
          magicIndicatorResolution, tvDlgQualitySetQuality0, tvDlgQualitySetQuality1,
          tvDlgQualitySetQuality2, tvDlgQualitySetQuality3, tvDlgQualitySetQuality4,
          tvDlgQualitySetResolution0, tvDlgQualitySetResolution1, tvDlgQualitySetResolution2,
          tvDlgQualitySetTitleBack, tvFpsTip, tvFpsTitle, tvResolutionTitle,
          viewDlgQualitySetResolutionIndicator);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example ending in id/fl_fps when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
