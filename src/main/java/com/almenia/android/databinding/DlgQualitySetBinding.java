/*
 * Binds the dlg_quality_set layout, whose root is a FrameLayout, to twenty public fields so that
 * callers reach each view through one object. Either inflate overload inflates the layout and
 * passes its root to bind. bind casts the root, then finds the other nineteen views by id, one at
 * a time in field order. Only when every lookup succeeds does bind call the private constructor,
 * so no field of a returned binding is null. The first id that is not found stops the search and
 * is named in a NullPointerException, and ids after it are not checked.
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

public final class DlgQualitySetBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as flDlgQualitySetRoot, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root; unlike flDlgQualitySetRoot it is a child view, not the root
   * itself.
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

  /**
   * Two MagicIndicator views, one for fps and one for resolution; both are required, so a layout
   * lacking either cannot be bound.
   */
  @NonNull
  public final MagicIndicator magicIndicatorQualitySetFps;

  @NonNull
  public final MagicIndicator magicIndicatorResolution;

  /**
   * Five quality TextViews with suffixes 0 to 4, each looked up and null-checked separately in
   * ascending suffix order.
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
   * Three resolution TextViews with suffixes 0 to 2, checked after the five quality ones.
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
   * Held as a plain View, so bind accepts any view type under this id and checks only that it is
   * present.
   */
  @NonNull
  public final View viewDlgQualitySetResolutionIndicator;

  /**
   * Only stores its twenty-one arguments; bind is the only caller and passes the root twice, as
   * rootView and as flDlgQualitySetRoot.
   */
  private DlgQualitySetBinding(@NonNull FrameLayout rootView,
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
  public static DlgQualitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQualitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout's FrameLayout root, which bind
    // needs; a true value would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.dlg_quality_set, parent, false);
    // Attaching is done here by hand, so parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgQualitySetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks from here to the throw below, leaving id at the value of the
    // lookup that failed.
    missingId: {
      id = R.id.fl_dlg_quality_set_main;
      FrameLayout flDlgQualitySetMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgQualitySetMain == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing fl_dlg_quality_set_main is reported
      // before a root that is not a FrameLayout fails with ClassCastException.
      FrameLayout flDlgQualitySetRoot = (FrameLayout) rootView;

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
      // The assignment target fixes the type that findChildViewById returns; a view with this id
      // but of another type throws ClassCastException instead of taking the missing-view path.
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

      // Last check: even when every earlier view is found, a missing indicator still stops the
      // binding.
      id = R.id.view_dlg_quality_set_resolution_indicator;
      View viewDlgQualitySetResolutionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDlgQualitySetResolutionIndicator == null) {
        break missingId;
      }

      return new DlgQualitySetBinding((FrameLayout) rootView, flDlgQualitySetMain,
          flDlgQualitySetRoot, flFps, flResolution, ivDlgQualitySetBack, magicIndicatorQualitySetFps,
          magicIndicatorResolution, tvDlgQualitySetQuality0, tvDlgQualitySetQuality1,
          tvDlgQualitySetQuality2, tvDlgQualitySetQuality3, tvDlgQualitySetQuality4,
          tvDlgQualitySetResolution0, tvDlgQualitySetResolution1, tvDlgQualitySetResolution2,
          tvDlgQualitySetTitleBack, tvFpsTip, tvFpsTitle, tvResolutionTitle,
          viewDlgQualitySetResolutionIndicator);
    }
    // getResourceName turns the int id into its package:type/entry name, so if tv_fps_tip were the
    // first view missing, the message would end with that id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
