/*
 * Int ids for the settings menu entries. The values run from 0 to 19 with no repeats and no gaps,
 * so the next free value is 20. The menu switch only sees the number, so a reused value would
 * merge two entries.
 */
package com.almenia.data.cfg;

public class MimeCfg {
    /**
     * 我的设置里面的菜单项
     */
    public static final int SET = 0;
    public static final int PRE_PAY = 1; //预付
    public static final int NET_TEST = 2; //网络测试
    public static final int IMPORTING_PATCHES = 3; //加载补丁
    public static final int PC_DOWNLOAD = 4; //PC下载
    public static final int LOGOUT = 5; //退出登录
    public static final int CHANGE_LINE = 6;//我的线路
    public static final int AUTHORIZATION_CODE = 7;//我的授权码
    public static final int SHARE = 8;//我的分享
    public static final int SAFETY_MANAGEMENT = 9;//安全管理

    public static final int BUY = 10;//续费
    public static final int ORDER = 11;//订单中心
    public static final int LANGUAGE_CHANGE = 12;//语言修改

    public static final int RENEW = 13; //设备续费
    public static final int EXTEND_SERVICE = 14;  //云服务管理

    public static final int CLOUD_TRANSFER = 15;  //云转移

    public static final int JOIN_SAME_SCREEN = 16;  //加入同屏

    public static final int AUTH_MANAGEMENT = 17;  //授权管理


    public static final int CLOUD_MANAGE = 18;  //云盘管理

    public static final int PRIVACY_SET = 19;  //隐私设置


}
