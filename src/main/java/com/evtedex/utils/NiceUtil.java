package com.evtedex.utils;

import android.content.Context;

/**
 * Screen sizes for the device screen page.
 */
public class NiceUtil {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getCurrentScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtil.getCurrentScreenHeight(context);
    }

    /**
     * Height of the whole display, navigation bar included.
     */
    public static int getScreenHeightContainNav(Context context) {
        return ScreenUtil.getScreenHeight(context);
    }

    public static int dp2px(Context context, float dpValue) {
        return ScreenUtil.dip2px(context, dpValue);
    }
}
