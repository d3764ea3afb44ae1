/*
 * Binds the ConstraintLayout root of the view_yun_phone_info_quality_resolution layout to nine
 * typed child views, each held in a final public field. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all nine are found. The first child that cannot be found aborts binding
 * with an exception naming that id's resource, so a half-filled binding is never returned.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewYunPhoneInfoQualityResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvActivityYunPhoneInfoChangeLine;

  @NonNull
  public final TextView flActivityYunPhoneInfoQualitySet;

  /**
   * A ConstraintLayout Group references other views by id and applies its visibility to all of
   * them together.
   */
  @NonNull
  public final Group groupResolution;

  @NonNull
  public final View lineQualitySet;

  @NonNull
  public final View lineResolution;

  @NonNull
  public final MagicIndicator magicIndicatorQualitySet;

  @NonNull
  public final MagicIndicator magicIndicatorResolution;

  @NonNull
  public final TextView tvActivityYunPhoneInfoMoreMidWifi;

  @NonNull
  public final TextView tvActivityYunPhoneInfoResolution;

  /**
   * The constructor is private and only stores references, so every instance comes through bind,
   * where each argument has already been checked for null.
   */
  private ViewYunPhoneInfoQualityResolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvActivityYunPhoneInfoChangeLine,
      @NonNull TextView flActivityYunPhoneInfoQualitySet, @NonNull Group groupResolution,
      @NonNull View lineQualitySet, @NonNull View lineResolution,
      @NonNull MagicIndicator magicIndicatorQualitySet,
      @NonNull MagicIndicator magicIndicatorResolution,
      @NonNull TextView tvActivityYunPhoneInfoMoreMidWifi,
      @NonNull TextView tvActivityYunPhoneInfoResolution) {
    this.rootView = rootView;
    this.ctvActivityYunPhoneInfoChangeLine = ctvActivityYunPhoneInfoChangeLine;
    this.flActivityYunPhoneInfoQualitySet = flActivityYunPhoneInfoQualitySet;
    this.groupResolution = groupResolution;
    this.lineQualitySet = lineQualitySet;
    this.lineResolution = lineResolution;
    this.magicIndicatorQualitySet = magicIndicatorQualitySet;
    this.magicIndicatorResolution = magicIndicatorResolution;
    this.tvActivityYunPhoneInfoMoreMidWifi = tvActivityYunPhoneInfoMoreMidWifi;
    this.tvActivityYunPhoneInfoResolution = tvActivityYunPhoneInfoResolution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewYunPhoneInfoQualityResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoQualityResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs; with
    // true it would return parent instead. Here parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_yun_phone_info_quality_resolution, parent, false);
    if (attachToParent) {
      // This step is reached only when attachToParent is true, and then parent must be non-null or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoQualityResolutionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The lookups run in declaration order, so when several views are missing the error names the
    // first in this order. For example, if both line views are absent, it reports
    // line_quality_set.
    missingId: {
      id = R.id.ctv_activity_yun_phone_info_change_line;
      // findChildViewById searches the descendants of rootView by id. A view with this id but
      // another class fails the assignment with ClassCastException instead of producing null.
      CustomTextView ctvActivityYunPhoneInfoChangeLine = ViewBindings.findChildViewById(rootView, id);
      if (ctvActivityYunPhoneInfoChangeLine == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_quality_set;
      TextView flActivityYunPhoneInfoQualitySet = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoQualitySet == null) {
        break missingId;
      }

      id = R.id.group_resolution;
      Group groupResolution = ViewBindings.findChildViewById(rootView, id);
      if (groupResolution == null) {
        break missingId;
      }

      id = R.id.line_quality_set;
      View lineQualitySet = ViewBindings.findChildViewById(rootView, id);
      if (lineQualitySet == null) {
        break missingId;
      }

      id = R.id.line_resolution;
      View lineResolution = ViewBindings.findChildViewById(rootView, id);
      if (lineResolution == null) {
        break missingId;
      }

      id = R.id.magic_indicator_quality_set;
      MagicIndicator magicIndicatorQualitySet = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorQualitySet == null) {
        break missingId;
      }

      id = R.id.magic_indicator_resolution;
      MagicIndicator magicIndicatorResolution = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorResolution == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_more_mid_wifi;
      TextView tvActivityYunPhoneInfoMoreMidWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoMoreMidWifi == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_resolution;
      TextView tvActivityYunPhoneInfoResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoResolution == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout's top view to be
      // a ConstraintLayout, and any other root type throws ClassCastException.
      return new ViewYunPhoneInfoQualityResolutionBinding((ConstraintLayout) rootView,
          ctvActivityYunPhoneInfoChangeLine, flActivityYunPhoneInfoQualitySet, groupResolution,
          lineQualitySet, lineResolution, magicIndicatorQualitySet, magicIndicatorResolution,
          tvActivityYunPhoneInfoMoreMidWifi, tvActivityYunPhoneInfoResolution);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only way out other than the return above, so callers either get a fully
    // populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
