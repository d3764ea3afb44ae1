/*
 * Int ids for batch toolbox actions on devices. Each value is used only once.
 */
package com.almenia.data.cfg;

public class ToolBoxCfg {
    public static final int ALL_RESTART = 0; // 重启设备
    public static final int ALL_RESET = 1; // 重置设备
    public static final int ALL_OPEN = 4; // 开机
    public static final int ALL_CLOSE = 5; // 关机
    /**
     * The ids are declared out of numeric order: 13 sits among 4 to 6, and ALL_SELECT is 999. Scan
     * every value before picking a new id.
     */
    public static final int ALL_PREVIEW_MANAGEMENT = 13; // 预览管理
    public static final int ALL_INSTALL = 6; // 批量安装
    public static final int ALL_KEY_NEW = 7; // 一键新机
    public static final int ALL_Permission = 8; // 批量权限
    public static final int ALL_ROOT = 9; // 批量root
    public static final int ALL_HIDE = 10; // 批量隐藏
    public static final int ALL_SAFE_LOCK = 11; // 批量安全锁
    public static final int ALL_RESOLUTION = 12; // 批量分辨率
    public static final int ALL_CHANGE_SYSTEM = 14; //换系统
    public static final int ALL_SELECT = 999; //选择
}
