/*
 * Defines the fixed event keys and numeric codes used for statistics reporting. It is a holder of
 * compile-time constants with no state and no methods. Most entries are String keys grouped by
 * feature through a shared prefix such as buoy_, Phone_use_, Professional_, Box_, Mine_secure_ or
 * Cloning_. A small block of int values holds connection progress and result codes. Any code
 * reading these fields sees the string value, not the field name, and several fields share one
 * value, so anything recorded through those fields ends up under the same key.
 */
package com.base.statistics;

/**
 * Holds only public static final fields, so it is used through the class name. Each field is a
 * primitive or a String set from a literal, so Java inlines the value into every class that
 * references it at compile time. A value changed here therefore reaches other classes only once
 * they are recompiled too.
 */
public class StatisticsCfg {
    //登录
    public static final String LOGIN = "login";
    //注册
    public static final String REGISTER = "register";
    //悬浮球
    public static final String BUOY_UPLOAD = "buoy_upload";
    /**
     * The buoy_PiP key and its _Confrm and _Cancel variants share the buoy_PiP prefix, so anything
     * that groups keys by prefix gathers all three together.
     */
    public static final String BUOY_PIP = "buoy_PiP";
    public static final String BUOY_PIP_CONFRM = "buoy_PiP_Confrm";
    public static final String BUOY_PIP_CANCEL = "buoy_PiP_Cancel";
    /**
     * buoy_other is a key of its own and also the prefix of the seven buoy_other_* keys that
     * follow, so a prefix match on buoy_other counts eight keys, not one.
     */
    public static final String BUOY_OTHER = "buoy_other";
    public static final String BUOY_OTHER_APPROOT = "buoy_other_appRoot";
    public static final String BUOY_OTHER_SYSTEMROOT = "buoy_other_systemRoot";
    public static final String BUOY_OTHER_SCREENSHOT = "buoy_other_screenshot";
    public static final String BUOY_OTHER_SYSTEM = "buoy_other_system";
    public static final String BUOY_OTHER_SHAKE = "buoy_other_shake";
    public static final String BUOY_OTHER_SORTING = "buoy_other_sorting";
    public static final String BUOY_OTHER_SCAM = "buoy_other_scan";
    /**
     * Keys mix lower and upper case, as in buoy_fastSwitch and buoy_Adjust_Quality. String.equals
     * and hash lookups are case-sensitive, so a key written with different casing is a different
     * key.
     */
    public static final String BUOY_FASTSWITCH = "buoy_fastSwitch";
    public static final String BUOY_CLIPBOARD = "buoy_clipBoard";
    /**
     * buoy_clipBoard_copy extends the buoy_clipBoard key above, so a prefix match on
     * buoy_clipBoard includes both.
     */
    public static final String BUOY_CLIPBOARD_COPY = "buoy_clipBoard_copy";
    public static final String BUOY_MUTE = "buoy_mute";
    public static final String BUOY_SCREENLOCK = "buoy_screenlock";
    public static final String BUOY_ADJUST_QUALITY = "buoy_Adjust_Quality";


    // 连接成功
    public static final String CONNECT_SUCCESS = "connect_success";
    // 连接失败
    public static final String CONNECT_ERROR = "connect_error";
    //请求媒体服连接
    public static final String CONNECT_MEDIA_LOG = "connect_media_log";
    //写入tickout异常
    public static final  String TICK_OUT_ERROR = "tickouterror";
    //更新网络类型
    public static final  String UP_NETINFO = "up_netinfo";


    /**
     * An int code kept apart from the 10001 to 10005 connection codes below; the two ranges do not
     * overlap, so a switch over these ints can tell it apart from them. Of those five codes, four
     * mark failures and the last marks overall success, all in one run of consecutive numbers.
     */
    public static final int PROCRESS = 1001;
    //登录socket错误
    public static final int CONNECT_MSG_ERROR = 10001;
    //请求媒体服连接
    public static final int CONNECT_TOUCH_ERROR = 10002;
    //请求赠送媒体地址
    public static final int CONNECT_MEDIA_ERROR = 10003;
    //连接超时
    public static final int CONNECT_TIMEOUT_ERROR = 10004;

    //连接成功
    public static final int CONNECT_ALL_SUCCESS = 10005;


    //数字人
    public static final String  METAHUMAN =  "MetaHuman";

    /**
     * Phone_Video is also the prefix of Phone_Video_Imag on the next line, so a prefix match on it
     * returns both keys.
     */
    public static final String PHONE_VIDEO = "Phone_Video";
    public static final String PHONE_VIDEO_IMAG = "Phone_Video_Imag";
    //默认布局
    public static final String PHONE_ALL_DEFAULT = "Phone_all_default";
    //全部手机
    public static final String PHONE_ALL_ALL = "Phone_all_all";

