/*
 * Gives typed, non-null access to the views of one layout whose root is a FrameLayout. Callers
 * either inflate the layout through one of the two inflate methods or hand an already inflated
 * root to bind; both paths end in bind, which searches the tree for every expected child ID, wraps
 * included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. The resulting object holds only final references, so it reflects the tree as it was
 * at bind time and never looks views up again. If any expected view is absent, no binding is
 * created and a NullPointerException naming the absent ID is thrown instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.DragImageView;
import com.youth.banner.Banner;

/**
 * Instances exist only through bind, since the constructor is private; every field is assigned
 * exactly once there and is public, so callers read views directly instead of calling findViewById
 * themselves.
 */
public final class ActivityYunPhoneInfoShareAnchorControlLandBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the children it is private, so it is
   * reached only through the interface method.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Child fields follow the same order as the constructor parameters and the lookups in bind;
   * keeping the three in step matters because the constructor is positional and many parameters
   * share a type, so a swap would still compile yet store the wrong view in a field.
   */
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
   * Typed as a nested binding rather than a View: bind finds the included view by ID and passes it
   * to that binding's own bind, so callers go through that binding's members to reach the included
   * layout.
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
  public final TextView flActivityYunPhoneInfoRefresh;

  @NonNull
  public final ViewYunPhoneInfoAdaptiveStretchBinding flInfoAdaptiveStretch;

  @NonNull
  public final ViewYunPhoneInfoDpiBinding flInfoDpi;

  @NonNull
  public final ViewYunPhoneInfoQBinding flInfoQ;

  @NonNull
  public final ViewYunPhoneInfoResolution2kBinding flInfoResolution2k;

  @NonNull
  public final ViewYunPhoneInfoShareOtherFunctionBinding flInfoUploadApp;

  @NonNull
  public final DragImageView ivActivityYunPhoneInfoOpenCloseWifi;

  @NonNull
  public final ImageView ivIntroBlur;

  @NonNull
  public final ImageView ivShareDeviceTypeLogo;

  @NonNull
  public final LinearLayout llActivityYunPhoneInfoFloatBody2;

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

  /**
   * Declared as plain View, so only View methods are available on it without a cast; bind looks it
   * up with View as the target type as well.
   */
  @NonNull
  public final View viewShareFinish;

  @NonNull
  public final View viewShareSmall;

  /**
   * Last of the nested bindings, built from the final lookup in bind.
   */
  @NonNull
  public final ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo;

  /**
   * Only stores its arguments; all null checks happen in bind before this is called, so the
   * NonNull annotations here record a promise kept by the caller, not a check made at this point.
   */
  private ActivityYunPhoneInfoShareAnchorControlLandBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerActivityYunPhoneInfoIntro, @NonNull ConstraintLayout clShareVoice,
      @NonNull CustomTextView ctvShareChangeControl, @NonNull CustomTextView ctvShareMembers,
      @NonNull CustomTextView ctvShareMic, @NonNull CustomTextView ctvShareVoice,
      @NonNull ViewYunPhoneInfoShareVirtualKeyBinding flActivityYunPhoneInfoBottom,
      @NonNull TextView flActivityYunPhoneInfoClipboard,
      @NonNull ViewYunPhoneInfoShareQualityResolutionBinding flActivityYunPhoneInfoFloatBody1,
      @NonNull LinearLayout flActivityYunPhoneInfoFloatContainer,
      @NonNull ConstraintLayout flActivityYunPhoneInfoFloatContainerMain,
      @NonNull TextView flActivityYunPhoneInfoMute, @NonNull TextView flActivityYunPhoneInfoRefresh,
      @NonNull ViewYunPhoneInfoAdaptiveStretchBinding flInfoAdaptiveStretch,
      @NonNull ViewYunPhoneInfoDpiBinding flInfoDpi, @NonNull ViewYunPhoneInfoQBinding flInfoQ,
      @NonNull ViewYunPhoneInfoResolution2kBinding flInfoResolution2k,
      @NonNull ViewYunPhoneInfoShareOtherFunctionBinding flInfoUploadApp,
      @NonNull DragImageView ivActivityYunPhoneInfoOpenCloseWifi, @NonNull ImageView ivIntroBlur,
      @NonNull ImageView ivShareDeviceTypeLogo, @NonNull LinearLayout llActivityYunPhoneInfoFloatBody2,
      @NonNull LinearLayout llInfoQAndDpi,
      @NonNull LinearLayout llInfoResolution2kAndAdaptiveStretch, @NonNull TextView tvIntro,
      @NonNull TextView tvShare1, @NonNull TextView tvShareDeviceName,
      @NonNull TextView tvShareOrderID, @NonNull TextView tvTime, @NonNull LinearLayout viewLeft,
      @NonNull LinearLayout viewRight, @NonNull View viewShareFinish, @NonNull View viewShareSmall,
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
    this.flActivityYunPhoneInfoRefresh = flActivityYunPhoneInfoRefresh;
    this.flInfoAdaptiveStretch = flInfoAdaptiveStretch;
    this.flInfoDpi = flInfoDpi;
    this.flInfoQ = flInfoQ;
    this.flInfoResolution2k = flInfoResolution2k;
    this.flInfoUploadApp = flInfoUploadApp;
    this.ivActivityYunPhoneInfoOpenCloseWifi = ivActivityYunPhoneInfoOpenCloseWifi;
    this.ivIntroBlur = ivIntroBlur;
    this.ivShareDeviceTypeLogo = ivShareDeviceTypeLogo;
    this.llActivityYunPhoneInfoFloatBody2 = llActivityYunPhoneInfoFloatBody2;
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
    this.viewShareSmall = viewShareSmall;
    this.viewYunPhoneControlNetInfo = viewYunPhoneControlNetInfo;
  }

  /**
   * Narrows the return type of the interface method to FrameLayout, which holds because bind casts
   * the root to FrameLayout before construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root's own layout attributes get no parent to build layout
   * params from and the view is not attached anywhere; the caller has to place it, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityYunPhoneInfoShareAnchorControlLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while always giving false to LayoutInflater lets the inflater build layout
   * params from the parent without attaching; attaching is then done here with addView, so bind
   * always receives the layout's own root rather than the parent, which is what LayoutInflater
   * returns when it attaches the view itself.
   */
  @NonNull
  public static ActivityYunPhoneInfoShareAnchorControlLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yun_phone_info_share_anchor_control_land, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; when false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching does not change the lookups, which search only below root.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; the root must be a FrameLayout, because the cast at the end
   * fails otherwise, though that cast is reached only after every child has been found.
   */
  @NonNull
  public static ActivityYunPhoneInfoShareAnchorControlLandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is a single exit for failures: each null check breaks out of it, skipping
    // the return, while id still holds the ID of the view just searched. For example, if the
    // banner is found but cl_share_voice is not, the break happens with id equal to
    // R.id.cl_share_voice, and the exception names that ID even if later views are also absent.
    missingId: {
      id = R.id.banner_activity_yun_phone_info_intro;
      // findChildViewById is generic, so its result is cast to Banner at this assignment; a view
      // with this ID but of another class throws ClassCastException here rather than yielding
      // null.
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
      // Included layouts are looked up as plain View, since only the included root is needed; the
      // null check comes before the nested bind so a missing include is reported under this ID.
      View flActivityYunPhoneInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottom == null) {
        break missingId;
      }
      // Wraps the included root in its own binding at once, before the remaining lookups; any
      // exception raised inside that call propagates out of this method directly, not through the
      // missingId path.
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

      id = R.id.fl_info_upload_app;
      View flInfoUploadApp = ViewBindings.findChildViewById(rootView, id);
      if (flInfoUploadApp == null) {
        break missingId;
      }
      ViewYunPhoneInfoShareOtherFunctionBinding binding_flInfoUploadApp = ViewYunPhoneInfoShareOtherFunctionBinding.bind(flInfoUploadApp);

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

      // IDs from here on mix snake_case and camelCase forms; each Java reference must match the
      // R.id spelling exactly, so renaming an ID in the layout without changing it here breaks
      // compilation.
      id = R.id.ivShareDeviceTypeLogo;
      ImageView ivShareDeviceTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDeviceTypeLogo == null) {
        break missingId;
      }

      id = R.id.ll_activity_yun_phone_info_float_body2;
      LinearLayout llActivityYunPhoneInfoFloatBody2 = ViewBindings.findChildViewById(rootView, id);
      if (llActivityYunPhoneInfoFloatBody2 == null) {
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

      id = R.id.viewShareSmall;
      View viewShareSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewShareSmall == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, every required view is present and construction below cannot
      // hit a missing child.
      id = R.id.view_yun_phone_control_net_info;
      View viewYunPhoneControlNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewYunPhoneControlNetInfo == null) {
        break missingId;
      }
      ViewYunPhoneControlNetInfoBinding binding_viewYunPhoneControlNetInfo = ViewYunPhoneControlNetInfoBinding.bind(viewYunPhoneControlNetInfo);

      // Reached only when all lookups succeeded; the nested bindings, not the raw included views,
      // go into their positional slots, and the cast to FrameLayout is the one place a wrong root
      // type surfaces.
      return new ActivityYunPhoneInfoShareAnchorControlLandBinding((FrameLayout) rootView,
          bannerActivityYunPhoneInfoIntro, clShareVoice, ctvShareChangeControl, ctvShareMembers,
          ctvShareMic, ctvShareVoice, binding_flActivityYunPhoneInfoBottom,
          flActivityYunPhoneInfoClipboard, binding_flActivityYunPhoneInfoFloatBody1,
          flActivityYunPhoneInfoFloatContainer, flActivityYunPhoneInfoFloatContainerMain,
          flActivityYunPhoneInfoMute, flActivityYunPhoneInfoRefresh, binding_flInfoAdaptiveStretch,
          binding_flInfoDpi, binding_flInfoQ, binding_flInfoResolution2k, binding_flInfoUploadApp,
          ivActivityYunPhoneInfoOpenCloseWifi, ivIntroBlur, ivShareDeviceTypeLogo,
          llActivityYunPhoneInfoFloatBody2, llInfoQAndDpi, llInfoResolution2kAndAdaptiveStretch,
          tvIntro, tvShare1, tvShareDeviceName, tvShareOrderID, tvTime, viewLeft, viewRight,
          viewShareFinish, viewShareSmall, binding_viewYunPhoneControlNetInfo);
    }
    // getResourceName turns the int ID back into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException for an unknown ID, but id here is only ever
    // assigned from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding; when bind was reached from inflate with attachToParent true, the root has
    // already been added to parent by this point and stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
