/*
 * Turns the view tree of the activity_yun_phone_info_control layout into an object whose public
 * final fields point straight at its child views, so callers skip repeated id lookups. Both
 * inflate overloads build the tree from that layout and pass its root to bind. bind finds each
 * required child by id, wraps each included sub-layout in its own binding class, and hands the
 * results to the private constructor. A lookup that fails makes bind throw, so an instance is only
 * created once all twenty-seven children were found, and its fields never change afterwards.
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
import com.almenia.android.widget.DragImageView;
import com.youth.banner.Banner;

/**
 * Holds one reference per child view that has an id, plus the root. Fields typed as a View*Binding
 * hold a nested binding for an included layout, not the view itself. Every field is final and set
 * once in the constructor, so the object only reflects the tree it was bound to. A new inflate or
 * bind call is needed to get references for another tree.
 */
public final class ActivityYunPhoneInfoControlBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts its argument to FrameLayout, so
   * binding a tree whose root is any other type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerActivityYunPhoneInfoIntro;

  /**
   * Nested binding built by ViewYunPhoneInfoVirtualKeyBinding.bind from the child with id
   * fl_activity_yun_phone_info_bottom. It is created in bind right after that child is found, so
   * its own lookups run before the remaining ones here.
   */
  @NonNull
  public final ViewYunPhoneInfoVirtualKeyBinding flActivityYunPhoneInfoBottom;

  @NonNull
  public final TextView flActivityYunPhoneInfoClipboard;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoExit;

  @NonNull
  public final ViewYunPhoneInfoFastSwitchingBinding flActivityYunPhoneInfoFastSwitching;

  @NonNull
  public final ViewYunPhoneInfoQualityResolutionBinding flActivityYunPhoneInfoFloatBody1;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoFloatContainer;

  @NonNull
  public final ConstraintLayout flActivityYunPhoneInfoFloatContainerMain;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoIntelligentBody;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoModeContainer;

  @NonNull
  public final TextView flActivityYunPhoneInfoMute;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoOtherSet;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoPictureInPicture;

  @NonNull
  public final TextView flActivityYunPhoneInfoRefresh;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoScreenLock;

  @NonNull
  public final LinearLayout flActivityYunPhoneInfoScreenShare;

  @NonNull
  public final ViewYunPhoneInfoAdaptiveStretchBinding flInfoAdaptiveStretch;

  @NonNull
  public final ViewYunPhoneInfoPadBinding flInfoPad;

  @NonNull
  public final ViewYunPhoneInfoResolution2kBinding flInfoResolution2k;

  @NonNull
  public final ViewYunPhoneInfoSystemBinding flInfoSystem;

  @NonNull
  public final ViewYunPhoneInfoUploadBinding flInfoUploadApp;

  /**
   * Project widget type. bind's generic lookup returns it already typed, so no cast is written
   * here.
   */
  @NonNull
  public final DragImageView ivActivityYunPhoneInfoOpenCloseWifi;

  @NonNull
  public final ImageView ivIntroBlur;

  @NonNull
  public final LinearLayout llInfoResolution2kAndAdaptiveStretch;

  @NonNull
  public final TextView tvActivityYunPhoneInfoFloatTitle;

  @NonNull
  public final TextView tvIntro;

  /**
   * Nested binding for the child with id view_yun_phone_control_net_info. It is the last lookup in
   * bind, so it is only built once every earlier child was found.
   */
  @NonNull
  public final ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo;

  private ActivityYunPhoneInfoControlBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerActivityYunPhoneInfoIntro,
      @NonNull ViewYunPhoneInfoVirtualKeyBinding flActivityYunPhoneInfoBottom,
      @NonNull TextView flActivityYunPhoneInfoClipboard,
      @NonNull LinearLayout flActivityYunPhoneInfoExit,
      @NonNull ViewYunPhoneInfoFastSwitchingBinding flActivityYunPhoneInfoFastSwitching,
      @NonNull ViewYunPhoneInfoQualityResolutionBinding flActivityYunPhoneInfoFloatBody1,
      @NonNull LinearLayout flActivityYunPhoneInfoFloatContainer,
      @NonNull ConstraintLayout flActivityYunPhoneInfoFloatContainerMain,
      @NonNull LinearLayout flActivityYunPhoneInfoIntelligentBody,
      @NonNull LinearLayout flActivityYunPhoneInfoModeContainer,
      @NonNull TextView flActivityYunPhoneInfoMute,
      @NonNull LinearLayout flActivityYunPhoneInfoOtherSet,
      @NonNull LinearLayout flActivityYunPhoneInfoPictureInPicture,
      @NonNull TextView flActivityYunPhoneInfoRefresh,
      @NonNull LinearLayout flActivityYunPhoneInfoScreenLock,
      @NonNull LinearLayout flActivityYunPhoneInfoScreenShare,
      @NonNull ViewYunPhoneInfoAdaptiveStretchBinding flInfoAdaptiveStretch,
      @NonNull ViewYunPhoneInfoPadBinding flInfoPad,
      @NonNull ViewYunPhoneInfoResolution2kBinding flInfoResolution2k,
      @NonNull ViewYunPhoneInfoSystemBinding flInfoSystem,
      @NonNull ViewYunPhoneInfoUploadBinding flInfoUploadApp,
      @NonNull DragImageView ivActivityYunPhoneInfoOpenCloseWifi, @NonNull ImageView ivIntroBlur,
      @NonNull LinearLayout llInfoResolution2kAndAdaptiveStretch,
      @NonNull TextView tvActivityYunPhoneInfoFloatTitle, @NonNull TextView tvIntro,
      @NonNull ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo) {
    this.rootView = rootView;
    this.bannerActivityYunPhoneInfoIntro = bannerActivityYunPhoneInfoIntro;
    this.flActivityYunPhoneInfoBottom = flActivityYunPhoneInfoBottom;
    this.flActivityYunPhoneInfoClipboard = flActivityYunPhoneInfoClipboard;
    this.flActivityYunPhoneInfoExit = flActivityYunPhoneInfoExit;
    this.flActivityYunPhoneInfoFastSwitching = flActivityYunPhoneInfoFastSwitching;
    this.flActivityYunPhoneInfoFloatBody1 = flActivityYunPhoneInfoFloatBody1;
    this.flActivityYunPhoneInfoFloatContainer = flActivityYunPhoneInfoFloatContainer;
    this.flActivityYunPhoneInfoFloatContainerMain = flActivityYunPhoneInfoFloatContainerMain;
    this.flActivityYunPhoneInfoIntelligentBody = flActivityYunPhoneInfoIntelligentBody;
    this.flActivityYunPhoneInfoModeContainer = flActivityYunPhoneInfoModeContainer;
    this.flActivityYunPhoneInfoMute = flActivityYunPhoneInfoMute;
    this.flActivityYunPhoneInfoOtherSet = flActivityYunPhoneInfoOtherSet;
    this.flActivityYunPhoneInfoPictureInPicture = flActivityYunPhoneInfoPictureInPicture;
    this.flActivityYunPhoneInfoRefresh = flActivityYunPhoneInfoRefresh;
    this.flActivityYunPhoneInfoScreenLock = flActivityYunPhoneInfoScreenLock;
    this.flActivityYunPhoneInfoScreenShare = flActivityYunPhoneInfoScreenShare;
    this.flInfoAdaptiveStretch = flInfoAdaptiveStretch;
    this.flInfoPad = flInfoPad;
    this.flInfoResolution2k = flInfoResolution2k;
    this.flInfoSystem = flInfoSystem;
    this.flInfoUploadApp = flInfoUploadApp;
    this.ivActivityYunPhoneInfoOpenCloseWifi = ivActivityYunPhoneInfoOpenCloseWifi;
    this.ivIntroBlur = ivIntroBlur;
    this.llInfoResolution2kAndAdaptiveStretch = llInfoResolution2kAndAdaptiveStretch;
    this.tvActivityYunPhoneInfoFloatTitle = tvActivityYunPhoneInfoFloatTitle;
    this.tvIntro = tvIntro;
    this.viewYunPhoneControlNetInfo = viewYunPhoneControlNetInfo;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers get the root's
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no parent there is nothing to build LayoutParams from, so any
   * layout_ attributes on the root element are not applied. The caller sets params when adding the
   * root, or passes it to something that supplies them.
   */
  @NonNull
  public static ActivityYunPhoneInfoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYunPhoneInfoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. With attach set to true, LayoutInflater would return the
    // parent instead of the inflated root, and bind needs the root. Attaching is done by hand on
    // the next lines instead.
    View root = inflater.inflate(R.layout.activity_yun_phone_info_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. So when attaching, the root is already in the parent by
    // the time a missing child makes bind throw.
    return bind(root);
  }

  /**
   * Binds a tree that already exists, for example one set as an activity's content or returned by
   * a fragment. It does not inflate anything. The argument must be the root of this layout, since
   * its children are looked up by id and it is cast to FrameLayout at the end.
   */
  @NonNull
  public static ActivityYunPhoneInfoControlBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // The labelled block holds the only successful exit, the return at its end. Each break out of
    // it falls through to the throw below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found. Lookups run in this fixed order, so only the first missing child is reported. If
      // both the banner and tv_intro were missing, only the banner's name would appear.
      id = R.id.banner_activity_yun_phone_info_intro;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result is cast to the declared type by inference, so a child of a different class
      // fails with a ClassCastException rather than a null.
      Banner bannerActivityYunPhoneInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (bannerActivityYunPhoneInfoIntro == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_bottom;
      // Kept as a plain View because only the nested binding is stored. The child's concrete type
      // is checked by that binding's own bind, which can throw its own missing-view error for the
      // included layout's children.
      View flActivityYunPhoneInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoBottom == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups. An error inside the included
      // layout is therefore raised ahead of any check that comes after this point.
      ViewYunPhoneInfoVirtualKeyBinding binding_flActivityYunPhoneInfoBottom = ViewYunPhoneInfoVirtualKeyBinding.bind(flActivityYunPhoneInfoBottom);

      id = R.id.fl_activity_yun_phone_info_clipboard;
      TextView flActivityYunPhoneInfoClipboard = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoClipboard == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_exit;
      LinearLayout flActivityYunPhoneInfoExit = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoExit == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_fast_switching;
      View flActivityYunPhoneInfoFastSwitching = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFastSwitching == null) {
        break missingId;
      }
      ViewYunPhoneInfoFastSwitchingBinding binding_flActivityYunPhoneInfoFastSwitching = ViewYunPhoneInfoFastSwitchingBinding.bind(flActivityYunPhoneInfoFastSwitching);

      id = R.id.fl_activity_yun_phone_info_float_body1;
      View flActivityYunPhoneInfoFloatBody1 = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFloatBody1 == null) {
        break missingId;
      }
      ViewYunPhoneInfoQualityResolutionBinding binding_flActivityYunPhoneInfoFloatBody1 = ViewYunPhoneInfoQualityResolutionBinding.bind(flActivityYunPhoneInfoFloatBody1);

      id = R.id.fl_activity_yun_phone_info_float_container;
      LinearLayout flActivityYunPhoneInfoFloatContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFloatContainer == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_float_container_main;
      // The only ConstraintLayout child. Its type has to match the layout, or the cast on lookup
      // fails.
      ConstraintLayout flActivityYunPhoneInfoFloatContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoFloatContainerMain == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_intelligent_body;
      LinearLayout flActivityYunPhoneInfoIntelligentBody = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoIntelligentBody == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_mode_container;
      LinearLayout flActivityYunPhoneInfoModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoModeContainer == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_mute;
      TextView flActivityYunPhoneInfoMute = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoMute == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_other_set;
      LinearLayout flActivityYunPhoneInfoOtherSet = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoOtherSet == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_picture_in_picture;
      LinearLayout flActivityYunPhoneInfoPictureInPicture = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoPictureInPicture == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_refresh;
      TextView flActivityYunPhoneInfoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoRefresh == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_screen_lock;
      LinearLayout flActivityYunPhoneInfoScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoScreenLock == null) {
        break missingId;
      }

      id = R.id.fl_activity_yun_phone_info_screen_share;
      LinearLayout flActivityYunPhoneInfoScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (flActivityYunPhoneInfoScreenShare == null) {
        break missingId;
      }

      id = R.id.fl_info_adaptive_stretch;
      View flInfoAdaptiveStretch = ViewBindings.findChildViewById(rootView, id);
      if (flInfoAdaptiveStretch == null) {
        break missingId;
      }
      ViewYunPhoneInfoAdaptiveStretchBinding binding_flInfoAdaptiveStretch = ViewYunPhoneInfoAdaptiveStretchBinding.bind(flInfoAdaptiveStretch);

      id = R.id.fl_info_pad;
      View flInfoPad = ViewBindings.findChildViewById(rootView, id);
      if (flInfoPad == null) {
        break missingId;
      }
      ViewYunPhoneInfoPadBinding binding_flInfoPad = ViewYunPhoneInfoPadBinding.bind(flInfoPad);

      // The four included layouts from here on follow the same pattern: find the child, break if
      // it is absent, then wrap it in its own binding.
      id = R.id.fl_info_resolution_2k;
      View flInfoResolution2k = ViewBindings.findChildViewById(rootView, id);
      if (flInfoResolution2k == null) {
        break missingId;
      }
      ViewYunPhoneInfoResolution2kBinding binding_flInfoResolution2k = ViewYunPhoneInfoResolution2kBinding.bind(flInfoResolution2k);

      id = R.id.fl_info_system;
      View flInfoSystem = ViewBindings.findChildViewById(rootView, id);
      if (flInfoSystem == null) {
        break missingId;
      }
      ViewYunPhoneInfoSystemBinding binding_flInfoSystem = ViewYunPhoneInfoSystemBinding.bind(flInfoSystem);

      id = R.id.fl_info_upload_app;
      View flInfoUploadApp = ViewBindings.findChildViewById(rootView, id);
      if (flInfoUploadApp == null) {
        break missingId;
      }
      ViewYunPhoneInfoUploadBinding binding_flInfoUploadApp = ViewYunPhoneInfoUploadBinding.bind(flInfoUploadApp);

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

      id = R.id.ll_info_resolution_2k_and_adaptive_stretch;
      LinearLayout llInfoResolution2kAndAdaptiveStretch = ViewBindings.findChildViewById(rootView, id);
      if (llInfoResolution2kAndAdaptiveStretch == null) {
        break missingId;
      }

      id = R.id.tv_activity_yun_phone_info_float_title;
      TextView tvActivityYunPhoneInfoFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityYunPhoneInfoFloatTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.view_yun_phone_control_net_info;
      View viewYunPhoneControlNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewYunPhoneControlNetInfo == null) {
        break missingId;
      }
      ViewYunPhoneControlNetInfoBinding binding_viewYunPhoneControlNetInfo = ViewYunPhoneControlNetInfoBinding.bind(viewYunPhoneControlNetInfo);

      // Reached only when no lookup broke out of the block. The cast is the last point where bind
      // can fail.
      return new ActivityYunPhoneInfoControlBinding((FrameLayout) rootView,
          bannerActivityYunPhoneInfoIntro, binding_flActivityYunPhoneInfoBottom,
          flActivityYunPhoneInfoClipboard, flActivityYunPhoneInfoExit,
          binding_flActivityYunPhoneInfoFastSwitching, binding_flActivityYunPhoneInfoFloatBody1,
          flActivityYunPhoneInfoFloatContainer, flActivityYunPhoneInfoFloatContainerMain,
          flActivityYunPhoneInfoIntelligentBody, flActivityYunPhoneInfoModeContainer,
          flActivityYunPhoneInfoMute, flActivityYunPhoneInfoOtherSet,
          flActivityYunPhoneInfoPictureInPicture, flActivityYunPhoneInfoRefresh,
          flActivityYunPhoneInfoScreenLock, flActivityYunPhoneInfoScreenShare,
          binding_flInfoAdaptiveStretch, binding_flInfoPad, binding_flInfoResolution2k,
          binding_flInfoSystem, binding_flInfoUploadApp, ivActivityYunPhoneInfoOpenCloseWifi,
          ivIntroBlur, llInfoResolution2kAndAdaptiveStretch, tvActivityYunPhoneInfoFloatTitle,
          tvIntro, binding_viewYunPhoneControlNetInfo);
    }
    // id holds the child that was not found. getResourceName turns it into the package:type/entry
    // form, for example com.almenia.android:id/tv_intro, so the message names the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with that name, rather than returning a
    // binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
