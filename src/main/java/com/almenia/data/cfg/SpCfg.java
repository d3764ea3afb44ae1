/*
 * String key constants, plus one int and one boolean, for flags and values stored by name. Lookups
 * match the string value, never the constant's name. Two constants with equal values therefore
 * address one entry, and a changed value no longer reaches data kept under the old string. Most
 * keys name a single setting. A few end in an underscore and serve as prefixes that get a suffix
 * appended.
 */
package com.almenia.data.cfg;

public class SpCfg {
    /**
     * These two use a KEY_ prefix and values without sp_, unlike the rest. Only the value decides
     * which entry is used.
     */
    public static final String KEY_DONT_SHOW_TODAY = "dont_show_today";
    public static final String KEY_LAST_CHECK_DATE = "last_check_date";
    public static final String SP_IS_APP_SHOW_TIP = "sp_is_app_show_tip";
    public static final String SP_IS_SHOW_SHARE_JOIN_TIP = "sp_is_show_share_join_tip";
    public static final String SP_IS_SHOW_SHARE_CONTROL_TIP = "sp_is_show_share_control_tip";
    public static final String SP_APP_MASK_ENABLED = "sp_app_mask_enabled";
    public static final String SP_IS_FIRST_START_AI_OK = "sp_is_first_start_ai_ok";
    public static final String SP_IS_FIRST_START_AI_BUY = "sp_is_first_start_ai_buy";
    public static final String SP_AI_KL_TOKEN = "sp_ai_kl_token";
    public static final String SP_PIP_GUIDE_SHOWN = "sp_pip_guide_shown";
    //如何更新新手引导,累加这个版本号
    public static final int NEW_GUIDE_VERSION = 1;
    //为true时，每次都显示新手引导（用于测试，默认false）
    public static final boolean NEW_GUIDE_TEST_ALWAYS_SHOW = false;
    //新手引导显示标记key前缀（最终key=前缀+types)
    public static final String SP_NEW_GUIDE_SHOWN = "sp_new_guide_shown_";
    /**
     * These four keys sit together: the mask JSON, its enabled flag, the mask password and the
     * shake toggle. They share the sp_app_ stem with SP_APP_MASK_ENABLED above.
     */
    public static final String SP_APP_SAFE_TIME_MASK_JSON = "sp_app_safe_time_mask_json";
    public static final String SP_APP_SAFE_TIME_MASK_ENABLED = "sp_app_safe_time_mask_enabled"; // 保险箱
    public static final String SP_APP_MASK_PWD = "sp_app_mask_pwd"; // 保险箱
    public static final String SP_APP_SHAKE_MASK_ENABLED = "sp_app_shake_mask_enabled"; // 摇一摇

    public static final String SP_IS_SHOW_TODAY_AC_DEVICE = "sp_is_show_today_ac_device"; // 未授权弹窗提醒
    /**
     * The value is spelled with three r's. Because lookups use the value, it must stay exactly as
     * written for earlier entries to be found.
     */
    public static final String SP_CURRENT_NETWORK_LINE = "sp_currrent_network_line";//当前自己选中的线路
    public static final String SP_IS_READ_ERROR_AI = "sp_is_read_error_ai";  //是否阅读 pay val 错误 ，再次进入提醒
    public static final String SP_LAST_PHONE_LOGIN_TIME = "sp_last_phone_login_time"; //上次手机 号码 登录的时候
    /**
     * The value has no underscores, unlike the constant name. Reformatting it would create a
     * different key.
     */
    public static final String SP_HAS_REQ_READ_PHONE_STATE = "sphasreqreadphonestate"; //是否已申请读取手机状态权限

    public static final String SP_DEVICE_MUTE = "sp_device_mute";
    public static final String SP_AD_TODAY_IS_SHOW_SALE = "sp_ad_today_is_show";
    @Deprecated
    public static final String SP_LAST_CONNECT_LINE_TYPE_NAME = "sp_last_connect_line_type_name";
    /**
     * This key shares the sp_last_connect_line stem with the next two keys. It stands beside the
     * deprecated name-based variant above.
     */
    public static final String SP_LAST_CONNECT_LINE_TYPE = "sp_last_connect_line_type";
    public static final String SP_LAST_CONNECT_LINE = "sp_last_connect_line";
    public static final String SP_LAST_CONNECT_LINE_OP = "sp_last_connect_line_op";
    public static final String SP_LAST_AD_VIDEO_ID = "sp_last_ad_video_id";
    public static final String SP_VIVO_TOKEN = "sp_vivo_token";
    /**
     * The value is upper-case, unlike its neighbours. String keys are case-sensitive, so
     * "sp_show_downcomple" would be a separate entry.
     */
    public static final String SP_SHOW_DownComple = "SP_SHOW_DownComple";
    public static final String SP_NOT_SHOW_FPS_GOIN_DLG = "sp_not_show_fps_goin_dlg"; //不再显示 帧率弹窗提醒
    public static final String SP_PREVIEW_REFRESH_SECONDS = "sp_preview_refresh_seconds";
    public static final String SP_HAS_GET_NOTIFICATION = "sp_has_get_notification";

    public static final String SP_IS_SHOW_TODAY_ANTI = "sp_is_show_today_anti";
    public static final String SP_HAS_GET_LOCATION = "sp_has_get_location";
    public static final String SP_DEVICE_OAID = "sp_device_oaid";
    public static final String SP_SHOW_INTRO = "sp_show_intro";
    public static final String SP_IS_DISAGREE_NOTICE = "sp_is_disagree_notice";
    public static final String SP_IS_AGREE_POLICY_DY = "sp_is_agree_policy_dy";
    public static final String SP_LAST_PRE_TYPE = "sp_last_pre_type";
    public static final String SP_STRETCH = "sp_stretch";