    //AI
    public static final String PHONE_AI = "Phone_AI";
    //  AI视频
    public static final String AI_AIVIDEO = "AIvideo";
    //  AI任务列表
    public static final String AI_AIVIDEO_RESULT_LIST = "AIvideo_result_list";
    //  AI作品列表
    public static final String AI_AIVIDEO_DOWNLOAD_VIDEO = "AIvideo_download_video";
    //  删除作品
    public static final String AI_AIVIDEO_DEL_VIDEO = "AIvideo_del_video";
    //  创建AI
    public static final String AI_AIVIDEO_CREATE = "AIvideo_create";
    //点击添加
    public static final String AI_AIVIDEO_ADD_AI = "AIvideo_add_AI";
    //AIvideo_add_AI_done = 完成设置
    public static final String AI_AIVIDEO_ADD_AI_DONE = "AIvideo_add_AI_done";
    //选择图片
    public static final String AI_AIVIDEO_SELECT_PIC = "AIvideo_select_pic";
    //删除图片
    public static final String AI_AIVIDEO_DEL_PIC = "AIvideo_del_pic";

    //    AI智能头像（即数字人）
    public static final String  AI_METAHUMAN = "MetaHuman";
    //自定义数字人
    public static final String AI_METAHUMAN_CUSTOMIZE = "MetaHuman_customize";
    //AI智能头像_创建
    public static final String AI_METAHUMAN_CREATE =  "MetaHuman_create";
    //AI智能头像_上传声音
    public static final String AI_METAHUMAN_UPLOAD_VOICE =  "MetaHuman_upload_voice";
    //AI智能头像_选择声音
    public static final String AI_METAHUMAN_SELECT_VOICE =  "MetaHuman_select_voice";
    //AI智能头像_创建中页面跳转
    public static final String AI_METAHUMAN_CREATE_DONE =  "MetaHuman_create_done";
    //AI智能头像_上传图片
    public static final String AI_METAHUMAN_UPLOAD_FACE =  "MetaHuman_upload_face";
    //AI智能头像_修改
    public static final String AI_METAHUMAN_MODIFY =  "MetaHuman_modify";
    //AI智能头像_修改完成
    public static final String AI_METAHUMAN_MODIFY_DONE =  "MetaHuman_modify_done";
    //AI智能头像_对话
    public static final String AI_METAHUMAN_CHAT =  "MetaHuman_chat";
    //AI智能头像_绑定ID
    public static final String AI_METAHUMAN_BIND =  "MetaHuman_bind";
    //AIwhisper
    public static final String AIwhisper = "AIwhisper";
    /**
     * Every AIwhisper_* key from here on starts with the value of the AIwhisper field above, which
     * is itself a complete key.
     */
    public static final String    AIwhisper_toggle =   "AIwhisper_toggle";//开关
    public static final String    AIwhisper_instructions =   "AIwhisper_instructions";//使用说明
    public static final String    AIwhisper_settings =   "AIwhisper_settings";//设置中间按钮
    /**
     * Role keys run from role1 to role12, with only the digit changing. A prefix match on
     * AIwhisper_settings_role1 therefore catches four keys, role1, role10, role11 and role12, so
     * exact matching is needed to single out role1.
     */
    public static final String    AIwhisper_settings_role1 =  "AIwhisper_settings_role1";//设置-智能程度-古板
    public static final String    AIwhisper_settings_role2 =  "AIwhisper_settings_role2";//设置-智能程度-社恐
    public static final String    AIwhisper_settings_role3 =  "AIwhisper_settings_role3";//设置-智能程度-闷骚
    public static final String    AIwhisper_settings_role4 =  "AIwhisper_settings_role4";//设置-智能程度-靠谱
    /**
     * Role keys 5 to 11 follow the same pattern, each with the next number.
     */
    public static final String    AIwhisper_settings_role5 =  "AIwhisper_settings_role5";
    public static final String    AIwhisper_settings_role6 =  "AIwhisper_settings_role6";
    public static final String    AIwhisper_settings_role7 =  "AIwhisper_settings_role7";
    public static final String    AIwhisper_settings_role8 =  "AIwhisper_settings_role8";
    public static final String    AIwhisper_settings_role9 =  "AIwhisper_settings_role9";
    public static final String    AIwhisper_settings_role10 =  "AIwhisper_settings_role10";
    public static final String    AIwhisper_settings_role11 =  "AIwhisper_settings_role11";
    public static final String    AIwhisper_settings_role12 =  "AIwhisper_settings_role12";//设置-智能程度-懂事
    /**
     * The reply-speed keys time1 to time3 form a separate numbered series with its own counter
     * starting at 1, independent of the role numbers.
     */
    public static final String    AIwhisper_settings_time1 =  "AIwhisper_settings_time1";// 设置-回复速度-低
    public static final String    AIwhisper_settings_time2 =  "AIwhisper_settings_time2";
    public static final String    AIwhisper_settings_time3 =  "AIwhisper_settings_time3";


