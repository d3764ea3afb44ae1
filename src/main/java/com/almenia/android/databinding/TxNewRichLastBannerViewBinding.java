package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.CloudProductSwitchBar;
import com.lib.base.widget.rclayout.RCRelativeLayout;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.txbanner.MyBanner;
import com.almenia.android.widget.MyAdBanner;

/**
 * Binding for tx_new_rich_last_banner_view. The layout root must be a FrameLayout, because bind()
 * casts the root view to one.
 */
public final class TxNewRichLastBannerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CloudProductSwitchBar cloudProductSwitchBar;

    @NonNull
    public final RCRelativeLayout flTopBannerContainer;

    @NonNull
    public final ImageView ivRefreshTop;

    @NonNull
    public final MyBanner mainBanner;

    @NonNull
    public final MyAdBanner topBanner;

    private TxNewRichLastBannerViewBinding(@NonNull FrameLayout rootView,
            @NonNull CloudProductSwitchBar cloudProductSwitchBar,
            @NonNull RCRelativeLayout flTopBannerContainer, @NonNull ImageView ivRefreshTop,
            @NonNull MyBanner mainBanner, @NonNull MyAdBanner topBanner) {
        this.rootView = rootView;
        this.cloudProductSwitchBar = cloudProductSwitchBar;
        this.flTopBannerContainer = flTopBannerContainer;
        this.ivRefreshTop = ivRefreshTop;
        this.mainBanner = mainBanner;
        this.topBanner = topBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TxNewRichLastBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TxNewRichLastBannerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, and parent only supplies layout params.
        // When attachToParent is true the root is added by hand, so a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.tx_new_rich_last_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TxNewRichLastBannerViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before its check, so leaving the block reports the first missing
        // view. Views are checked in field order.
        missingId: {
            id = R.id.cloud_product_switch_bar;
            CloudProductSwitchBar cloudProductSwitchBar = ViewBindings.findChildViewById(rootView, id);
            if (cloudProductSwitchBar == null) {
                break missingId;
            }

            id = R.id.fl_top_banner_container;
            RCRelativeLayout flTopBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTopBannerContainer == null) {
                break missingId;
            }

            id = R.id.ivRefreshTop;
            ImageView ivRefreshTop = ViewBindings.findChildViewById(rootView, id);
            if (ivRefreshTop == null) {
                break missingId;
            }

            id = R.id.main_banner;
            MyBanner mainBanner = ViewBindings.findChildViewById(rootView, id);
            if (mainBanner == null) {
                break missingId;
            }

            id = R.id.top_banner;
            MyAdBanner topBanner = ViewBindings.findChildViewById(rootView, id);
            if (topBanner == null) {
                break missingId;
            }

            // This throws ClassCastException if the root is not a FrameLayout, even when all five
            // child views were found.
            return new TxNewRichLastBannerViewBinding((FrameLayout) rootView, cloudProductSwitchBar,
                    flTopBannerContainer, ivRefreshTop, mainBanner, topBanner);
        }
        // Gives the full resource name of the missing id, such as "package:id/main_banner", for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
