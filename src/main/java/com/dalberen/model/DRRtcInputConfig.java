/*
 * Constants for configuring an RTC input: connection type, app type names, video codec, command
 * ids, auto-adjust switch and device type. The class holds no state or methods, and callers pass
 * these values into other APIs.
 */
package com.dalberen.model;

//        Connection_Type_Tcp：采用tcp连接配置
//
//        Connection_type_Rtc：采集rtc连接配置
public class DRRtcInputConfig {

    /**
     * The two connection types are plain integers, 0 for TCP and 1 for RTC.
     */
    public static final int Connection_Type_Tcp = 0;
    public static final int Connection_type_Rtc = 1;

    //game type : yungame
    //game type : yunphone for yunphone
    //game type : websocket for websocket protocol

    public static final String Rtc_AppType_YunGame = "yungame";
    public static final String Rtc_AppType_YunPhone = "yunphone";
    public static final String Rtc_AppType_WebSocket = "websocket";
    public static final String RTC_Debug_Msg = "debugmsg";

    public static final int Rtc_VideoType_H264 = 0;
    public static final int Rtc_VideoType_H265 = 1;

    /**
     * Command ids run consecutively from 5000 to 5003, apart from the small enum-like values
     * above.
     */
    public static final int Rtc_Cmd_AutoAdjust = 5000;
    public static final int Rtc_Cmd_ChangeBitrate = 5001;
    public static final int Rtc_Cmd_ChangeFps = 5002;
    public static final int Rtc_Cmd_ConsoleRTCMsg = 5003;

    public static final int Rtc_AutoAdjust_Close = 0;
    public static final int Rtc_AutoAdjust_Open = 1;


    public static final int Device_Type_Self = 0;
    public static final int Device_Type_Unify = 1;
    public static final int Device_Type_HuaWei = 1;
}
