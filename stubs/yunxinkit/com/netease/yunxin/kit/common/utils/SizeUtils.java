/* Stand-in for NetEase YunxinKit common-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.common.utils;

import android.content.res.Resources;

public class SizeUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
