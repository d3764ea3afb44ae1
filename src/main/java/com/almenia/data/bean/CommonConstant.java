/*
 * Holds app-wide request codes and static state shared across screens. Only
 * markVideoPopupRequested and reset are synchronized; the public fields are read and written
 * directly. reset clears the message text, the user-data upload flag and the video-popup set, and
 * it leaves every other field unchanged.
 */
package com.almenia.data.bean;

import com.evtedex.utils.NetWorkModel;
import com.almenia.cloud.service.CloudProduct;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

/**
 * APP基础常量
 */
public class CommonConstant {
    /**
     * The three request codes 1024, 1025 and 1026 are distinct, so a result handler can tell which
     * request returned.
     */
    public static final int REQUEST_CODE = 1024;
    public static final int REQUEST_CODE_EXPORT = 1025;


    public static final int REQUEST_CODE_OVERLAY_PERMISSION = 1026;

    /**
     * 已登记过视频弹窗的 {@link CloudProduct} 集合，调用 {@link #reset()} 时清空。
     */
    private static final Set<CloudProduct> VIDEO_POPUP_REQUESTED_PRODUCTS =
            EnumSet.noneOf(CloudProduct.class);

    /**
     * 同步地登记 {@code product}，仅当本次是该产品首次加入集合时返回 true，重复调用返回 false。
     */
    public static synchronized boolean markVideoPopupRequested(CloudProduct product) {
        // Because the set is an EnumSet, a null product is rejected with a NullPointerException.
        return VIDEO_POPUP_REQUESTED_PRODUCTS.add(product);
    }

    /**
     * 清空当前消息内容、用户信息上传标记及视频弹窗登记集合。
     */
    public static synchronized void reset() {
        currentMsgContent = "";
        isUpUserData = false;
        VIDEO_POPUP_REQUESTED_PRODUCTS.clear();
    }

    //当前消息内容
    public static String currentMsgContent = "";

    //是否成功查看了消息
    public static boolean currentMsgIsLook = false;

    //是否为客服
    public static boolean isCustomerService = false;

    //是否为续费
    public static boolean isToRenew = false;

    //已关闭续费提示的集合
    public static Set<Long> HasCloseRenewTipSet = new HashSet<>();


    //是否上传用户信息
    public static boolean isUpUserData = false;

    //是否有外网信息
    public static boolean hasNetworkInfo = false;

    //是否进入设备流程
    public static boolean isInDevice = false;

    //是否刷新过token
    public static boolean isChangeToken = false;

    /**
     * Starts as a new instance rather than null, so readers can use it before any network info is
     * stored.
     */
    public static NetWorkModel.NetWorkIpInfo netWorkIpInfo = new NetWorkModel.NetWorkIpInfo();

    //AI购买-格式化文案
    public static String AIBuyContent = "";
    public static String AIBuyDescContent = "";

    //AI购买-AppList
    public static String AIBuySearchAppListJson = "";

    //AI购买-设备搜索列表
    public static String AIDeviceSearchListJson = "";

    //AI购买-背景音乐列表
    public static String AIBackMusicJson = "";

    //AI购买-图文视频配置
    public static String AIImageVideoConfig = "";

    //AI购买-等待搜索文案
    public static String AIBuyWaitSearchDesc = "";


    //是否显示一键登录按钮
    public static boolean isShowOneKyeLogin = false;

    //是否实名认证
    public static boolean IsRealNameAuth = false;

}
