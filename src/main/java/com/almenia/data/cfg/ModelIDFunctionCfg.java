package com.almenia.data.cfg;

/**
 * 权限控制 id 定义
 */
public class ModelIDFunctionCfg {
    /**
     * Ids are six-digit strings, not numbers, so compare them with equals. Related entries share a
     * four-digit prefix: 1001xx AI, 1002xx device detail dialog, 1003xx batch actions, 1101xx
     * cloud real device.
     */
    public static final String MAIN_AI = "100100";  //AI设备
    public static final String AI_MAN = "100101";  //拟人 AI设备
    public static final String AI_PIC = "100102";  //图片识别
    public static final String AI_BUY = "100103";  //AI购买
    public static final String AI_SECRET_CHAT = "100104";  //AI 密聊
    public static final String PRE_DESKTOP = "100401";  //多开桌面预设管理
    public static final String BATCH_OVERSEAS_ENVIRONMENT = "100302";  //批量 修改海外环境
    /**
     * Falls in the 1101xx range with the cloud real device ids, even though it is declared among
     * the batch entries.
     */
    public static final String CLONE_DEVICE = "110106";  //设备克隆

    public static final String BATCH_ROOT = "100301";  //批量 root

    public static final String BATCH_RESOLUTION = "100501";  //设备分辨率 修改

    public static final String CLOUD_DEVICE_CHANGE_FPS = "100502";  //设备fps 修改 
    
    public static final String CLOUD_CAMERA = "100601";  // 投放摄像头

    public static final String CLOUD_AUDIO = "100801";  // 投放音频

    public static final String CLOUD_AUDIO_RTC = "100902";  // RTC 投放音频


    public static final String CLOUD_DEVICE_SCAN = "110101";  // 云真机列表 扫一扫

    public static final String CLOUD_DEVICE_SHAKE = "110102";  // 云真机列表 摇一摇
    public static final String CLOUD_DEVICE_APP_ROOT = "110103";  //云真机 APP ROOT
    public static final String CLOUD_DEVICE_SYS_ROOT = "110104";  //云真机 系统 root  
    public static final String CLOUD_DEVICE_SCREEN_LOCK = "110105";  //云真机 锁屏  

    public static final String DEVICE_INFO_DLG_UPLOAD_FILE = "100201";  //设备详情弹出框上传文件
    public static final String DEVICE_INFO_DLG_VPN = "100202";  //设备详情弹出框VPN
    public static final String DEVICE_INFO_DLG_MONI = "100203";  //设备详情弹出框
    public static final String DEVICE_INFO_DLG_APP_PERMISSION = "100204";  //设备详情弹出框应用权限
    public static final String DEVICE_INFO_DLG_AC = "100205";  //设备详情弹出框自动化
    public static final String DEVICE_INFO_DLG_MSG_SYN = "100206";  //设备详情弹出框消息同步

    public static final String DEVICE_INFO_DLG_ROOT = "100207";  //设备详情弹出框ROOT
}
