package com.evtedex.utils;

/**
 * Phone numbers as shown to the user.
 */
public class PhoneUtil {

    /**
     * 13812345678 -> 138****5678.
     */
    public static String hidePhoneNumber(String phone) {
        return StringUtil.replacePhone(phone);
    }
}
