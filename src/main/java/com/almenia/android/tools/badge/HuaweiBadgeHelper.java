/*
 * Clears the app's launcher badge count on devices that RomUtils reports as this vendor's. It
 * calls a launcher content provider method with the app's package name, its launch activity class
 * and a count of zero. The launch activity comes from the package manager's launch intent. Any
 * failure along the way is logged and swallowed, so callers never see an exception.
 */
package com.almenia.android.tools.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evtedex.utils.log.MLog;
import com.blankj.utilcode.util.RomUtils;

/**
 * 华为桌面徽标清除（通过 launcher 的 content provider，带异常处理）。
 * <p>
 * 以 best-effort 方式执行，不影响主流程。
 */
public final class HuaweiBadgeHelper {
    private static final String TAG = "HuaweiBadgeHelper";
    /**
     * Provider URI the badge call is sent to; ContentResolver.call hands the "change_badge" method
     * to whichever provider owns this authority.
     */
    private static final Uri BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    private HuaweiBadgeHelper() {
    }

    /**
     * Yields an empty string rather than null when no launch component is found, so the caller can
     * catch both cases with one isEmpty check.
     */
    private static String getLauncherClassName(Context context) {
        ComponentName cn = getLauncherComponentName(context);
        return cn != null ? cn.getClassName() : "";
    }

    private static ComponentName getLauncherComponentName(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            return intent != null ? intent.getComponent() : null;
        } catch (Throwable t) {
            MLog.error(TAG, "getLaunchIntentForPackage failed (ignored): " + t);
            return null;
        }
    }

    /**
     * 通过华为 launcher 机制清理角标（设为 0）。
     * <p>
     * 失败时静默吞掉，不影响页面流程。
     */
    public static void safeClearBadge(Context context) {
        if (context == null) {
            return;
        }
        try {
            if (!RomUtils.isHuawei()) {
                return;
            }
            String launcherClassName = getLauncherClassName(context);
            // Without a launch activity class the provider has no target whose badge it can clear,
            // so the method returns early.
            if (TextUtils.isEmpty(launcherClassName)) {
                return;
            }
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcherClassName);
            // A count of zero clears the badge instead of showing a number.
            extra.putInt("badgenumber", 0);
            context.getContentResolver().call(BADGE_URI, "change_badge", null, extra);
        } catch (Throwable t) {
            MLog.error(TAG, "change_badge failed (ignored): " + t);
        }
    }

}
