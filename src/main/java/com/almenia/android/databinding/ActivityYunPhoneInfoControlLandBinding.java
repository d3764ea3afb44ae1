/*
 * Turns the activity_yun_phone_info_control_land layout into one object whose final fields hold
 * its views, either plain widgets or the binding objects of nested layouts. Control runs from
 * inflate, where LayoutInflater builds the tree, into bind. bind looks up each required id under
 * the root in a fixed order and hands each nested layout's view to that layout's own bind. Only
 * after every lookup succeeds does bind call the private constructor, so a built instance has no
 * null fields. The first id that cannot be found aborts the whole bind with a NullPointerException
 * naming that id.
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
 * Every field is final and set once in the constructor, so an instance keeps the views found at
 * bind time. A view swapped into the tree later is not reached through these fields; bind must run
 * again on the new tree.
 */
public final class ActivityYunPhoneInfoControlLandBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Banner bannerActivityYunPhoneInfoIntro;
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
    @NonNull
    public final DragImageView ivActivityYunPhoneInfoOpenCloseWifi;
    @NonNull
    public final ImageView ivIntroBlur;
    @NonNull
    public final LinearLayout llActivityYunPhoneInfoFloatBody2;
    @NonNull
    public final LinearLayout llInfoResolution2kAndAdaptiveStretch;
    @NonNull
    public final TextView tvActivityYunPhoneInfoFloatTitle;
    @NonNull
    public final TextView tvIntro;
    /**
     * Like the other nested-binding fields, this one is filled only after its own bind has run on
     * the found view.
     */
    @NonNull
    public final ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo;

    /**
     * Private so that instances come only from bind, which passes only views it has already
     * checked for null. The parameter list is positional, so its order must match the call in bind
     * exactly.
     */
    private ActivityYunPhoneInfoControlLandBinding(@NonNull FrameLayout rootView,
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
            @NonNull DragImageView ivActivityYunPhoneInfoOpenCloseWifi,
            @NonNull ImageView ivIntroBlur, @NonNull LinearLayout llActivityYunPhoneInfoFloatBody2,
            @NonNull LinearLayout llInfoResolution2kAndAdaptiveStretch,
            @NonNull TextView tvActivityYunPhoneInfoFloatTitle, @NonNull TextView tvIntro,
            @NonNull ViewYunPhoneControlNetInfoBinding viewYunPhoneControlNetInfo) {
        // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
        // broken out on any missing view before reaching the constructor.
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
        this.llActivityYunPhoneInfoFloatBody2 = llActivityYunPhoneInfoFloatBody2;
        this.llInfoResolution2kAndAdaptiveStretch = llInfoResolution2kAndAdaptiveStretch;
        this.tvActivityYunPhoneInfoFloatTitle = tvActivityYunPhoneInfoFloatTitle;
        this.tvIntro = tvIntro;
        this.viewYunPhoneControlNetInfo = viewYunPhoneControlNetInfo;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the FrameLayout type without
     * casting.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent is present to turn the root's layout_ attributes into
     * LayoutParams and they are dropped. The caller must supply params or add the root to a
     * container itself.
     */
    @NonNull
    public static ActivityYunPhoneInfoControlLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent is dereferenced to add the root, so it must be non-null
     * in that case; with false, parent may be null and only affects layout params.
     */
    @NonNull
    public static ActivityYunPhoneInfoControlLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, because with true LayoutInflater returns
        // parent instead of the new root, and bind would then search the wrong view. Passing
        // parent still lets it build LayoutParams of the parent's type for the root.
        View root = inflater.inflate(R.layout.activity_yun_phone_info_control_land, parent, false);
        if (attachToParent) {
            // Adding after inflation attaches the same root that is then bound and later returned
            // by getRoot.
            parent.addView(root);
        }
        // If bind throws here, the exception reaches the caller and the root stays attached to
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Fills the binding from a view tree that already exists, such as one inflated elsewhere.
     * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
     * Its generic result is cast to each local's declared type on assignment, so an id held by a
     * view of another class throws ClassCastException. Nested layouts are bound the moment their
     * container view is found.
     */
    @NonNull
    public static ActivityYunPhoneInfoControlLandBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        // A labeled block, not a loop: break missingId leaves it with id still naming the failed
        // lookup and skips the return, so control falls through to the throw below.
        missingId: {
            id = R.id.banner_activity_yun_phone_info_intro;
            Banner bannerActivityYunPhoneInfoIntro = ViewBindings.findChildViewById(rootView, id);
            if (bannerActivityYunPhoneInfoIntro == null) {
                break missingId;
            }

            id = R.id.fl_activity_yun_phone_info_bottom;
            // Kept as a plain View because only the nested binding needs it; the next line wraps
            // it.
            View flActivityYunPhoneInfoBottom = ViewBindings.findChildViewById(rootView, id);
            if (flActivityYunPhoneInfoBottom == null) {
                break missingId;
            }
            // Built before the later lookups run, so if a later id is missing this nested binding
            // is simply discarded along with everything else found so far.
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
            // The nested type here is ViewYunPhoneInfoQualityResolutionBinding, so the field named
            // FloatBody1 exposes that layout's views rather than a bare container.
            ViewYunPhoneInfoQualityResolutionBinding binding_flActivityYunPhoneInfoFloatBody1 = ViewYunPhoneInfoQualityResolutionBinding.bind(flActivityYunPhoneInfoFloatBody1);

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

            // Each of the five fl_info ids from here through fl_info_upload_app wraps its view in
            // a nested binding, following the same find, check, bind steps.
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

            id = R.id.ll_activity_yun_phone_info_float_body2;
            LinearLayout llActivityYunPhoneInfoFloatBody2 = ViewBindings.findChildViewById(rootView, id);
            if (llActivityYunPhoneInfoFloatBody2 == null) {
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
            // The last lookup; passing its null check means every required id was found and the
            // return below runs.
            View viewYunPhoneControlNetInfo = ViewBindings.findChildViewById(rootView, id);
            if (viewYunPhoneControlNetInfo == null) {
                break missingId;
            }
            // Bound last, so it is built only when every earlier lookup has already succeeded.
            ViewYunPhoneControlNetInfoBinding binding_viewYunPhoneControlNetInfo = ViewYunPhoneControlNetInfoBinding.bind(viewYunPhoneControlNetInfo);

            // The cast assumes the layout's root is a FrameLayout; bind on a view of another class
            // throws ClassCastException here even if every child was found. Several arguments
            // share a type such as LinearLayout, so reordering them still compiles but puts views
            // in the wrong fields.
            return new ActivityYunPhoneInfoControlLandBinding((FrameLayout) rootView,
                    bannerActivityYunPhoneInfoIntro, binding_flActivityYunPhoneInfoBottom,
                    flActivityYunPhoneInfoClipboard, flActivityYunPhoneInfoExit,
                    binding_flActivityYunPhoneInfoFastSwitching,
                    binding_flActivityYunPhoneInfoFloatBody1, flActivityYunPhoneInfoFloatContainer,
                    flActivityYunPhoneInfoFloatContainerMain, flActivityYunPhoneInfoIntelligentBody,
                    flActivityYunPhoneInfoModeContainer, flActivityYunPhoneInfoMute,
                    flActivityYunPhoneInfoOtherSet, flActivityYunPhoneInfoPictureInPicture,
                    flActivityYunPhoneInfoRefresh, flActivityYunPhoneInfoScreenLock,
                    flActivityYunPhoneInfoScreenShare, binding_flInfoAdaptiveStretch,
                    binding_flInfoPad, binding_flInfoResolution2k, binding_flInfoSystem,
                    binding_flInfoUploadApp, ivActivityYunPhoneInfoOpenCloseWifi, ivIntroBlur,
                    llActivityYunPhoneInfoFloatBody2, llInfoResolution2kAndAdaptiveStretch,
                    tvActivityYunPhoneInfoFloatTitle, tvIntro, binding_viewYunPhoneControlNetInfo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form; for example, if every lookup before tv_intro succeeds and it
        // fails, id is still R.id.tv_intro and the name ends with id/tv_intro.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract. Only the first
        // missing id is named, so several missing ids surface one per attempt.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
