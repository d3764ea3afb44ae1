/* Stand-in for NetEase YunxinKit corekit-im2, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.im2;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginListener;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

/** The kit's entry to the IM client: start, sign in and out, who is signed in. */
public class IMKitClient {

    private static Context applicationContext;
    private static SDKOptions options;

    public static void init(Context context, SDKOptions sdkOptions) {
        applicationContext = context.getApplicationContext();
        options = sdkOptions;
    }

    public static boolean hasInit() {
        return options != null;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void login(String account, String token, V2NIMLoginOption option, FetchCallback<Void> callback) {
        loginService().login(account, token, option,
                result -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                },
                error -> {
                    if (callback != null) {
                        callback.onError(error.getCode(), error.getDesc());
                    }
                });
    }

    public static boolean hasLogin() {
        return loginService().getLoginUser() != null;
    }

    /** The signed-in account, or null. */
    public static String account() {
        return loginService().getLoginUser();
    }

    public static void logout(FetchCallback<Void> callback) {
        loginService().logout(
                result -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                },
                error -> {
                    if (callback != null) {
                        callback.onError(error.getCode(), error.getDesc());
                    }
                });
    }

    public static void addLoginListener(V2NIMLoginListener listener) {
        loginService().addLoginListener(listener);
    }

    public static void removeLoginListener(V2NIMLoginListener listener) {
        loginService().removeLoginListener(listener);
    }

    private static V2NIMLoginService loginService() {
        return NIMClient.getService(V2NIMLoginService.class);
    }
}
