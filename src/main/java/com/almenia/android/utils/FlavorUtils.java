package com.almenia.android.utils;

/**
 * 判断渠道
 */
public class FlavorUtils {

    /**
     * Each check returns a fixed value. isMain and isTx are both true, so the checks aren't
     * mutually exclusive.
     */
    public static boolean isGoogle() {
        return false;
    }

    public static boolean isKpygn() {
        return false;

    }

    public static boolean isKpyhw() {
        return false;
    }

    public static boolean isMain() {
        return true;
    }

    /**
     * tx渠道
     */
    public static boolean isTx() {
        return true;
    }

    /**
     * nortaren 渠道
     */
    public static boolean isNortaren() {
        return false;
    }


    /**
     * T10 型号的显示名称，nortaren 渠道为 VIP
     */
    public static String getModelNameT10() {
        // isNortaren is fixed to false, so these always return T10 and T30.
        return isNortaren()?"VIP":"T10";
    }
    /**
     * T30 型号的显示名称，nortaren 渠道为 GVIP
     */
    public static String getModelNameT30() {
        return isNortaren()?"GVIP":"T30";
    }

}
