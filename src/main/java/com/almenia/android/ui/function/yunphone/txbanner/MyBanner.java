package com.almenia.android.ui.function.yunphone.txbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * The home tab's sales-card carousel (main_banner of tx_new_rich_last_banner_view): a youth
 * Banner whose adapter is a {@link MyBaseBannerAdapter}.
 */
public class MyBanner<T, BA extends BannerAdapter<T, ?>> extends Banner<T, BA> {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
