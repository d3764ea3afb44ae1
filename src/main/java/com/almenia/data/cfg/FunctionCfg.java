/*
 * Distinct int ids, 0 through 7 in sequence, for local functions. The same ideas carry other
 * numbers elsewhere, such as ToolBoxCfg.ALL_CHANGE_SYSTEM at 14.
 */
package com.almenia.data.cfg;

/**
 * 本地需要调整的功能
 **/
public class FunctionCfg {
    public static final int FILE_UPLOAD = 0; //文件上传
    public static final int MODE_P = 1;      //修改皮肤模式
    public static final int REFRESH = 2;      //刷新
    public static final int INSTALL_TEST = 3;    //APP测试
    public static final int LOCK_SCREEN = 4;    //锁屏
    public static final int MSG_SYN = 5;    // 消息同步
    public static final int CHANGE_DEVICE = 6;    //换机型
    public static final int CHANGE_SYSTEM = 7;    //换系统
}
