/*
 * Compares two UserMobileDevice snapshots taken around a heartbeat and builds a space-separated
 * text naming each changed field as Name(old->new), or returns null when nothing differs.
 * changeReason checks the state fields directly. It checks the expire time through
 * expireShownChanged, reduces the extend JSON to its TaskCommand through extendTaskOf, and
 * delegates system info to systemInfoChangeReason. All members are static and hold no state.
 */
package com.almenia.android.ui.function.yunphone;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.buildbean.DeviceExtendJson;
import com.almenia.data.bean.resp.DeviceSystemInfoBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * 对比心跳前后的 UserMobileDevice，返回变化原因描述
 */
final class HeartStateDiff {

    /**
     * Expire values are compared against these limits, so they are treated as counts of remaining
     * seconds.
     */
    private static final long ONE_DAY_SECONDS = 24 * 60 * 60;
    private static final long THREE_DAY_SECONDS = 3 * ONE_DAY_SECONDS;

    private HeartStateDiff() {
    }

    @Nullable
    public static String changeReason(@Nullable UserMobileDevice oldDevice, @Nullable UserMobileDevice newDevice) {
        // A missing snapshot or missing new info yields no reason at all. Missing old info alone
        // returns a marker so that case is still reported.
        if (oldDevice == null || newDevice == null || newDevice.MobileDeviceInfo == null) {
            return null;
        }
        MobileDevice oldInfo = oldDevice.MobileDeviceInfo;
        if (oldInfo == null) {
            return "oldInfoNull";
        }
        MobileDevice newInfo = newDevice.MobileDeviceInfo;
        StringBuilder sb = new StringBuilder();
        // Primitive fields use !=, while strings use TextUtils.equals, which treats two nulls as
        // equal.
        if (oldInfo.HealthState != newInfo.HealthState) {
            sb.append("HealthState(").append(oldInfo.HealthState).append("->").append(newInfo.HealthState).append(") ");
        }
        if (oldInfo.JobState != newInfo.JobState) {
            sb.append("JobState(").append(oldInfo.JobState).append("->").append(newInfo.JobState).append(") ");
        }
        if (!TextUtils.equals(oldInfo.MobileName, newInfo.MobileName)) {
            sb.append("MobileName(").append(oldInfo.MobileName).append("->").append(newInfo.MobileName).append(") ");
        }
        // The expire time is reported only when its displayed form would change, so a countdown
        // ticking within the same minute or hour bucket does not show up.
        if (expireShownChanged(oldDevice.ExpireTime, newDevice.ExpireTime)) {
            sb.append("ExpireTime(").append(oldDevice.ExpireTime).append("->").append(newDevice.ExpireTime).append(") ");
        }
        if (oldDevice.UserVpnConfigID != newDevice.UserVpnConfigID) {
            sb.append("UserVpnConfigID(").append(oldDevice.UserVpnConfigID).append("->").append(newDevice.UserVpnConfigID).append(") ");
        }
        if (!TextUtils.equals(oldDevice.UserVpnConfigName, newDevice.UserVpnConfigName)) {
            sb.append("UserVpnConfigName(").append(oldDevice.UserVpnConfigName).append("->").append(newDevice.UserVpnConfigName).append(") ");
        }
        if (oldDevice.ImageType != newDevice.ImageType) {
            sb.append("ImageType(").append(oldDevice.ImageType).append("->").append(newDevice.ImageType).append(") ");
        }
        if (!TextUtils.equals(oldInfo.ExtendJson, newInfo.ExtendJson)) {
            sb.append("ExtendJson(")
                    .append(extendTaskOf(oldInfo.ExtendJson)).append("->")
                    .append(extendTaskOf(newInfo.ExtendJson)).append(") ");
        }
        // Each part ends with a space; the final trim removes the trailing one.
        String sysReason = systemInfoChangeReason(oldDevice.DeviceSystemInfo, newDevice.DeviceSystemInfo);
        if (sysReason != null) {
            sb.append(sysReason).append(' ');
        }
        if (sb.length() == 0) {
            return null;
        }
        return sb.toString().trim();
    }

    /**
     * 判断到期时间在展示精度上是否变化（三天、一天分界，以及分钟/小时粒度）
     */
    public static boolean expireShownChanged(long oldExpire, long newExpire) {
        // Example: 200000 vs 199000 are both above three days? No, both are under 259200 but above
        // 86400, so the unit is 3600 and 55 equals 55, giving false. 7200 vs 7150 use unit 60, and
        // 120 differs from 119, giving true. 90000 vs 86000 cross the one-day line, giving true.
        if (oldExpire == newExpire) {
            return false;
        }
        if ((oldExpire < THREE_DAY_SECONDS) != (newExpire < THREE_DAY_SECONDS)) {
            return true;
        }
        if ((oldExpire < ONE_DAY_SECONDS) != (newExpire < ONE_DAY_SECONDS)) {
            return true;
        }
        // The unit comes from newExpire alone. By this point both values are on the same side of
        // each boundary, so the unit fits both.
        long unit = newExpire < ONE_DAY_SECONDS ? 60L : 3600L;
        return oldExpire / unit != newExpire / unit;
    }

    /**
     * Returns "-" for empty text, unparsable JSON or a missing TaskCommand. Exceptions are
     * swallowed so a malformed extend field never breaks the diff.
     */
    private static String extendTaskOf(String extendJson) {
        if (TextUtils.isEmpty(extendJson)) {
            return "-";
        }
        try {
            DeviceExtendJson json = JsonUtil.parsData(extendJson, DeviceExtendJson.class);
            if (json != null && !TextUtils.isEmpty(json.TaskCommand)) {
                return json.TaskCommand;
            }
        } catch (Exception ignored) {
        }
        return "-";
    }

    @Nullable
    private static String systemInfoChangeReason(@Nullable DeviceSystemInfoBean oldInfo, @Nullable DeviceSystemInfoBean newInfo) {
        // Reference equality covers both the same object and both null.
        if (oldInfo == newInfo) {
            return null;
        }
        if (oldInfo == null || newInfo == null) {
            // Reports which side is present when exactly one is null.
            return "SysInfoNull(old=" + (oldInfo != null) + ",new=" + (newInfo != null) + ")";
        }
        StringBuilder sb = new StringBuilder();
        if (oldInfo.DeviceSystemExpireTime != newInfo.DeviceSystemExpireTime) {
            sb.append("SysExpireTime(").append(oldInfo.DeviceSystemExpireTime).append("->")
                    .append(newInfo.DeviceSystemExpireTime).append(") ");
        }
        // A null list counts as zero, so null versus an empty list is not reported. Only the sizes
        // are compared, not the entries.
        int oldImages = oldInfo.DeviceSystemImageList == null ? 0 : oldInfo.DeviceSystemImageList.size();
        int newImages = newInfo.DeviceSystemImageList == null ? 0 : newInfo.DeviceSystemImageList.size();
        if (oldImages != newImages) {
            sb.append("SysImageCount(").append(oldImages).append("->").append(newImages).append(") ");
        }
        return sb.length() == 0 ? null : sb.toString().trim();
    }
}
