/*
 * Integer codes shared across the command channel. They cover connection results counting down
 * from 999999, action codes mostly in the 100000s with a few in the 110000, 120000, 130000 and
 * 140000 ranges, and small kill-type reasons. No two constants here share a value, so a code read
 * from a message maps to one name. A new code should take a value not already listed.
 */
package com.base.cmd.constants;

public class CmdConstants {
    /**
     * 连接结果
     */
    public final static int CMD_CONNECT_SUCCESS = 999999;
    /**
     * The eight connection results run from 999999 down to 999992. The first four are for the main
     * connection, and the next four repeat success, close, error and server close for the media
     * connection.
     */
    public final static int CMD_CONNECT_CLOSE = 999998;
    public final static int CMD_CONNECT_ERROR = 999997;
    public final static int CMD_CONNECT_CLOSE_SERVER = 999996;

    public final static int CMD_CONNECT_MEDIA_SUCCESS = 999995;
    public final static int CMD_CONNECT_MEDIA_CLOSE = 999994;
    public final static int CMD_CONNECT_MEDIA_ERROR = 999993;
    public final static int CMD_CONNECT_MEDIA_CLOSE_SERVER = 999992;

    //关闭某个Client  控制 媒体 os端
    public final static int CMD_ACTION_CLOSE_CLIENT = 110001;
    public final static int CMD_ACTION_ROATE_CLIENT = 110002;

    public final static int CMD_ACTION_TIME_TEST = 100058;
    /**
     * This is one of only two seven-digit codes here; the other is CMD_ACTION_SWITCH_IME.
     */
    public final static int CMD_ACTION_TEST = 8888888;//测试cmd命令 用于调试socket通道 todo不能随便拿用

    public final static int CMD_ACTION_SWITCH_IME = 1000411;//切换内建输入法
    public final static int CMD_ACTION_IME_INPUT_TEXT = 120005;
    public final static int CMD_ACTION_IME_INPUT_DEL = 120006;

    /**
     * 应用相关操作
     */
    public final static int CMD_ACTION_START_APP = 100000;//应用启动
    public final static int CMD_ACTION_ROOT_APP = 100004;//app升级为root权限
    public final static int CMD_ACTION_RUN_APP = 100006;//运行应用
    public final static int CMD_ACTION_RUN_APP_BATCH = 100034;//运行批量应用
    public final static int CMD_ACTION_STOP_APP = 100007;//关闭应用
    public final static int CMD_ACTION_UNINSTALL_APP = 100032;//接口卸载安装包
    public final static int CMD_ACTION_APP_PERMISSION = 100037;
    public final static int CMD_ACTION_APP_PERMISSION_INFO = 100036;
    public final static int CMD_ACTION_RESET_LAUNCHER = 100066;    //恢复launcher命令
    public final static int CMD_ACTION_HEART = 100022;    //心跳包

    //foward
    public final static int CMD_ACTION_INSTALL_APP_MAKET = 100002;//从插件市场安装应用
    /**
     * CMD_INSTALL_APP lacks the ACTION_ infix used by its neighbours, so search by value as well
     * as by prefix.
     */
    public final static int CMD_INSTALL_APP = 100011;// 安装应用
    public final static int CMD_ACTION_PREPARE_CONNECT = 100008;//环境项启动
    public final static int CMD_ACTION_PREPARE_CONNECT_NEW = 100040;
    public final static int CMD_ACTION_GET_DEVICEINFO = 100001;
    public final static int CMD_ACTION_GET_RESOLUTION = 100091;
    public final static int CMD_ACTION_ROTATE = 100009;
    public final static int CMD_ACTION_GET_INSTALLED_APP_INFO = 100003;//获取应用信息
    public final static int CMD_ACTION_GET_TOP_APP = 100005;//获取最前面应用

    //media
    public final static int CMD_ACTION_ACCELEROMETER = 100042;//陀螺仪
    public final static int CMD_ACTION_LOCATION = 100043;
    public final static int CMD_ACTION_VPN = 100060;
    public final static int CMD_ACTION_CAMERA_DATA = 100056; //提交相机数据
    public final static int CMD_ACTION_OPEN_CAMERA = 100030; //打开相机
    public final static int CMD_ACTION_SCREEN_SLEEP = 100057;   //控制os息屏
    public final static int CMD_ACTION_VIDEO_AUDIO_PROP = 100079;   //音频质量选择/视频质量选择
    public final static int CMD_ACTION_ADJUST_VIRTUAL_RESOLUTION = 100090;  //调整虚拟分辨率

