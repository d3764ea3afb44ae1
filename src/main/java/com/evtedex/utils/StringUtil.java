package com.evtedex.utils;

import java.text.DecimalFormat;

/**
 * Text checks and number formats shared by the screens.
 */
public class StringUtil {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the text is digits only.
     */
    public static boolean isNumber(CharSequence str) {
        return str != null && str.toString().matches("[0-9]+");
    }

    /**
     * 13812345678 -> 138****5678; any other text is returned as it is.
     */
    public static String replacePhone(String phone) {
        if (isBlank(phone)) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Two decimals, no leading zero: 0.5 -> ".50", 12.5 -> "12.50" (callers add the "0").
     */
    public static String getDoublePointTwo(double value) {
        return new DecimalFormat("#.00").format(value);
    }

    /**
     * Two decimals: 0.5 -> "0.50", 1536.2 -> "1536.20".
     */
    public static String getPercentString2Point(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * One or more IPv4 addresses separated by "," or "，", e.g. "8.8.8.8,114.114.114.114".
     */
    public static boolean isValidDNS(String dns) {
        if (isBlank(dns)) {
            return false;
        }
        String[] list = dns.replaceAll("，", ",").split(",");
        for (String s : list) {
            if (!s.trim().matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)")) {
                return false;
            }
        }
        return true;
    }
}
