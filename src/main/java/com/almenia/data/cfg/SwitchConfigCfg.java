package com.almenia.data.cfg;

/**
 * 开关配置初始值定义
 */
public class SwitchConfigCfg {
    /*文件管理开关*/
    public static final int FILE_MANAGER = 1001;
}
