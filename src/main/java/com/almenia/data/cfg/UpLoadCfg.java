package com.almenia.data.cfg;

/**
 * 上传的文件来源
 */
public class UpLoadCfg {
    /**
     * 4 is not assigned. QUICK_INSTALL is 5 here but 23 in CommandCfg; the two are separate code
     * spaces.
     */
    public static final int APP_STORE = 1; //应用商店
    public static final int PHONE = 2;//本机
    public static final int WEB = 3;//网络
    public static final int QUICK_INSTALL = 5;//极速上传
}