    //os
    public final static int CMD_ACTION_OUTSIZE_OPEN_UP_FILE = 100038;
    public final static int CMD_ACTION_COPY_CUT_RESULT = 100039;//剪切板成功
    public final static int CMD_ATION_SCAN_QRCODE_RESULT = 100013;//二维码返回结果
    public final static int CMD_ACTION_SHAKE = 100028;
    public final static int CMD_ACTION_TOUCH = 100023; //touch事件
    public final static int CMD_ACTION_SHELL = 100019;//模拟键盘
    /**
     * Uplink audio start, send and stop are consecutive codes, 100046 to 100048.
     */
    public final static int CMD_ACTION_AUDIO_START = 100046;//上行音频启动
    public final static int CMD_ACTION_AUDIO_SEND = 100047;//上行音频数据
    public final static int CMD_ACTION_AUDIO_STOP = 100048;//上行音频停止
    public final static int CMD_ACTION_SCREENCAP = 100016;//截图
    public final static int CMD_ACTION_LOAD_URL = 100050;
    public final static int CMD_ACTION_ADJUST_LAUNCH = 100049;
    public final static int CMD_ACTION_CUTDOWN_QUICK_TASK = 100051;
    /**
     * The pre-connect code 100053 and its timeout-offline notice 100054 are consecutive.
     */
    public final static int CMD_ACTION_PRE_CONNECT = 100053;//提前连接
    public final static int CMD_ACTION_PRE_CONNECT_OUT_LINE = 100054;//提前连接超时下线通知
    public final static int CMD_ACTION_TOP_IS_LAUNCHER = 100055;

    public final static int CMD_ACTION_SWITCH_MACHINE = 100103;
    public final static int CMD_ACTION_FILE_EXPORT = 100106;

    public final static int CMD_ACTION_QUERY_ROOT_STATE = 100018;//查询权限
    public final static int CMD_ACTION_SET_CLIP_BOARD = 100017;//更改剪切板内容
    public final static int CMD_ACTION_SCREEN_SAVE_IN = 100029;
    public final static int CMD_ACTION_OPEN_WEB_NOTIFY = 100089;   //打开web通知
    public final static int CMD_ACTION_AI_KL_NORMAL = 100084;   //脚本操作

    /*********************多开************************/
    public final static int CMD_KILL_TYPE_TIMEOUT = 1;    //超时断开
    public final static int CMD_KILL_TYPE_BACKUP = 2;    //备份断开
    public final static int CMD_KILL_TYPE_REDUCTION = 3;    //还原断开
    public final static int CMD_KILL_TYPE_OUT_LINE = 4;    //离开断开
    public final static int CMD_KILL_TYPE_TOKEN_FAILD = 5;    //token失效
    public final static int CMD_KILL_TYPE_RESTART = 6;    //os重启
    public final static int CMD_SECONDARY_OUT_LINE = 9;    //多开离线
    public final static int CMD_KILL_TYPE_RESET = 8;    //多开重置断开

    /**
     * The 1001xx codes from 100103 to 100117 are spread over several blocks in this class, and
     * 100104 and 100114 have no constant.
     */
    public final static int CMD_ACTION_SAMESCREEN_OPEN = 100112;
    public final static int CMD_ACTION_SAMESCREEN_CLOSE = 100113;
    public final static int CMD_ACTION_SAMESCREEN_SECONDARYLEAVE = 100115;
    public final static int CMD_ACTION_SAMESCREEN_CLOSE_SECOND = 100117;
    public final static int CMD_ACTION_TOUCH_CONTROL = 100111;
    public final static int CMD_ACTION_SERVICE_OUTTIME = 100116; //服务到期
    public final static int CMD_ACTION_DEVICE_EXPRIE = 100026;//设备到期
    public final static int CMD_ACTION_STRETCH_CHANGE = 100105;


    /**
     * Scan request and response are a pair, 140002 then 140003.
     */
    public final static int CMD_ACTION_SCAN_REQ = 140002;//客户端去扫描
    public final static int CMD_ACTION_SCAN_RESP = 140003;


    //文件传输
    public final static int CMD_ACTION_FILE_TRANSMISSION_PROGRESS = 100107;
    public final static int CMD_ACTION_FILE_EXPORT_CANCEL = 100108;

    public final static int CMD_ACTION_SECONDARY_CONNECT = 100110;

    //photo_card
    public final static int CMD_ACTION_CHECK_FILE_PERMISSION = 100109;


    /**
     * The AI_ codes take 100080 and 100084 to 100088, split between this block and the os block.
     */
    public final static int CMD_ACTION_AI_MEDIA_DOWN = 100087;


    public final static int CMD_ACTION_AI_SECRET_CHAT_NOTIFY = 100088;

    public final static int CMD_ACTION_AI_CHECK_RUNTIME_ENV = 100080;

    public final static int CMD_ACTION_AI_KL_LOGIN = 100086;

    public final static int CMD_ACTION_AI_KL_SEND_CODE = 100085;


    /*********************keylinks************************/
    public final static int CMD_ACTION_MULTI_AUTO_NAI_SCRIPT_START_END = 130008;
    public final static int CMD_ACTION_MULTI_AUTO_SCRIPT_ING = 130009;
    public final static int CMD_ACTION_MULTI_AUTO_SCRIPT_ING2 = 130010;
}
