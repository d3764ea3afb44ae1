/*
 * Turns the root view of the activity_yun_phone_info_share_audience_control_land layout into a
 * typed object whose final fields point straight at its child views. Callers either inflate the
 * layout through one of the inflate methods or hand an already inflated root to bind. Both paths
 * end in bind, which looks up every child id in a fixed order and fills all fields through the
 * private constructor. Some ids mark included layouts; for those, bind wraps the found view in
 * that layout's own binding class. If any id is missing, no object is built and bind throws,
 * naming the first missing id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.DragImageView;
import com.youth.banner.Banner;

/**
 * Instances only come from bind, so every field is set once and never null; a caller keeps the
 * instance as long as it needs the views and reads the fields directly instead of calling
 * findViewById.
 */
public final class ActivityYunPhoneInfoShareAudienceControlLandBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts the passed
   * view to FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerActivityYunPhoneInfoIntro;

  @NonNull
  public final ConstraintLayout clShareVoice;

  @NonNull
  public final CustomTextView ctvShareChangeControl;

  @NonNull
  public final CustomTextView ctvShareMembers;

  @NonNull
  public final CustomTextView ctvShareMic;

  @NonNull
  public final CustomTextView ctvShareVoice;

  /**
   * Fields typed as another binding class, such as this one and the later fl, flInfo and
   * viewYunPhoneControlNetInfo bindings, are not views; each wraps the root of an included layout,
   * so that layout's children are reached through the nested object's own fields.
   */
  @NonNull
  public final ViewYunPhoneInfoShareVirtualKeyBinding flActivityYunPhoneInfoBottom;

  @NonNull
  public final TextView flActivityYunPhoneInfoClipboard;

  @NonNull
  public final ViewYunPhoneInfoShareQualityResolutionBinding flActivityYunPhoneInfoFloatBody1;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoFloatContainer;

  @NonNull
  public final ConstraintLayout flActivityYunPhoneInfoFloatContainerMain;

  @NonNull
  public final TextView flActivityYunPhoneInfoMute;

  @NonNull
  public final ViewYunPhoneInfoShareOtherFunctionBinding flActivityYunPhoneInfoOtherFunction;

  @NonNull
  public final TextView flActivityYunPhoneInfoRefresh;

  @NonNull
  public final ViewYunPhoneInfoAdaptiveStretchBinding flInfoAdaptiveStretch;

  @NonNull
  public final ViewYunPhoneInfoDpiBinding flInfoDpi;

  @NonNull
  public final ViewYunPhoneInfoQBinding flInfoQ;

  @NonNull
  public final ViewYunPhoneInfoResolution2kBinding flInfoResolution2k;

  /**
   * A ConstraintLayout guide; it is bound like any other child, so bind fails if the layout no
   * longer declares guideline1.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final DragImageView ivActivityYunPhoneInfoOpenCloseWifi;

  @NonNull
  public final ImageView ivIntroBlur;

  @NonNull
  public final ImageView ivShareDeviceTypeLogo;

  @NonNull
  public final LinearLayout llInfoQAndDpi;

  @NonNull
  public final LinearLayout llInfoResolution2kAndAdaptiveStretch;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvShare1;

  @NonNull
  public final TextView tvShareDeviceName;

  @NonNull
  public final TextView tvShareOrderID;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout viewLeft;

  @NonNull
  public final LinearLayout viewRight;

  @NonNull
  public final View viewShareFinish;

  @NonNull
  public final View viewShareLine1;

  @NonNull
  public final View viewShareSmall;

  @NonNull
  public final ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo;

  /**
   * Takes every view and nested binding already found and checked by bind, so the constructor does
   * no lookups or checks of its own; the argument order must match the order bind passes them in.
   */
  private ActivityYunPhoneInfoShareAudienceControlLandBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerActivityYunPhoneInfoIntro, @NonNull ConstraintLayout clShareVoice,
      @NonNull CustomTextView ctvShareChangeControl, @NonNull CustomTextView ctvShareMembers,
      @NonNull CustomTextView ctvShareMic, @NonNull CustomTextView ctvShareVoice,
      @NonNull ViewYunPhoneInfoShareVirtualKeyBinding flActivityYunPhoneInfoBottom,
      @NonNull TextView flActivityYunPhoneInfoClipboard,
      @NonNull ViewYunPhoneInfoShareQualityResolutionBinding flActivityYunPhoneInfoFloatBody1,
      @NonNull LinearLayout flActivityYunPhoneInfoFloatContainer,
      @NonNull ConstraintLayout flActivityYunPhoneInfoFloatContainerMain,
      @NonNull TextView flActivityYunPhoneInfoMute,
      @NonNull ViewYunPhoneInfoShareOtherFunctionBinding flActivityYunPhoneInfoOtherFunction,
      @NonNull TextView flActivityYunPhoneInfoRefresh,
      @NonNull ViewYunPhoneInfoAdaptiveStretchBinding flInfoAdaptiveStretch,
      @NonNull ViewYunPhoneInfoDpiBinding flInfoDpi, @NonNull ViewYunPhoneInfoQBinding flInfoQ,
      @NonNull ViewYunPhoneInfoResolution2kBinding flInfoResolution2k,
      @NonNull Guideline guideline1, @NonNull DragImageView ivActivityYunPhoneInfoOpenCloseWifi,
      @NonNull ImageView ivIntroBlur, @NonNull ImageView ivShareDeviceTypeLogo,
      @NonNull LinearLayout llInfoQAndDpi,
      @NonNull LinearLayout llInfoResolution2kAndAdaptiveStretch, @NonNull TextView tvIntro,
      @NonNull TextView tvShare1, @NonNull TextView tvShareDeviceName,
      @NonNull TextView tvShareOrderID, @NonNull TextView tvTime,
      @NonNull LinearLayout viewLeft, @NonNull LinearLayout viewRight,
      @NonNull View viewShareFinish, @NonNull View viewShareLine1, @NonNull View viewShareSmall,
      @NonNull ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo) {
    this.rootView = rootView;
    this.bannerActivityYunPhoneInfoIntro = bannerActivityYunPhoneInfoIntro;
    this.clShareVoice = clShareVoice;
    this.ctvShareChangeControl = ctvShareChangeControl;
    this.ctvShareMembers = ctvShareMembers;
    this.ctvShareMic = ctvShareMic;
    this.ctvShareVoice = ctvShareVoice;
    this.flActivityYunPhoneInfoBottom = flActivityYunPhoneInfoBottom;
    this.flActivityYunPhoneInfoClipboard = flActivityYunPhoneInfoClipboard;
    this.flActivityYunPhoneInfoFloatBody1 = flActivityYunPhoneInfoFloatBody1;
    this.flActivityYunPhoneInfoFloatContainer = flActivityYunPhoneInfoFloatContainer;
    this.flActivityYunPhoneInfoFloatContainerMain = flActivityYunPhoneInfoFloatContainerMain;
    this.flActivityYunPhoneInfoMute = flActivityYunPhoneInfoMute;
    this.flActivityYunPhoneInfoOtherFunction = flActivityYunPhoneInfoOtherFunction;
    this.flActivityYunPhoneInfoRefresh = flActivityYunPhoneInfoRefresh;
    this.flInfoAdaptiveStretch = flInfoAdaptiveStretch;
    this.flInfoDpi = flInfoDpi;
    this.flInfoQ = flInfoQ;
    this.flInfoResolution2k = flInfoResolution2k;
    this.guideline1 = guideline1;
    this.ivActivityYunPhoneInfoOpenCloseWifi = ivActivityYunPhoneInfoOpenCloseWifi;
    this.ivIntroBlur = ivIntroBlur;
    this.ivShareDeviceTypeLogo = ivShareDeviceTypeLogo;
    this.llInfoQAndDpi = llInfoQAndDpi;
    this.llInfoResolution2kAndAdaptiveStretch = llInfoResolution2kAndAdaptiveStretch;
    this.tvIntro = tvIntro;
    this.tvShare1 = tvShare1;
    this.tvShareDeviceName = tvShareDeviceName;
    this.tvShareOrderID = tvShareOrderID;
    this.tvTime = tvTime;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
    this.viewShareFinish = viewShareFinish;
    this.viewShareLine1 = viewShareLine1;
    this.viewShareSmall = viewShareSmall;
    this.viewYunPhoneControlNetInfo = viewYunPhoneControlNetInfo;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the type bind casts the root to, so
   * callers can use it without casting, for example in setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: there is no parent, so the root gets no layout params from
   * one and the caller is expected to place it, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityYunPhoneInfoShareAudienceControlLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; with false, parent only serves the inflater and may be null.
   */
  @NonNull
  public static ActivityYunPhoneInfoShareAudienceControlLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without attaching it, and makes inflate return the layout root itself rather
    // than parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_yun_phone_info_share_audience_control_land, parent, false);
    // Attaching by hand after inflating gives the same result as letting the inflater attach,
    // while keeping the returned view equal to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same id checks as
    // a view passed to bind directly.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or of one with the same ids, and it must be a
   * FrameLayout. The result is a fully populated binding or a NullPointerException; there is no
   * partial result.
   */
  @NonNull
  public static ActivityYunPhoneInfoShareAudienceControlLandBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below, so the method has a single error path that still knows which id failed.
    missingId: {
      id = R.id.banner_activity_yun_phone_info_intro;
      // findChildViewById is generic, so the type comes from the variable it is assigned to. A
      // view that has the right id but the wrong class fails at this assignment with a
      // ClassCastException, not with the missing-id error.
      Banner bannerActivityYunPhoneInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivityYunPhoneInfoIntro == null) {
        break missingId;
      }

      id = R.id.cl_share_voice;
      ConstraintLayout clShareVoice = ViewBindings.findChildViewById(rootView, id);
      if (clShareVoice == null) {
        break missingId;
      }

      id = R.id.ctv_share_change_control;
      CustomTextView ctvShareChangeControl = ViewBindings.findChildViewById(rootView, id);
      if (ctvShareChangeControl == null) {
        break missingId;
      }

      id = R.id.ctv_share_members;
      CustomTextView ctvShareMembers = ViewBindings.findChildViewById(rootView, id);
      if (ctvShareMembers == null) {
        break missingId;
      }

      id = R.id.ctv_share_mic;
      CustomTextView ctvShareMic = ViewBindings.findChildViewById(rootView, id);
      if (ctvShareMic == null) {
        break missingId;
      }

      id = R.id.ctv_share_voice;
      CustomTextView ctvShareVoice = ViewBindings.findChildViewById(rootView, id);
      if (ctvShareVoice == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_bottom;
      // An included layout is looked up as a plain View, because only its binding class knows its
      // inner structure; the null check comes first so that only a view that exists is handed on.
      View flActivityYunPhoneInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottom == null) {
        break missingId;
      }
      // The view found under the include's id is passed to the included layout's own bind, and the
      // returned binding object is what the constructor stores, not the raw view.
      ViewYunPhoneInfoShareVirtualKeyBinding binding_flActivityYunPhoneInfoBottom = ViewYunPhoneInfoShareVirtualKeyBinding.bind(flActivityYunPhoneInfoBottom);

      id = R.id.fl_activity_yun_phone_info_clipboard;
      TextView flActivityYunPhoneInfoClipboard = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoClipboard == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_float_body1;
      View flActivityYunPhoneInfoFloatBody1 = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFloatBody1 == null) {
        break missingId;
      }
      ViewYunPhoneInfoShareQualityResolutionBinding binding_flActivityYunPhoneInfoFloatBody1 = ViewYunPhoneInfoShareQualityResolutionBinding.bind(flActivityYunPhoneInfoFloatBody1);

      id = R.id.fl_activity_yun_phone_info_float_container;
      LinearLayout flActivityYunPhoneInfoFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFloatContainer == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_float_container_main;
      ConstraintLayout flActivityYunPhoneInfoFloatContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFloatContainerMain == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_mute;
      TextView flActivityYunPhoneInfoMute = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoMute == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_other_function;
      View flActivityYunPhoneInfoOtherFunction = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoOtherFunction == null) {
        break missingId;
      }
      ViewYunPhoneInfoShareOtherFunctionBinding binding_flActivityYunPhoneInfoOtherFunction = ViewYunPhoneInfoShareOtherFunctionBinding.bind(flActivityYunPhoneInfoOtherFunction);

      id = R.id.fl_activity_yun_phone_info_refresh;
      TextView flActivityYunPhoneInfoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoRefresh == null) {
        break missingId;
      }

      id = R.id.fl_info_adaptive_stretch;
      View flInfoAdaptiveStretch = ViewBindings.findChildViewById(rootView, id);
      if (flInfoAdaptiveStretch == null) {
        break missingId;
      }
      ViewYunPhoneInfoAdaptiveStretchBinding binding_flInfoAdaptiveStretch = ViewYunPhoneInfoAdaptiveStretchBinding.bind(flInfoAdaptiveStretch);

      id = R.id.fl_info_dpi;
      View flInfoDpi = ViewBindings.findChildViewById(rootView, id);
      if (flInfoDpi == null) {
        break missingId;
      }
      ViewYunPhoneInfoDpiBinding binding_flInfoDpi = ViewYunPhoneInfoDpiBinding.bind(flInfoDpi);

      id = R.id.fl_info_q;
      View flInfoQ = ViewBindings.findChildViewById(rootView, id);
      if (flInfoQ == null) {
        break missingId;
      }
      ViewYunPhoneInfoQBinding binding_flInfoQ = ViewYunPhoneInfoQBinding.bind(flInfoQ);

      id = R.id.fl_info_resolution_2k;
      View flInfoResolution2k = ViewBindings.findChildViewById(rootView, id);
      if (flInfoResolution2k == null) {
        break missingId;
      }
      ViewYunPhoneInfoResolution2kBinding binding_flInfoResolution2k = ViewYunPhoneInfoResolution2kBinding.bind(flInfoResolution2k);

      id = R.id.guideline1;
      // A Guideline takes part in the same null check as visible views, so deleting it from the
      // layout makes every bind of this layout fail.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_activity_yun_phone_info_open_close_wifi;
      DragImageView ivActivityYunPhoneInfoOpenCloseWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityYunPhoneInfoOpenCloseWifi == null) {
        break missingId;
      }

      id = R.id.iv_intro_blur;
      ImageView ivIntroBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroBlur == null) {
        break missingId;
      }

      id = R.id.ivShareDeviceTypeLogo;
      ImageView ivShareDeviceTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDeviceTypeLogo == null) {
        break missingId;
      }

      id = R.id.ll_info_q_and_dpi;
      LinearLayout llInfoQAndDpi = ViewBindings.findChildViewById(rootView, id);
      if (llInfoQAndDpi == null) {
        break missingId;
      }

      id = R.id.ll_info_resolution_2k_and_adaptive_stretch;
      LinearLayout llInfoResolution2kAndAdaptiveStretch = ViewBindings.findChildViewById(rootView, id);
      if (llInfoResolution2kAndAdaptiveStretch == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvShare1;
      TextView tvShare1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShare1 == null) {
        break missingId;
      }

      id = R.id.tvShareDeviceName;
      TextView tvShareDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceName == null) {
        break missingId;
      }

      id = R.id.tvShareOrderID;
      TextView tvShareOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvShareOrderID == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      LinearLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewRight;
      LinearLayout viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewShareFinish;
      View viewShareFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewShareFinish == null) {
        break missingId;
      }

      id = R.id.viewShareLine1;
      View viewShareLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewShareLine1 == null) {
        break missingId;
      }

      id = R.id.viewShareSmall;
      View viewShareSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewShareSmall == null) {
        break missingId;
      }

      id = R.id.view_yun_phone_control_net_info;
      View viewYunPhoneControlNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewYunPhoneControlNetInfo == null) {
        break missingId;
      }
      ViewYunPhoneControlNetInfoBinding binding_viewYunPhoneControlNetInfo = ViewYunPhoneControlNetInfoBinding.bind(viewYunPhoneControlNetInfo);

      // Reached only after every lookup has succeeded, so no argument is null. The cast assumes
      // rootView is a FrameLayout and throws ClassCastException otherwise, for example if bind is
      // called on an inner view of the layout.
      return new ActivityYunPhoneInfoShareAudienceControlLandBinding((FrameLayout) rootView,
          bannerActivityYunPhoneInfoIntro, clShareVoice, ctvShareChangeControl, ctvShareMembers,
          ctvShareMic, ctvShareVoice, binding_flActivityYunPhoneInfoBottom,
          flActivityYunPhoneInfoClipboard, binding_flActivityYunPhoneInfoFloatBody1,
          flActivityYunPhoneInfoFloatContainer, flActivityYunPhoneInfoFloatContainerMain,
          flActivityYunPhoneInfoMute, binding_flActivityYunPhoneInfoOtherFunction,
          flActivityYunPhoneInfoRefresh, binding_flInfoAdaptiveStretch, binding_flInfoDpi,
          binding_flInfoQ, binding_flInfoResolution2k, guideline1, ivActivityYunPhoneInfoOpenCloseWifi,
          ivIntroBlur, ivShareDeviceTypeLogo, llInfoQAndDpi, llInfoResolution2kAndAdaptiveStretch,
          tvIntro, tvShare1, tvShareDeviceName, tvShareOrderID, tvTime, viewLeft, viewRight,
          viewShareFinish, viewShareLine1, viewShareSmall, binding_viewYunPhoneControlNetInfo);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_intro is
    // absent, every lookup before it succeeds, the break leaves id at R.id.tv_intro, and
    // getResourceName returns its full name in the package:id/tv_intro form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id in lookup order only; ids later in the sequence are never
    // checked, so after a fix the next run can report another missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
