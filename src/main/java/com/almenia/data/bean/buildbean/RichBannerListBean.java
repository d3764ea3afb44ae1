package com.almenia.data.bean.buildbean;

/**
 * UpgradeRichBanner 用于跟bannerselect 传递数据
 */
public class RichBannerListBean {
    /**
     * 图标
     */
    public int imgRes;
    /**
     * banner bean 种类
     */
    public int id;
    /**
     * id 标题
     */
    public int text;

    /**
     * 功能描述 内容
     */
    public String content;


    /**
     * 绑定要跳转的ac 的别名 需要当前activity 有
     */
    public int bindView;

    /**
     *  把文件推送到某个目录
     */
    public static final int BANNER_FILE_UPLOAD = 1;
    /**
     * vpn 管理 —— VM类型的vpn管理
     */
    public static final int BANNER_BEAN_VPN = 2;
    /**
     * 常用功能  抖音-新机 设备管理 一键新机
     */
    public static final int BANNER_BEAN_KEYNEW = 3;
    /**
     * 常用功能  抖音-新机 权限设置
     */
    public static final int BANNER_BEAN_PERMISSION = 4;
    /**
     * 应用管理 应用商店跳转
     */
    public static final int BANNER_BEAN_AC = 5;

    /**
     * Kind constants run from 1 to 12 with no gaps or repeats. A new kind needs an unused value,
     * because a reused one would be indistinguishable from the existing kind.
     */
    public static final int BANNER_BEAN_MSGSYN = 6;


    public static final int BANNER_BEAN_ROOT = 7;


    public static final int BANNER_BEAN_RESTART = 8;


    public static final int BANNER_BEAN_RESET = 9;





    /**
     *  切换设备
     */
    public static final int BANNER_BEAN_CAHNGE_DEVICE = 10;


    /**
     *  切换系统
     */
    public static final int BANNER_BEAN_CAHNGE_SYSTEM = 11;

    /**
     *  克隆手机
     */
    public static final int CLONE_PHONE = 12;
}
