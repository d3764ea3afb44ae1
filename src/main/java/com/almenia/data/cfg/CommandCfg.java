package com.almenia.data.cfg;

/**
 * Command codes are sparse and not in numeric order; a new code must use a number not already
 * listed, and stays apart from the FunctionCfg and ToolBoxCfg codes.
 */
public class CommandCfg {

    public static final int RESTART = 3;//重启
    public static final int RESET= 4;//重置
    public static final int CHANGE_MOBILE= 7;// 换机型
    public static final int KEYNEW= 8;// 一键新机
    /**
     * A separate code from KEYNEW (8), for the variant that needs an authorization code.
     */
    public static final int KEYNEWCLOUDDEVICE= 43;// 一键新机(自动开机授权）需要授权码

    public static final int INSTALL_APK = 12;//安装旧版app
    public static final int SEND_PATCH= 20;//补丁下发
    public static final int ROOT= 19;//授权root
    public static final int VPN_START= 21;//开启vpn
    public static final int VPN_STOP= 22;//关闭vpn
    public static final int QUICK_INSTALL= 23;//极速上传
    public static final int CHECK_RISK= 24;//脚本检测风险
    public static final int SET_RESOLUTION= 25;//批量分辨率

    public static final int ACTION_APP= 31;//应用显隐


    public static final int SET_SYSTEM= 30;//修改系统版本

    public static final int SET_ENV= 39;//换系统环境



    public static final int SET_CLONE= 40;//对设备克隆
}