    // AI购物
    public static final String    AI_SHOPPING =   "shopping";
    /**
     * Each AI_SHOPPING_* value here equals the value of a SHOPPING_* field in the next block. For
     * example, AI_SHOPPING_UPLOAD and SHOPPING_UPLOAD are both shopping_upload, and AI_SHOPPING
     * equals SHOPPING. Events sent through either set land on the same eight keys, and changing
     * one side without the other splits them.
     */
    public static final String    AI_SHOPPING_UPLOAD=   "shopping_upload";
    public static final String    AI_SHOPPING_HELP=   "shopping_help";
    public static final String    AI_SHOPPING_NOTICE_CANCEL=   "shopping_notice_cancel";
    public static final String    AI_SHOPPING_NOTICE_CONTINUE=   "shopping_notice_continue";
    public static final String    AI_SHOPPING_RESULT_CANCEL=   "shopping_result_cancel";
    public static final String    AI_SHOPPING_RESULT_MERCHANT=   "shopping_result_merchant";
    public static final String    AI_SHOPPING_RESULT_UPLOAD=   "shopping_result_upload";
    public static final String    AI_SHOPPING_VIEW_CANCEL=   "shopping_view_cancel";

    // 购物
    public static final String    SHOPPING =   "shopping";
    /**
     * This block has three keys that the AI_SHOPPING block lacks: shopping_fail,
     * shopping_ready_close and shopping_ready_start. Every other value here appears in both
     * blocks.
     */
    public static final String    SHOPPING_FAIL =   "shopping_fail";
    public static final String    SHOPPING_HELP =   "shopping_help";
    public static final String    SHOPPING_NOTICE_CANCEL =   "shopping_notice_cancel";
    public static final String    SHOPPING_NOTICE_CONTINUE =   "shopping_notice_continue";
    public static final String    SHOPPING_READY_CLOSE =   "shopping_ready_close";
    public static final String    SHOPPING_READY_START =   "shopping_ready_start";
    public static final String    SHOPPING_RESULT_CANCEL =   "shopping_result_cancel";
    public static final String    SHOPPING_RESULT_MERCHANT =   "shopping_result_merchant";
    public static final String    SHOPPING_RESULT_UPLOAD =   "shopping_result_upload";
    /**
     * shopping_upload and shopping_result_upload are distinct keys even though both end in
     * _upload. Only the full string identifies the event.
     */
    public static final String    SHOPPING_UPLOAD =   "shopping_upload";
    public static final String    SHOPPING_VIEW_CANCEL =   "shopping_view_cancel";

    // AI搜索
    public static final String    AI_SEARCH_CLICK =   "Ai_Search_Click";


    //DAU
    public static final String  DAU  = "DAU";
    //支付
    public static final String GOOGLE_CALL_PAYMENT = "google_call_payment";
    /**
     * Together with google_call_payment above, these keys give one string per payment step, from
     * the product query through to consumption.
     */
    public static final String GOOGLE_PRODUCT_QUERY = "google_product_query";
    /**
     * Pay and consumption each have a _success key and a _fail key, while a _cancel key exists
     * only for pay.
     */
    public static final String GOOGLE_PAY_SUCCESS = "google_pay_success";
    public static final String GOOGLE_CONSUMPTION_SUCCESS = "google_consumption_success";
    public static final String GOOGLE_PAY_FAIL = "google_pay_fail";
    public static final String GOOGLE_CONSUMPTION_FAIL = "google_consumption_fail";
    public static final String GOOGLE_PAY_CANCEL = "google_pay_cancel";



    // 头部筛选
    public static final String QINGYUAN_PHONE_ENTER = "qingyuan_phone_enter";	//	点击手机选项
    /**
     * The qingyuan_ keys are written fully in lower case, unlike most Phone_ keys.
     */
    public static final String QINGYUAN_DEVICE_ENTER = "qingyuan_device_enter"; // 点击设备选项
    /**
     * The field name and the value differ in form here: QINGYUAN_MAIN_PAGE holds
     * qingyuan_mainpage_enter. Searching recorded data for the field name will not find it, so
     * search by value.
     */
    public static final String QINGYUAN_MAIN_PAGE = "qingyuan_mainpage_enter"; //  点击组件回到主页面

