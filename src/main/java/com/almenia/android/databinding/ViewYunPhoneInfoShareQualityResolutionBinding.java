/*
 * Binds the ConstraintLayout root of the view_yun_phone_info_share_quality_resolution layout to
 * nine typed children. It uses the same ids and field types as the quality-resolution binding, but
 * resolves them against this layout. Either inflate overload builds the tree and passes it to
 * bind. bind looks up each id in a fixed order and constructs the immutable holder only when every
 * child is present. Otherwise it throws, naming the first missing id's resource.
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

public final class ViewYunPhoneInfoShareQualityResolutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctvActivityYunPhoneInfoChangeLine;

  @NonNull
  public final TextView flActivityYunPhoneInfoQualitySet;

  /**
   * The Group applies its own visibility to every view it references, so showing or hiding it
   * affects several views at once.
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
   * The constructor is private and only assigns references, so every instance passes through
   * bind's null checks first.
   */
  private ViewYunPhoneInfoShareQualityResolutionBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewYunPhoneInfoShareQualityResolutionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYunPhoneInfoShareQualityResolutionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which
    // bind needs. Any attaching is done in the next step.
    View root = inflater.inflate(R.layout.view_yun_phone_info_share_quality_resolution, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewYunPhoneInfoShareQualityResolutionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The lookup order decides which id is reported. If magic_indicator_resolution and
    // tv_activity_yun_phone_info_resolution are both missing, the error names
    // magic_indicator_resolution.
    missingId: {
      id = R.id.ctv_activity_yun_phone_info_change_line;
      // A child found with this id but of another class fails the assignment with
      // ClassCastException rather than returning null.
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
      // Group is a ConstraintLayout helper and can only be found here if this layout declares one
      // with this id.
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

      // Reached once all nine children are found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewYunPhoneInfoShareQualityResolutionBinding((ConstraintLayout) rootView,
          ctvActivityYunPhoneInfoChangeLine, flActivityYunPhoneInfoQualitySet, groupResolution,
          lineQualitySet, lineResolution, magicIndicatorQualitySet, magicIndicatorResolution,
          tvActivityYunPhoneInfoMoreMidWifi, tvActivityYunPhoneInfoResolution);
    }
    // The numeric id is mapped to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers either receive a fully populated binding or this exception, never a partially bound
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
