package com.almenia.android.tools.um.verify;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

import auth.AuthPageController;

/**
 * 一键登录授权页配置：按样式类型给出授权页控制器。
 */
public abstract class BaseUIConfig implements AuthPageController {
    protected final Activity mActivity;
    protected final UMVerifyHelper mAuthHelper;
    protected final String mAppVersion;
    protected final String mAppChannel;

    protected BaseUIConfig(Activity activity, UMVerifyHelper authHelper, String appVersion, String appChannel) {
        mActivity = activity;
        mAuthHelper = authHelper;
        mAppVersion = appVersion;
        mAppChannel = appChannel;
    }

    public static AuthPageController init(Constant.UI_TYPE type, Activity activity, UMVerifyHelper authHelper,
                                          String appVersion, String appChannel) {
        switch (type) {
            case CUSTOM_XML:
            default:
                return new CustomXmlConfig(activity, authHelper, appVersion, appChannel);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        mAuthHelper.setAuthListener(null);
    }

    /**
     * 竖屏全屏授权页
     */
    static class CustomXmlConfig extends BaseUIConfig {
        CustomXmlConfig(Activity activity, UMVerifyHelper authHelper, String appVersion, String appChannel) {
            super(activity, authHelper, appVersion, appChannel);
        }

        @Override
        public void configAuthPage() {
            mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                    .create());
        }
    }
}