    // 手机列表
    public static final String  PHONE_MAIN   =  "Phone_main";
    //投屏
    public static final String  PHONE_PREVIEW   =  "Phone_preview";
    //投屏主页刷新
    public static final String  PHONE_PREVIEW_REFRESH   =  "Phone_preview_refresh";
    //云机命名
    public static final String  PHONE_MODIFYNAME   =  "Phone_modifyName";
    //云机上传文件
    public static final String  PHONE_UPLOAD   =  "PHONE_upload";
    //充值
    public static final String  PHONE_BUY   =  "Phone_buy";
    /**
     * Phone_buy_new, Phone_buy_renew and Phone_buy_upgrade extend the Phone_buy key above, so a
     * prefix match on Phone_buy includes all four.
     */
    public static final String  PHONE_BUY_NEW   =  "Phone_buy_new";
    public static final String  PHONE_BUY_RENEW   =  "Phone_buy_renew";
    public static final String  PHONE_BUY_UPGRADE   =  "Phone_buy_upgrade";
    //升级
    public static final String  PHONE_USER_UPGRADE   =  "Phone_use_upgrade";
    //续费
    public static final String  PHONE_USER_RENEWAL   =  "Phone_use_renewal";
    //     定时服务
    public static final String  PHONE_SERVICE   =  "Phone_service";
    //云机引导界面弹窗激活
    public static final String  Phone_popup_activate =  "Phone_popup_activate";
    //加入授权
    public static final String PHONE_USE_AUTHORIZE   =  "Phone_use_authorize";
    //系统功能
    public static final String PHONE_USE_SYSTEM   =  "Phone_use_system";
    // 使用
    public static final String PHONE_USE   =  "Phone_use";
    /**
     * Phone_lock and Phone_message are separate from Phone_use_message further down; only the
     * latter starts with Phone_use_.
     */
    public static final String PHONE_LOCK   =  "Phone_lock";
    public static final String PHONE_MESSAGE   =  "Phone_message";
    /**
     * Phone_professional_enter begins with Phone_, not Professional_, so a match on the
     * Professional_ group below does not include it.
     */
    public static final String PHONE_PROFESSIONAL_ENTER   =  "Phone_professional_enter";

    //客户端版本更新
    public static final String PHONE_ANNOUNCEMENT="Phone_announcement";

    //下载
    public static final String  MINE_DOWNLOAD   =  "Mine_download";

    //批量搜索
    public static  final String PHONE_DETECTION = "Phone_detection";

    //应用检测安装按钮入口
    public static  final String PHONE_DETECTION_INSTALL = "Phone_detection_install";
    /**
     * detection_main has no Phone_ prefix, unlike the two detection keys above. Phone_detection is
     * itself the prefix of Phone_detection_install, so a prefix match on it counts both.
     */
    public static  final String DETECTION_MAIN = "detection_main";

    //创建sdk云机
    public static final String PHONE_SYSTEM = "Phone_system";
    //引导界面连接成功
    public static final String PHONE_CONNECT_SUCCEED = "phone_connect_succeed";
    //使用云机
    public static final String PHONE_USING_RECONNECTION = "phone_reconnection";
    //使用云机引导界面连接成功
    public static final String PHONE_USING_RECONNECTION_SUCCEED = "phone_reconnection_succeed";

    //重连
    public static  final  String  PHONE_RECONNECTION = "phone_reconnection";
    //重连成功
    public static final  String PHONE_RECONNECTION_SUCCEED = "phone_reconnection_succeed";
    //云机引导界面
    //复制
    public static final String  PHONE_USE_COPY   =  "Phone_use_copy";
    //复制id
    public static final String  PHONE_USE_COPYID   =  "Phone_use_copyID";
    //svip
    public static final String  PHONE_USE_MASTER   =  "Phone_use_master";
    //代理
    public static final String  PHONE_USE_AGENT   =  "Phone_use_agent";
    //定时消息
    public static final String  PHONE_USE_MESSAGE   =  "Phone_use_message";
    //权限管理
    public static final String  PHONE_USE_PERMISSIONS   =  "Phone_use_permissions";
    //文件
    public static final String  PHONE_USE_UPLOAD   =  "Phone_use_upload";
    //切换
    public static final String  PHONE_USE_CHANGE    =  "Phone_use_change";
    //root
    public static final String  PHONE_USE_ROOT   =  "Phone_use_root";
    //重启
    public static final String  PHONE_USE_RESTART   =  "Phone_use_restart";
    //恢复出厂
    public static final String  PHONE_USE_RESET   =  "Phone_use_reset";
    //换机
    public static final String  PHONE_USE_REPLACE   =  "Phone_use_replace";
    //续费
    public static final String  PHONE_USE_RENEWAL   =  "Phone_use_renewal";
    //升级
    public static final String  PHONE_USE_UPGRADE   =  "Phone_use_upgrade";


