/*
 * Sets up the Umeng SDK for this app: analytics and push initialization, one-key phone-number
 * login, and push aliases keyed by user id. preConfig supplies the key and channel, and config
 * then does the full init and registers for push on a separate thread. initVerify must run before
 * toVerify or toOneKeyLoginDelay, because both use umVerifyHelper. The environment-check listener
 * clears sdkAvailable when the check fails, and toOneKeyLoginDelay reads that flag to decide
 * whether to open the auth page. The login token reaches the caller through a TokenCallback, and
 * the auth-page UI is released on failure or by toReleaseUi.
 */
package com.almenia.android.tools.um;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.tools.um.verify.BaseUIConfig;
import com.almenia.android.tools.um.verify.Constant;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import auth.AuthPageController;
import auth.TokenCallback;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UmConfig {


    /**
     * Passed to both UMConfigure.preInit and UMConfigure.init, so the two calls name the same app.
     */
    public static final String APPKEY = "YOUR_UMENG_APPKEY";

    /**
     * Given to UMConfigure.init as the push message secret.
     */
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    /**
     * Installed by initVerify through setAuthSDKInfo, right before the environment check.
     */
    public static final String VERIFY_SECRET = "YOUR_UMENG_VERIFY_SECRET";

    public static final String VERIFY_SECRET_old = "YOUR_UMENG_VERIFY_SECRET_OLD";

    /**
     * 配置友盟基础库
     */
    public void config(Context context, String channel) {
        // Full initialization with the phone device type and the push secret; preConfig only
        // supplies the key and channel.
        UMConfigure.init(context, APPKEY, channel, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        UMConfigure.setLogEnabled(false);
        // Push registration starts on its own thread, so config returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PushAgent.getInstance(context).register(new UPushRegisterCallback() {

                    @Override
                    public void onSuccess(String deviceToken) {
                        //注册成功会返回device token
                        com.umeng.commonsdk.statistics.common.MLog.i("umpush", "注册成功 deviceToken:" + deviceToken);

                        // The token is stored in the UMManager singleton before any vendor channel
                        // is registered, so it is kept even if a vendor step throws.
                        UMManager.getInstance().setPushToken(deviceToken);
                        // The manufacturer is compared case-insensitively, so "HUAWEI" matches
                        // "Huawei". Any manufacturer not listed gets no vendor channel, and vendor
                        // channels are attempted only after Umeng registration succeeds.
                        String factory = DeviceUtils.getManufacturer();
                        com.umeng.commonsdk.statistics.common.MLog.i("umpush", "厂商==>" + factory);
                        if (factory.equalsIgnoreCase("Xiaomi")) {
                            MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", false);
                        } else if (factory.equalsIgnoreCase("Huawei")) {
                            HuaWeiRegister.register(context);
                        } else if (factory.equalsIgnoreCase("Meizu")) {
                            MeizuRegister.register(context, "meizuAppId", "meizuAppKey");
                        } else if (factory.equalsIgnoreCase("OPPO")) {
                            OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
                        } else if (factory.equalsIgnoreCase("vivo")) {
                            VivoRegister.register(context);
                        } else if (factory.equalsIgnoreCase("Honor")) {
                            HonorRegister.register(context);
                        }
                    }

                    @Override
                    public void onFailure(String errCode, String errDesc) {
                        // On failure the code only logs: no token is stored and no vendor channel
                        // is registered.
                        com.umeng.commonsdk.statistics.common.MLog.e("umpush", "注册失败 code:" + errCode + ", desc:" + errDesc);
                    }
                });
            }
        }).start();

        // Sets the analytics scenario to the normal type for this context.
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

    }

    /**
     * 预配置友盟
     */
    public void preConfig(Context context, String channel) {
        // Registers only the key and channel; the message secret and push registration come later
        // in config.
        UMConfigure.preInit(context, APPKEY, channel);
    }

    /**
     * Built anew by each toOneKeyLoginDelay call and released on the failure paths or by
     * toReleaseUi.
     */
    private AuthPageController mUIConfig;

    private UMVerifyHelper umVerifyHelper; // 网络判断和Token获取

    private UMTokenResultListener mTokenResultListener; // 授权页回调
    private UMTokenResultListener mCheckListener; // 环境检查回调

    /**
     * Starts true and is set false only when the environment check fails; nothing sets it back to
     * true.
     */
    private boolean sdkAvailable = true;//判断当前环境是否支持号码认证

    private String TAG = "verify";


    private TokenCallback keyNewCallBack;

    /**
     * Holds the last token from a successful login, set just before the callback is notified.
     */
    private String token;

    /**
     * 初始化一键登陆
     */
    public void initVerify(Context context) {
        // The listener is assigned to mCheckListener inside the getInstance call, so the field
        // holds the same instance the SDK was given.
        umVerifyHelper = UMVerifyHelper.getInstance(context, mCheckListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    MLog.i(TAG, "checkEnvAvailable：" + s);
                    // If the JSON cannot be parsed, the exception is logged and no prefetch
                    // happens.
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    String resultCode = tokenRet.getCode();

                    // 只有 600024的状态码 说明环境检查成功， 开始预取号加速取号流程
                    if ("600024".equals(resultCode)) {
                        // Prefetches the number with a 5000 ms timeout so the auth page opens
                        // faster later.
                        accelerateLoginPage(5000);
                    }
                } catch (Exception e) {
                    MLog.error("UmConfig", e);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // 用于判断当前环境是否支持
                sdkAvailable = false;
                MLog.error(TAG, "checkEnvAvailable：" + s);
            }
        });
        // The secret has to be set before checkEnvAvailable, which is called next.
        umVerifyHelper.setAuthSDKInfo(VERIFY_SECRET);
        // 检查一键登录环境
        umVerifyHelper.checkEnvAvailable(2);
        umVerifyHelper.keepAuthPageLandscapeFullScreen(true);

    }

    /**
     * 预取号，加速拉起授权页
     */
    private void accelerateLoginPage(int timeOut) {
        // Guarded because it is called from the check listener, which needs the helper to be
        // assigned.
        if (umVerifyHelper != null) {
            umVerifyHelper.accelerateLoginPage(timeOut, new UMPreLoginResultListener() {
                @Override
                public void onTokenSuccess(String vendor) {
                    MLog.error(TAG, "预取号成功: " + vendor);
                    // The pre-login listener is released after its single result, whether it
                    // succeeded or failed.
                    umVerifyHelper.releasePreLoginResultListener();
                }

                @Override
                public void onTokenFailed(String vendor, String info) {
                    MLog.error(TAG, "预取号失败：, " + info);
                    umVerifyHelper.releasePreLoginResultListener();
                }

            });
        }
    }

    /**
     * 加速本机号码校验
     *
     * @param timeOut 超时时间
     */
    public void toVerify(int timeOut) {
        // No null guard here, so initVerify must have run first.
        umVerifyHelper.accelerateVerify(timeOut, new UMPreLoginResultListener() {

            @Override
            public void onTokenSuccess(String s) {
                MLog.i("UmConfig", "accelerateVerify：" + s);
                umVerifyHelper.releasePreLoginResultListener();
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                MLog.error("UmConfig", "accelerateVerify：" + s + "， " + s1);
                umVerifyHelper.releasePreLoginResultListener();
            }
        });
    }

    /**
     * 拉起授权页面
     */
    public void toOneKeyLoginDelay(Activity activity, TokenCallback keyNewCallBack, String appVersion, String appChannel) {
        // 主动加载授权页，并设置自定义UI界面
        mUIConfig = BaseUIConfig.init(Constant.UI_TYPE.CUSTOM_XML, activity, umVerifyHelper, appVersion, appChannel);
        // The flag is read when this method is called; if the environment check has not answered
        // yet, it is still true and login goes ahead.
        if (sdkAvailable) {
            // 设置竖屏
            configLoginTokenPort();
            // Opens the auth page with a 5000 ms timeout.
            getLoginToken(5000, activity, keyNewCallBack);
        } else {
            Toaster.show("当前设备或网络环境不支持一键的登录");
            // Releases the UI config created just above, because the page is never shown.
            mUIConfig.release();
        }

    }

    /**
     * Order matters: configure the page, build the listener, set it as the auth listener, and only
     * then request the token.
     */
    private void getLoginToken(int timeout, Activity activity, TokenCallback callback) {
        this.keyNewCallBack = callback;
        // 拉起授权页之前配置授权页
        mUIConfig.configAuthPage();
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String msg) {
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(msg);
                    // Both codes are checked separately. 600001 is only logged; only 600000
                    // carries a token and reaches the callback.
                    if ("600001".equals(tokenRet.getCode())) {
                        MLog.i(TAG, "唤起授权页成功");
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        MLog.i(TAG, "获取登录凭据成功");
                        token = tokenRet.getToken();
                        if (callback != null) {
                            callback.onTokenSuccess(token);
                        }
                    }
                } catch (Exception e) {
                    MLog.error("UmConfig", e);
                }

            }

            @Override
            public void onTokenFailed(final String msg) {
                MLog.error(TAG, "获取登录凭据失败");
                // 获取token失败的回调
                if (callback != null) {
                    callback.onTokenFailed(msg);
                }
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(msg);
                    // The toast is skipped for code 700000 and shown for every other code.
                    if (!"700000".equals(tokenRet.getCode())) {
                        Toaster.show("当前状态一键登录失败，请尝试用其他登录方式");
                    }
                } catch (Exception e) {
                    MLog.error("UmConfig", e);
                }
                // On every failure the page is closed and the UI released, whatever the parse
                // result.
                umVerifyHelper.quitLoginPage();
                mUIConfig.release();
            }
        };

        // 设置 Token 回调监听
        umVerifyHelper.setAuthListener(mTokenResultListener);
        // 拉起授权页
        umVerifyHelper.getLoginToken(activity, timeout);
    }

    /**
     * 取消登录框
     */
    public void quitLoginPage() {
        // Only closes the page; mUIConfig stays alive until toReleaseUi.
        if (umVerifyHelper != null) {
            umVerifyHelper.quitLoginPage();
        }
    }

    /**
     * 释放ui
     */
    public void toReleaseUi() {
        if (umVerifyHelper != null) {
            umVerifyHelper.quitLoginPage();
        }
        if (mUIConfig != null) {
            mUIConfig.release();
        }
    }

    /**
     * 设置拉起授权页为竖屏
     */
    private void configLoginTokenPort() {
        int screenOrientation;
        // API 26 takes the orientation of the activity behind. Every other level uses sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) { // 兼容8.0
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // The privacy checkbox starts unchecked and hidden, with the privacy alert enabled and set
        // to continue login automatically after it.
        umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("icon_verify_logo")
                .setScreenOrientation(screenOrientation)
                .create());
    }


    public void toPushSetAlias(Context context, long uid) {
        // The alias is the uid as a decimal string (uid 42 gives "42") under the alias type
        // "taoxyun"; the result is not checked.
        PushAgent.getInstance(context).setAlias(String.valueOf(uid), "taoxyun", new UPushAliasCallback() {

            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }

    public void toPushDeleteAlias(Context context, long uid) {
        // Removes the same uid and alias type pair that toPushSetAlias sets; the type must match
        // for that alias to be deleted.
        PushAgent.getInstance(context).deleteAlias(String.valueOf(uid), "taoxyun", new UPushAliasCallback() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }

}
