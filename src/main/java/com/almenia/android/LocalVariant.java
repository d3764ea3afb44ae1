package com.almenia.android;

import com.baidu.mobads.action.BaiduAction;
import com.lib.base.application.BaseApplication;
import com.almenia.android.tools.um.UMManager;
import com.almenia.android.tools.um.baidu.BaiduManager;
import com.almenia.data.bean.eunm.EShare;
import com.almenia.data.bean.resp.ShareAppConfigBean;
import com.ixmelia.libtxim.IMManager;

//调用自己封装的一些 方法类
public class LocalVariant {


    /**
     * Called at the end of init(SplashListener). It reads the channel through the same
     * getChannel() used by initLocal.
     */
    public static void init(LocalApplication application) {
        //初始化 会话管理器
        IMManager.getInstance().setContext(application);
        startup.AppInitializer.getInstance().init(application);
        UMManager.getInstance().init(application, application.getChannel());
    }

    /**
     * 初始化百度的SDK
     */
    public static void initLocal(LocalApplication application) {
        BaiduManager.getInstance().toInit(BaseApplication.context(), application.getChannel());

        // UM pre-initialisation happens here, apart from the full UM init in init(); both get the
        // same channel value.
        UMManager.getInstance().preInit(application, application.getChannel());
    }



    /**
     * This and the helpers below only forward to BaiduManager, UMManager or BaiduAction without
     * changing the arguments.
     */
    public static void BaiduToSetAction(String code) {
        BaiduManager.getInstance().toSetAction(code);
    }


    public static void UMToPushSetAlias(android.content.Context context, long UserID) {
        UMManager.getInstance().toPushSetAlias(context, UserID);
    }

    public static void UMtoPushDeleteAlias(android.content.Context context, long UserID) {
        UMManager.getInstance().toPushDeleteAlias(context, UserID);
    }

    /**
     * 获取push的 token
     */
    public static String UMGetPushToken() {
        return UMManager.getInstance().getPushToken();
    }

    public static void BaiduonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        BaiduAction.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static void UMLocalShare(android.app.Activity activity, EShare eShare, ShareAppConfigBean shareAppConfigBean) {
        UMManager.getInstance().localShare(activity, eShare, shareAppConfigBean);
    }
}