    /**
     * Several fields above share one string. PHONE_USING_RECONNECTION and PHONE_RECONNECTION are
     * both phone_reconnection, and their _SUCCEED counterparts are both
     * phone_reconnection_succeed. PHONE_USER_UPGRADE and PHONE_USE_UPGRADE are both
     * Phone_use_upgrade, and PHONE_USER_RENEWAL and PHONE_USE_RENEWAL are both Phone_use_renewal.
     * Through either field of a pair, an event gets one key.
     */
    public static final String PROFESSIONAL_SWITCH = "Professional_switch";
    public static final String PROFESSIONAL_EXIT = "Professional_exit";
    /**
     * The permissions and appRoot close keys pair with the Professional_permissions_open and
     * Professional_appRoot_open keys in the later block. Each side is a separate literal, so
     * editing one leaves the other unchanged.
     */
    public static final String PROFESSIONAL_PERMISSIONS_CLOSE = "Professional_permissions_close";
    public static final String PROFESSIONAL_APPROOT_CLOSE = "Professional_appRoot_close";
    /**
     * From env_switch to message_switch, these keys share the Professional_ prefix and the _switch
     * suffix, differing only in the middle word.
     */
    public static final String PROFESSIONAL_ENV_SWITCH = "Professional_env_switch";
    public static final String PROFESSIONAL_SYSTEM_SWITCH = "Professional_system_switch";
    public static final String PROFESSIONAL_CLOSE_SWITCH = "Professional_close_switch";
    public static final String PROFESSIONAL_RESET_SWITCH = "Professional_reset_switch";
    public static final String PROFESSIONAL_RESTART_SWITCH = "Professional_restart_switch";
    public static final String PROFESSIONAL_INSTALL_SWITCH = "Professional_install_switch";
    public static final String PROFESSIONAL_LAUNCH_SWITCH = "Professional_launch_switch";
    public static final String PROFESSIONAL_MESSAGE_SWITCH = "Professional_message_switch";
    public static final String PROFESSIONAL_NEWS = "Professional_news";
    public static final String PROFESSIONAL_UPLOAD = "Professional_upload";
    /**
     * Service_main, Phone_chart, Quick_download, Phone_news and Phone_change follow the
     * Professional_ keys but do not share their prefix, so a Professional_ match excludes them.
     */
    public static final String SERVICE_MAIN = "Service_main";
    public static final String PHONE_CHART = "Phone_chart";
    public static final String QUICK_DOWNLOAD = "Quick_download";
    public static final String PHONE_NEWS = "Phone_news";
    public static final String PHONE_CHANGE = "Phone_change";

    // 网页
    public static final String MINE_NEWS = "Mine_news";
    /**
     * Phone_all_set begins with Phone_all, which is also the value of PHONE_ALL below and the
     * prefix of Phone_all_default and Phone_all_all earlier. A prefix match on Phone_all collects
     * all four.
     */
    public static final String PHONE_ALL_SET = "Phone_all_set";
    /**
     * PHONE_USE_SERVICE holds Phone_service, the same value as PHONE_SERVICE earlier, rather than
     * a Phone_use_ key, so both fields yield one key.
     */
    public static final String PHONE_USE_SERVICE = "Phone_service";
    public static final String PHONE_REFRESH = "Phone_refresh";
    public static final String PHONE_REMINDER = "Phone_reminder";
    public static final String PHONE_SAFE = "Phone_safe";
    public static final String PHONE_ALL = "Phone_all";
    /**
     * The phone_adv_* keys start with a lower-case phone, so a case-sensitive search for Phone_
     * misses them.
     */
    public static final String PHONE_ADV_BUY_ANDROID = "phone_adv_buy_android";
    public static final String PHONE_ADV_BUYOTHER_ANDROID = "phone_adv_buyother_android";
    /**
     * This value contains an ampersand. If it is placed in a URL query or a form body, it needs
     * percent-encoding, because & separates parameters there.
     */
    public static final String PHONE_ANDROID_IOS = "phone_android&iOS";

    // 手机信息
    public static final String  PHONE_LIST   =  "Phone_list";
    /**
     * Phone_renew, Phone_tip_renew and Phone_buy_renew are three separate strings; none is a
     * prefix of another.
     */
    public static final String  PHONE_RENEW   =  "Phone_renew";
    /**
     * phone_connect is lower case and is the prefix of phone_connect_succeed, defined earlier, so
     * a prefix match on it returns both.
     */
    public static final String  PHONE_CONNECT   =  "phone_connect";
    public static final String  PHONE_ADD   =  "Phone_add";
    public static final String PHONE_TIP_RENEW = "Phone_tip_renew";


