/*
 * App-wide constants for screen result codes and preview refresh settings, plus three mutable
 * static fields that every class in the process shares.
 */
package com.almenia.android.constant;

public class Constants {

    /** ++++++++++++++++++++++++用于传递到下一个页面标识符+++++++++++++++++++++++++ */


    public static final int RESULT_CODE_SELECT_TEMPLATE = 1001;
    public static final int RESULT_CODE_SELECT_DEVICES = 1002;

    /**
     * 预览界面刷新间隔
     */
    public static final boolean PREVIEW_ANTI_FLICKER_ENABLE = false;
    public static final int PREVIEW_REFRESH_REALTIME = 1;
    public static final int PREVIEW_REFRESH_TEN = 10;
    public static final int PREVIEW_REFRESH_THIRTY = 30;
    public static final int PREVIEW_REFRESH_SIXTY = 60;


    /**
     * Not final and not set here, so it reads 0 until other code assigns it, and each assignment
     * is seen everywhere.
     */
    public static int CURRENT_YUNPHONE_DPI_CUSTOM;
    public static int CURRENT_YUNPHONE_DPI_PRESET;
    public static boolean CURRENT_YUNPHONE_IS_DPI_CUSTOM_MODEL = false;

}
