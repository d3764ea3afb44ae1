/*
 * Groups privacy-page operations that touch system settings and stored preferences. They open
 * notification settings pages, switch the launcher entry between two activity components, check
 * whether one notification channel has a sound, and read and save a protected time range. The
 * range is stored in shared preferences as one string of the form H:M,H:M. getSafeTimeStrArray
 * reads it, getSafeTimeValueArray parses it into four ints, and saveSafeTimeValue writes it back.
 * The class holds no state of its own.
 */
package com.almenia.android.ui.function.privacy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.tools.badge.HuaweiBadgeHelper;

import java.util.List;

import badge.AppBadgeManager;

public class PrivacySetModel {

    public void toSysSetting(Context context) {
        Intent localIntent = new Intent();
        // Sends the package both as EXTRA_APP_PACKAGE and as plain extras together with the app
        // uid.
        localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        localIntent.putExtra("app_package", context.getPackageName());
        localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(localIntent);
    }

    /**
     * 开启通知栏权限
     */
    public static void enterNotificationSetting(Context context, String channelId) {
        String packageName = context.getPackageName();
        // Devices of this one brand get the app-level notification page instead of the channel
        // page.
        if ("OPPO".equalsIgnoreCase(Build.BRAND)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            context.startActivity(intent);
        } else {
            try {
                Intent intent = new Intent();
                // Opens the page for the given channelId; if starting it throws, for example
                // because no activity handles the action, the catch falls back to the app's
                // details page.
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
                context.startActivity(intent);
            }
        }
    }

    //----------------图标 start ---------------//
    private String getLauncherClassName(Context ct) {
        // Returns an empty string when the package has no launch intent or the intent has no
        // component.
        Intent startActivity = ct.getPackageManager().getLaunchIntentForPackage(ct.getPackageName());
        ComponentName componentName = null;
        if (startActivity != null) {
            componentName = startActivity.getComponent();
        }
        if (componentName != null) {
            return componentName.getClassName();
        }
        return "";
    }

    /**
     * 改变APP图标
     *
     * @param nowIsLockIcon
     */
    public void changeAppIcon(boolean nowIsLockIcon) {
        PackageManager pm = LocalApplication.getInstance().getPackageManager();
        ComponentName nowClass = new ComponentName(LocalApplication.getInstance().getPackageName(), "com.almenia.android.Splash");
        ComponentName lockClass = new ComponentName(LocalApplication.getInstance().getPackageName(), "com.almenia.android.Calculator");
        // Before switching to the lock entry, all of the app's notifications are cancelled and
        // badge counts are cleared.
        if (nowIsLockIcon) {
            NotificationManager manager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
            AppBadgeManager.clearBadge(BaseApplication.context());
            AppBadgeManager.setBadgeCount(BaseApplication.context(), 0);
            //进入伪装、去除角标
            HuaweiBadgeHelper.safeClearBadge(BaseApplication.context());
            // The new entry is enabled before the old one is disabled, so both launcher components
            // are never off at the same time. Flags 0 omit DONT_KILL_APP, so the system may stop
            // the app after the change.
            pm.setComponentEnabledSetting(lockClass, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
            pm.setComponentEnabledSetting(nowClass, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        } else {
            pm.setComponentEnabledSetting(nowClass, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
            pm.setComponentEnabledSetting(lockClass, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }
    }

    public boolean getNotificationMusic() {
        NotificationManager mNotificationManager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannels needs API level 26 or later.
        List<NotificationChannel> notificationChannels = mNotificationManager.getNotificationChannels();
        MLog.d("setNotifycationMute", JsonUtil.toJson(notificationChannels));

        if (!Util.isCollectionEmpty(notificationChannels)) {
            for (NotificationChannel model : notificationChannels) {
                // The first channel with this id decides: true when it has a sound Uri, false when
                // its sound is null. If no such channel exists the method also returns false.
                if (model.getId().equals("upush_default")) {
                    Uri uri = model.getSound();
                    if (uri != null) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public String[] getSafeTimeStrArray() {
        String timeStr = SharedPreUtil.getString(BaseApplication.context(), "sp_app_safe_time_mask_json", "");
        if (TextUtils.isEmpty(timeStr)) {
            // Default when nothing is stored.
            return new String[]{"0:0", "0:0"};
        }
        String[] times = timeStr.split(",");
        // split drops trailing empty strings, so a stored value like 8:30, yields one part and
        // also falls back to the default.
        if (times == null || times.length != 2) {
            return new String[]{"0:0", "0:0"};
        }
        return times;
    }

    /**
     * @return 获取时间单元假如
     */
    public int[] getSafeTimeValueArray() {
        String[] times = getSafeTimeStrArray();
        // Example: parts 8:30 and 22:0 give {8, 30, 22, 0}.
        String[] dates1 = times[0].split(":");
        String[] dates2 = times[1].split(":");
        int[] timeIntV = new int[]{0, 0, 0, 0};
        //设置默认值
        if (dates1 == null || dates1.length != 2 || dates2 == null || dates2.length != 2) {
            return timeIntV;
        }
        // Integer.valueOf throws NumberFormatException for a non-numeric part such as 8:ab, and
        // nothing here catches it.
        timeIntV = new int[]{Integer.valueOf(dates1[0]), Integer.valueOf(dates1[1]),
                Integer.valueOf(dates2[0]), Integer.valueOf(dates2[1])};
        return timeIntV;
    }

    //保存安全时间设置
    public void saveSafeTimeValue(int[] v) {
        // v needs at least four elements. Numbers are written without padding, so {8, 5, 22, 0}
        // becomes 8:5,22:0, which getSafeTimeValueArray reads back unchanged.
        String timeStr = v[0] + ":" + v[1] + "," + v[2] + ":" + v[3];
        SharedPreUtil.put(BaseApplication.context(), "sp_app_safe_time_mask_json", timeStr);
    }
}