    // 手机信息
    public static final String PROFESSIONAL_APPROOT_OPEN = "Professional_appRoot_open";
    /**
     * systemRoot has both an _open key and a _close key here, next to the appRoot open key above,
     * whose close counterpart sits in the earlier Professional_ block.
     */
    public static final String PROFESSIONAL_SYSTEMROOT_OPEN = "Professional_systemRoot_open";
    public static final String PROFESSIONAL_SYSTEMROOT_CLOSE = "Professional_systemRoot_close";
    public static final String PROFESSIONAL_PERMISSIONS_OPEN = "Professional_permissions_open";
    /**
     * Professional_permissions_ is not a prefix of Professional_allPermissions_, so the
     * single-permission pair and the all-permissions pair never overlap in a prefix match.
     */
    public static final String PROFESSIONAL_ALLPERMISSIONS_OPEN = "Professional_allPermissions_open";
    public static final String PROFESSIONAL_ALLPERMISSIONS_CLOSE = "Professional_allPermissions_close";
    public static final String PROFESSIONAL_RESOLUTION = "Professional_resolution";
    public static final String PROFESSIONAL_IMITATE_SELECT = "Professional_imitate_select";
    public static final String Professional_Cloning = "Professional_Cloning";
    public static final String PROFESSIONAL_IMITATE_RANDOMLY = "Professional_imitate_randomly";
    /**
     * The three size keys differ only in their last word: small, middle or big.
     */
    public static final String PROFESSIONAL_SIZE_SMALL = "Professional_size_small";
    public static final String PROFESSIONAL_SIZE_MIDDLE = "Professional_size_middle";
    public static final String PROFESSIONAL_SIZE_BIG = "Professional_size_big";
    public static final String PROFESSIONAL_REFRESH = "Professional_Refresh";
    public static final String PROFESSIONAL_PREVIEW = "Professional_preview";


    //键控
    public static final String  PHONE_KEY_NEW   =  "Phone_keynew";
    /**
     * Obs_point shares no prefix with any other key in this class.
     */
    public static final String  OBS_POINT   =  "Obs_point";



    // 日志返回BOX
    public static final String BOX_MAIN = "Box_main";
    // 禁止
    public static final String BOX_CLOSE = "Box_close";
    // 调整分辨率
    public static final String BOX_RESOLUTION = "Box_resolution";
    // 仿真
    public static final String BOX_IMITATE = "Box_imitate";
    // 冷重启
    public static final String BOX_RESET = "Box_reset";
    // 热重启
    public static final String BOX_RESTART = "Box_restart";
    // 无网安装
    public static final String BOX_INSTALL = "Box_install";
    // 无网启动
    public static final String BOX_LAUNCH = "Box_launch";
    // 短信
    public static final String BOX_MESSAGE = "Box_message";
    // 权限
    public static final String BOX_PERMISSIONS = "Box_permissions";
    // 上传文件
    public static final String BOX_UPLOAD = "Box_upload";
    // ROOT
    public static final String BOX_ROOT = "Box_root";

    // 后台-新闻-新闻首页
    public static final String INFORMATION_BANNER = "Information_banner";
    /**
     * Each Information_ key here shares its prefix with the banner key above, so that prefix alone
     * selects the whole group.
     */
    public static final String INFORMATION_NEWS = "Information_news";
    public static final String INFORMATION_GUIDE = "Information_guide";
    public static final String INFORMATION_GUIDELINES = "Information_guidelines";
    public static final String INFORMATION_AANNOUNCEMENT = "Information_aannouncement";
    public static final String INFORMATION_ENTER = "Information_enter";
    public static final String INFORMATION_SEARCH = "Information_search";

    /**
     * Phone_Cloning, Professional_Cloning and Phone_use_Cloning are three separate keys;
     * Phone_Cloning is not a prefix of Phone_use_Cloning.
     */
    public static final String Phone_Cloning = "Phone_Cloning";
    /**
     * Phone_video differs only in case from Phone_Video, held by PHONE_VIDEO earlier. Java
     * compares them as different keys, but a lookup that lowercases keys would merge them.
     */
    public static final String Phone_video = "Phone_video";
    /**
     * Phone_AppTools is the prefix of the three Phone_AppTools_ keys after it.
     */
    public static final String Phone_AppTools = "Phone_AppTools";
    public static final String Phone_AppTools_buy = "Phone_AppTools_buy";
    public static final String Phone_AppTools_instructions = "Phone_AppTools_instructions";
    public static final String Phone_AppTools_search = "Phone_AppTools_search";
    public static final String Phone_use_Cloning = "Phone_use_Cloning";

    // 仿真开关
    public static final String BOX_IMITATE_SWITCH = "Box_imitate_switch";
    // 仿真重启
    public static final String BOX_RESET_SWITCH = "Box_restart_switch";
    // 仿真热重启
    public static final String BOX_RESTART_SWITCH = "Box_restart_switch";
    // 仿真无网安装
    public static final String BOX_INSTALL_SWITCH = "Box_install_switch";
    // 仿真无网启动
    public static final String BOX_LAUNCH_SWITCH = "Box_launch_switch";
    // 仿真短信
    public static final String BOX_MESSAGE_SWITCH = "Box_message_switch";
    // 仿真调整分辨率
    public static final String BOX_RESOLUTION_SWITCH = "Box_resolution_swtich";
    // 仿真权限开关
    public static final String BOX_PERMISSIONS_SWITCH = "Box_permissions_switch";
    // 仿真关闭
    public static final String BOX_CLOSE_SWITCH = "Box_close_switch";
    // 仿真上传文件
    public static final String BOX_UPLOAD_SWITCH = "Box_upload_switch";
    // 仿真ROOT
    public static final String BOX_ROOT_SWITCH = "Box_root_switch";

