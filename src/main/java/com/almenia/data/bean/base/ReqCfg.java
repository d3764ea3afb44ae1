/*
 * Keeps process-wide static request settings that every BaseReqInfo no-argument constructor
 * copies. init fills the app and channel values, stamps the call time and computes a device ID
 * from build properties.
 */
package com.almenia.data.bean.base;

import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;

import java.util.UUID;

public class ReqCfg {
    public static String IMEI; //设备IMEI
    public static int Version; //版本值Int
    public static String VersionName; //版本号值（字符串）
    public static String ChannelName = ""; //渠道名称
    public static int DeviceType = 1;
    public static int RequestSource;
    public static String DeviceCode; //设备标识号
    public static String DeviceID;
    public static String PackageType;
    public static String CountryCode;
    public static String Province;
    public static String City;
    public static long ServerStamps;
    public static String UniqueDeviceID;
    public static String IP = "";


    public static void init(String channelName, int version, String versionName, String packageType, String deviceID, boolean isSet) {

        DeviceType = 1;
        RequestSource = 2;
        ChannelName = channelName;
        Version = version; //版本值Int
        VersionName = versionName; //版本号值（字符串）
        PackageType = packageType;
        // When isSet is false, blank IMEI and DeviceCode become empty strings; when true they stay
        // as they are, possibly null.
        if (!isSet) {
            if (StringUtil.isBlank(IMEI)) {
                IMEI = ""; //设备IMEI
            }
            if (StringUtil.isBlank(DeviceCode)) {
                DeviceCode = "";
            }
        }


        // DeviceID is only taken while still blank, so the first non-blank value survives later
        // init calls.
        if (StringUtil.isBlank(DeviceID)) {
            DeviceID = deviceID;
        }

        ServerStamps = System.currentTimeMillis();
        UniqueDeviceID = getUniqueDeviceID();
        // Without the policy flag, IP keeps its last value, initially empty.
        if (SharedPreUtil.getBoolean(Utils.getApp(), "sp_is_agree_policy", false))
            IP = NetworkUtils.getIPAddress(true);
    }

    // 由设备硬件信息生成稳定的设备标识
    public static String getUniqueDeviceID() {
        String m_szDevIDShort = "LT" +
                Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.PRODUCT;
        // The string's hashCode, sign-extended from int, becomes the high 64 bits and a fixed
        // constant the low bits; a hash of 5 gives an ID starting 00000000-0000-0005-. Devices
        // with identical build strings get the same ID.
        UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), -905839116);
        MLog.d("ReqCfg", "getUniqueDeviceID : " + deviceUuid.toString());
        return deviceUuid.toString();
    }
}
