/*
 * Integer codes for upload kinds, held as constants: 1 to 8, then 101 and 102.
 */
package com.almenia.data.bean.resp;

public final class UploadType {
    public static final int FILE = 1;//	文件应用
    public static final int USER_BACKUP = 2;//	用户备份
    public static final int APP_MARKET = 3;//	应用市场
    public static final int DEVELOPER_PROJECT_RESOURCE = 4;//	开发者项目资源
    public static final int DEVELOPER_ENGINE = 5;//	开发者引擎上传

    public static final int APP_MARKET_ICON = 6;//应用市场图标
    public static final int EXTERNAL_PROJECT_IMAGE = 7;//外部项目图片
    public static final int EXTERNAL_PROJECT_FILE = 8;//外部项目文件
    public static final int SYNC_CLOUD_REAL_DEVICE_DIRECTORY = 101;//同步云真机目录
    public static final int DELETE_CLOUD_REAL_DEVICE_DIRECTORY = 102;//删除云真机目录

    /**
     * The private constructor stops the class from being instantiated, so it is used only through
     * its constants.
     */
    private UploadType() {
    }
}