    public static final String SP_LOGIN_RECORD = "sp_login_record";
    public static final String SP_P_MODEL = "sp_p_model";
    public static final String SP_IM_PHOME_MSG_DATE = "sp_im_phome_msg_date";
    public static final String SP_IM_PHOME_MSG_VERSION = "sp_im_phome_msg_version";
    public static final String SP_SHU_LT = "sp_shu_lt";
    public static final String SP_HENG_LT = "sp_heng_lt";
    public static final String SP_SHOW_WELCOME = "sp_show_welcome";
    public static final String SP_IS_UPLOAD_PROP = "sp_is_upload_prop";
    public static final String SP_IS_UPLOAD_HINT = "sp_is_upload_hint";
    /**
     * This value and the next end in an underscore, the form that SP_NEW_GUIDE_SHOWN's comment
     * gives for a prefix. Appending "5" gives "sp_cloud_last_product_5", so each suffix gets its
     * own entry.
     */
    public static final String SP_CLOUD_SWITCH_PROMPT_DISABLED = "sp_cloud_switch_prompt_disabled_";
    public static final String SP_CLOUD_LAST_PRODUCT = "sp_cloud_last_product_";
    public static final String SP_GUAGUA_MODEL = "sp_guagua_model";
    public static final String SP_IS_SHOW_WELCOME = "sp_is_show_welcome";
    public static final String SP_IS_SHOW_FLOAT_ICON = "sp_is_show_float_icon";
    public static final String SP_IS_SHOW_FLOAT_NET_INFO = "sp_is_show_float_net_info";
    public static final String SP_TEST_STEP = "sp_test_step";
    public static final String SP_IS_AGREE_POLICY = "sp_is_agree_policy";
    /**
     * 分享到的 批次 密码
     */
    public static final String SP_AD30_BATCH_CODE = "sp_ad30_batch_code";
    public static final String SP_SHOW_QUICK_INSTALL_TIPS = "sp_show_quick_install_tips";
    public static final String SP_IS_CHECK_LOCAL_INPUT_METHOD = "sp_is_check_local_input_method";
    /**
     * "guagua_spadlist" and "spadlist" are different strings, so the two ad lists never overwrite
     * each other.
     */
    public static final String GUa_Gua_SP_AD_LIST = "guagua_spadlist";
    public static final String SP_AD_LIST = "spadlist";
    public static final String SP_AD_IS_SHOW = "sp_ad_is_show";
    public static final String SP_AD_TODAY_IS_SHOW = "sp_ad_today_is_show";
    public static final String SP_IS_SHOW_AD_DLG_TODAY_TIP = "sp_is_show_ad_dlg_today_tip";
    /**
     * Each SP_IS_SHOW_TODAY_* key is a separate full string. Sharing a name prefix does not link
     * their stored values.
     */
    public static final String SP_IS_SHOW_TODAY_ANTI_USER_AC_DEVICE = "sp_is_show_today_anti_user_ac_device";
    public static final String SP_IS_SHOW_TODAY_DEVICE_INFO_RENEW = "sp_is_show_today_device_info_renew";//设备续费
    public static final String SP_IS_SHOW_TODAY_CLOUD_REAL_DEVICE_EXPIRING = "sp_is_show_today_cloud_real_device_expiring";//云真机 即将到期
    /*设备分配*/
    public static final String SP_IS_SHOW_SHARE_JOIN_TIP_OTHER = "sp_is_show_share_join_tip_other";
    /**
     * These values drop the underscores: splastmsgid, splastnoticeid and sprememberaccountpsd.
     * Changing them to match the constant names would create new keys.
     */
    public static final String SP_LAST_MSG_ID = "splastmsgid";
    public static final String SP_LAST_NOTICE_ID = "splastnoticeid";
    /**
     * The constant name spells DEVIC, but the value spells deviceorderid. Code refers to the
     * constant, while the stored key is the value.
     */
    public static final String SP_DEVICORDERID_JOBSTATUSTIME = "sp_deviceorderid_jobstatustime";
    public static final String SP_REMEMBER_ACCOUNT_PSD = "sprememberaccountpsd";
    public static final String SP_IS_SHOW_TODAY_TIP = "sp_is_show_today_tip";
    public static final String SP_IS_SHOW_TODAY_Def_TIP = "sp_is_show_today_def_tip";
    public static final String SP_IS_SHOW_SET_PSD_DLG = "sp_is_show_set_psd_dlg"; //是否显示设置密码框
    public static final String SP_LAST_IM_MSG = "sp_last_im_msg";//最后保存 im 消息内容
    public static final String SP_IS_SHOW_VERSION_WELCOME = "sp_is_show_version_welcome"; //是否显示版本欢迎地址
    public static final String SP_IS_SHOW_VIRTUAL_KEY = "sp_is_show_virtual_key"; //是否显示虚拟键盘
    public static final String SP_IS_CLICK_MORE = "sp_is_click_more"; //是否 点击更多
    /**
     * 到期关机
     */
    public static final String SP_CLOSETIP_ORDERIDS = "sp_closetip_orderids";
    /**
     * 剪贴板内容
     */
    public static final String SP_CLIPBOARD_LIST = "spclipboardlist";
    /**
     * 是否列表模式
     */
    public static final String SP_IS_LIST_MODE = "spislistmode";
}
