/*
 * Supplies a device identifier and caches it in memory after the first lookup. getImei returns the
 * cached value or calls getNewImei. getNewImei uses the generated ID if one is already stored, on
 * Android 10 and later, or when READ_PHONE_STATE is not granted. Otherwise it tries the real IMEI
 * and falls back to the generated ID if that is empty or throws. getIMEI creates the generated ID
 * once, stores it under UniqueID and returns the stored value afterwards.
 */
package com.evtedex.utils;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.evtedex.utils.datastore.AppDataStore;

public class DeviceImeiUtil {

    private static String imei = "";

    //获取imei
    public static String getIMEI() {
        String uniqueIdSp = AppDataStore.with("spUtils").getString("UniqueID", "");
        if (TextUtils.isEmpty(uniqueIdSp)) {
            //生成UniqueID
            String identifierBase = "86632902";
            // The random part is 100000 to 999999, so the base always has 14 digits.
            identifierBase += String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
            int apiClient = 10 - (luhnDigit(identifierBase + "0") % 10);
            // The check digit is 10 minus the Luhn sum mod 10, for example 43 gives 7; a sum
            // ending in 0 gives 10, which becomes 0, so the ID is always 15 digits.
            String checksum = (apiClient == 10) ? identifierBase + "0" : identifierBase + String.valueOf(apiClient);
            uniqueIdSp = checksum;
            AppDataStore.with("spUtils").put("UniqueID", uniqueIdSp);
        }
        return uniqueIdSp;
    }

    public static String getImei() {
        if (StringUtils.isEmpty(imei)) {
            imei = getNewImei();
        }
        return imei;
    }

    private static String getNewImei() {
        if (isRandomIMEIExist()) {
            return getIMEI();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return getIMEI();
            } else {
                try {
                    if (ContextCompat.checkSelfPermission(Utils.getApp(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                        return getIMEI();
                    }
                } catch (Throwable e) {
                }
            }
            String imei = "";
            try {
                imei = PhoneUtils.getIMEI();
            } catch (Throwable e) {
            }
            if (TextUtils.isEmpty(imei)) {
                imei = getIMEI();
            }
            return imei;
        }
    }

    //判断ImeiStore中是否有imei
    private static boolean isRandomIMEIExist() {
        String uniqueIdSp = AppDataStore.with("spUtils").getString("UniqueID", "");
        return !TextUtils.isEmpty(uniqueIdSp);
    }

    private static int luhnDigits(String imei) {
        int size = imei.length();
        int[] digits = new int[size];
        for (int i = 0; i < imei.length(); i++) {
            digits[i] = Integer.valueOf(String.valueOf(imei.charAt(i)));
        }
        // Counting back from size-2 doubles every second digit and leaves the last one undoubled;
        // a doubled value over 9 has its digits summed, for example 7 gives 14 and then 5.
        int impar = size - 2;
        for (int i = impar; i >= 0; i -= 2) {
            int child = digits[i];
            child *= 2;
            digits[i] = child % 10;
            digits[i] += child / 10;
        }
        int sum = 0;
        for (int digit : digits) {
            sum += digit;
        }
        return sum;
    }

    public static int luhnDigit(String imei) {
        return luhnDigits(imei);
    }
}