    //登录安卓只能登录检测
    public static final String SOFTWARE_CONNECTING_PHONECONFLICT = "software_connecting_PhoneConflict";
    //登录等待页面断开连接
    public static final String SOFTWARE_WAITCONNECT_DISONNECT = "software_WaitConnect_Disonnect";

    // 后台-任务列表
    public static final String MINE_MAIN = "Mine_main";
    public static final String MINE_VOUCHER = "Mine_voucher";
    public static final String MINE_BUY = "Mine_buy";

    /**
     * Mine_Transfer, Mine_JoinCollaboration and Mine_Banner capitalise the words after the prefix,
     * while Mine_voucher and Mine_buy do not. Each value must be matched exactly.
     */
    public static final String MINE_TRANSFER = "Mine_Transfer";
    public static final String MINE_JOIN_COLLABORATION = "Mine_JoinCollaboration";
    public static final String MINE_BANNER = "Mine_Banner";


    public static final String MINE_AUTHORIZE = "Mine_authorize";
    /**
     * Field name and value are spelled differently: MINE_EXTEND_SERVICES holds
     * Mine_ExtendedServices. Search by the value.
     */
    public static final String MINE_EXTEND_SERVICES = "Mine_ExtendedServices";
    public static final String MINE_ENTER = "Mine_enter";
    public static final String MINE_EXIT = "Mine_exit";
    public static final String MINE_IMPORT = "Mine_import";
    public static final String MINE_LINK = "Mine_link";
    public static final String MINE_ORDER = "Mine_order";
    public static final String MINE_PRIVACY_SET = "Mine_privacy_set";
    public static final String MINE_PROMOTION = "Mine_promotion";
    public static final String MINE_RENEW = "Mine_renew";
    public static final String MINE_UPGRADE = "Mine_upgrade";
    // 设置
    public static final String MINE_SET = "Mine_set";
    /**
     * The four Mine_set_* keys extend MINE_SET, so a prefix match on Mine_set catches five keys.
     * The Mine_secure keys at the end are not among them.
     */
    public static final String MINE_SET_ABOUT = "Mine_set_about";
    public static final String MINE_SET_CHECK = "Mine_set_check";
    public static final String MINE_SET_FEEDBACK = "Mine_set_feedback";
    public static final String MINE_SET_SAFE = "Mine_set_safe";

    //初始化软件
    public static final String    Buoy_buoy_Assist_Initiate  =  "buoy_Assist_Initiate";
    //切换2K
    public static final String   Buoy_2K  =  "buoy_2K";
    //切换线路
    public static final String    Buoy_Switch_line  =  "buoy_Switch_line";
    //帧率
    public static final String  Buoy_FPS   =  "buoy_FPS";
    //调清晰度
    public static final String    Buoy_Adjust_Definition  =  "buoy_Adjust_Definition";
    //全屏
    public static final String    Buoy_FullScreen  =  "buoy_FullScreen";
    //调分辨率
    public static final String    BuoyDPI  =  "buoy_DPI";
    //PC模式设置页
    public static final String    Buoy_padmode  =  "buoy_padmode";

    /**
     * These Software_ keys start with a capital S, while the two software_ keys defined earlier
     * start in lower case, so a case-sensitive prefix match on one spelling misses the other. The
     * Buoy_ fields just above likewise hold lower-case buoy_ values, matching the BUOY_ keys at
     * the top.
     */
    public static final String SOFTWARE_START  = "Software_start";
    public static final String SOFTWARE_WORD  = "Software_word";
    public static final String SOFTWARE_CODE  = "Software_code";
    public static final String SOFTWARE_WECHAT  = "Software_wechat";
    public static final String SOFTWARE_QQ  = "Software_QQ";
    public static final String SOFTWARE_FASTLOGIN  = "Software_fastLogin";
    public static final String SOFTWARE_REGISTER  = "Software_register";
    public static final String SOFTWARE_FORGOT  = "Software_forgot";
    public static final String SOFTWARE_GETLOCATION  = "Software_getlocation";

    /**
     * Phone_privacy is the prefix of the four Phone_privacy_message_* keys below, and
     * Phone_activate is a separate string from Phone_popup_activate.
     */
    public static final String Phone_activate = "Phone_activate";
    public static final String Phone_privacy = "Phone_privacy";


