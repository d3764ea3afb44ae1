package com.almenia.android.model;

/**
 * Process-wide mutable state held in static fields. Values last until code reassigns them or the
 * process restarts.
 */
public class BaseContranst {
    public static String certifyId ="";
    public static String msgInpackageName ="";
    public static String msgInDeviceOrderID ="";
    public static long fileDeviceOrderID;//在orderfileid
    public static long fileMobileDeviceID;//在MobileDeviceInfo中文件id

    public static int MAIN_POS=0;
    public static int VP_Height=0;
    public static boolean isCloseChatTopText = false;
    public static boolean isShowDeviceInfoDlg = false;//是否展示手机状态弹窗：默认不展示

    public static boolean isShowDefaultTips = false;//手机状态弹窗：设备警告的时候，默认不展示提示的小红点

    public static int viewX = -1;
    public static int viewY = -1;

    public static boolean isCloseMimeView = false; //是否需要关闭超清放大的界面
}
