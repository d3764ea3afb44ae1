// Stand-in for Umeng one-key login (com.umeng.umverify, not served): there is no carrier here, so the
// environment check and every token request fail (code 600008, "no SIM / carrier").
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    private static final String FAIL = UMTokenRet.of("600008", "no carrier");
    private UMTokenResultListener checkListener;
    private UMTokenResultListener authListener;
    private UMAuthUIConfig uiConfig;

    private UMVerifyHelper(UMTokenResultListener listener) {
        checkListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void checkEnvAvailable(int type) {
        if (checkListener != null) checkListener.onTokenFailed(FAIL);
    }

    public void keepAuthPageLandscapeFullScreen(boolean keep) {
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) listener.onTokenFailed("", FAIL);
    }

    public void accelerateVerify(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) listener.onTokenFailed("", FAIL);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void getLoginToken(Context context, int timeout) {
        if (authListener != null) authListener.onTokenFailed(FAIL);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void quitLoginPage() {
    }

    public void releasePreLoginResultListener() {
    }
}