    //  -仿真机型
    public static final String  SimulatedModel_SelectModel_Confirm= "SimulatedModel_SelectModel_Confirm";
    /**
     * The select and random model confirm keys differ only in their middle word.
     */
    public static final String  SimulatedModel_RandomModel_Confirm= "SimulatedModel_RandomModel_Confirm";

    //  -克隆引导页
    public static final String  Cloning_SelectTemplate= "Cloning_SelectTemplate"; //选择模板
    /**
     * Cloning keys nest in three parts: the Cloning_ prefix, then an optional page segment such as
     * TemplateList_ or CreateTemplate_, then the action.
     */
    public static final String  Cloning_SelectPhone= "Cloning_SelectPhone";  //选择机型
    public static final String  Cloning_StartCloning= "Cloning_StartCloning";  //开启克隆
    public static final String  Cloning_TemplateList_Create= "Cloning_TemplateList_Create"; //点击添加按钮，新建模板弹窗
    public static final String  Cloning_TemplateList_Selected= "Cloning_TemplateList_Selected"; //点击选择模板
    public static final String  Cloning_TemplateList_Delete= "Cloning_TemplateList_Delete";  //点击删除模板
    //  -创建模板页
    public static final String  Cloning_CreateTemplate_SelecteModel= "Cloning_CreateTemplate_SelecteModel"; //点击选择机型
    /**
     * All five keys starting with Cloning_CreateTemplate_ share that prefix, so it alone selects
     * the template-creation group.
     */
    public static final String  Cloning_CreateTemplate_SelecteResolution= "Cloning_CreateTemplate_SelecteResolution";  //点击选择分辨率
    public static final String  Cloning_CreateTemplate_SelecteRoot= "Cloning_CreateTemplate_SelecteRoot";  //点击选择root权限
    public static final String  Cloning_CreateTemplate_SelectePhone= "Cloning_CreateTemplate_SelectePhone"; //选择克隆手机
    public static final String  Cloning_CreateTemplate_StartCreate= "Cloning_CreateTemplate_StartCreate";  //点击开始创建模板

    /**
     * Each Phone_privacy_message_ key extends Phone_privacy, so a match on Phone_privacy counts
     * these four plus the base key.
     */
    public static final String  Phone_privacy_message_switch= "Phone_privacy_message_switch";
    public static final String  Phone_privacy_message_sound= "Phone_privacy_message_sound";
    public static final String  Phone_privacy_message_select= "Phone_privacy_message_select";
    public static final String  Phone_privacy_message_privileges= "Phone_privacy_message_privileges";

    /**
     * Mine_secure is the prefix of every key from here to the end of the class, eighteen keys in
     * all including this one.
     */
    public static final String  MINE_SECURE= "Mine_secure";
    public static final String  MINE_SECURE_SWITCH= "Mine_secure_switch";
    public static final String  MINE_SECURE_FIGURE= "Mine_secure_figure";
    public static final String  MINE_SECURE_GESTURE= "Mine_secure_gesture";
    public static final String  MINE_SECURE_RESETTING = "Mine_secure_resetting";
    /**
     * Mine_secure_pretend is a key itself and the prefix of six more: pretend_time,
     * pretend_time_select, pretend_reset, pretend_shake, pretend_shake_switch and pretend_switch.
     */
    public static final String  MINE_SECURE_PRETEND= "Mine_secure_pretend";
    /**
     * Field names in this group switch between upper-case and mixed-case styles, but every value
     * follows one form: Mine_secure_ followed by lower-case words.
     */
    public static final String  Mine_secure_pretend_time= "Mine_secure_pretend_time";
    public static final String  Mine_secure_pretend_time_select= "Mine_secure_pretend_time_select";
    public static final String  Mine_secure_pretend_reset= "Mine_secure_pretend_reset";
    public static final String  Mine_secure_pretend_shake= "Mine_secure_pretend_shake";
    public static final String  Mine_secure_pretend_shake_switch= "Mine_secure_pretend_shake_switch";
    public static final String  MINE_SECURE_PRETEND_SWITCH= "Mine_secure_pretend_switch";
    /**
     * preview has a base key, a _switch key and a _select key; hide below has the first two only.
     */
    public static final String  MINE_SECURE_PREVIEW= "Mine_secure_preview";
    public static final String  MINE_SECURE_PREVIEW_SWITCH= "Mine_secure_preview_switch";
    public static final String  Mine_secure_preview_select= "Mine_secure_preview_select";
    public static final String  MINE_SECURE_HIDE= "Mine_secure_hide";
    public static final String  MINE_SECURE_HIDE_SWITCH= "Mine_secure_hide_switch";
    /**
     * Mine_secure_select and Mine_secure_preview_select are different keys; only the full string
     * tells them apart.
     */
    public static final String  MINE_SECURE_SELECT= "Mine_secure_select";


}
