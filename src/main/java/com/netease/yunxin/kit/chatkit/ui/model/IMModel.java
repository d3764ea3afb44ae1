/*
 * Wraps IM SDK setup, login and logout, and holds the two accounts of a one-to-one chat. init must
 * run first, with the app key read from the context. initData picks the local account (type 1) and
 * the peer account (type 2) from a list, then logs in with the local credentials.
 * getConversationId then joins both accounts into one conversation id.
 */
package com.netease.yunxin.kit.chatkit.ui.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.NimSDKOptionConfig;
import com.netease.yunxin.kit.chatkit.ui.utils.DataUtils;
import com.netease.yunxin.kit.corekit.im2.IMKitClient;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;
import com.almenia.data.bean.resp.ImAccountInfoAiMan;

import java.util.List;

/**
 * 对im功能的封装
 */
public class IMModel {

    private static final String TAG = "IMModel";
    private ImAccountInfoAiMan myImAccountInfo;
    private ImAccountInfoAiMan otherImAccountInfo;

    public static void init(Context context) {
        IMKitClient.init(context, NimSDKOptionConfig.getSDKOptions(context, DataUtils.readAppKey(context)));
    }

    /**
     * runnables[0] 在登录成功（或已登录）时执行，runnables[1] 在登录失败时执行
     */
    public static void loginIM(String account, String tokent, Runnable... runnables) {
        V2NIMLoginOption option = new V2NIMLoginOption();
        ALog.d(TAG, "loginIM:hasLogin " + IMKitClient.hasLogin());
        // When a session already exists, no login call is made: runnables[0] runs at once, and the
        // failure runnable is never used on this path.
        if (IMKitClient.hasLogin()) {
            if (runnables != null && runnables.length > 0)
                runnables[0].run();
            return;
        }
        IMKitClient.login(account, tokent, option, new FetchCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void param) {
                ALog.d(TAG, "loginIM:onSuccess");
                if (runnables != null && runnables.length > 0)
                    runnables[0].run();
            }

            @Override
            public void onError(int errorCode, @NonNull String errorMsg) {
                ALog.d(TAG, "loginIM:onError " + errorMsg);
                // The failure runnable runs only when a second runnable was passed; the error code
                // is only logged.
                if (runnables != null && runnables.length > 1)
                    runnables[1].run();
            }
        });
    }

    public static void logoutIM() {
        try {
            // Logout is attempted only after init; its result is only logged, and any thrown
            // exception is caught and printed.
            if (IMKitClient.hasInit()) {
                IMKitClient.logout(new FetchCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ALog.d(TAG, "logout onSuccess");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ALog.d(TAG, "logout error code is " + errorCode + ", message is " + errorMsg);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getConversationId() {
        // Needs initData to have set the local account. With accounts "a" and "b" this gives
        // "a|1|b"; with no peer it gives "a|1|".
        return myImAccountInfo.ImAccount + "|1|" + getOtherIMAccount();
    }

    public String getOtherIMAccount() {
        return otherImAccountInfo != null ? otherImAccountInfo.ImAccount : "";
    }

    public boolean initData(List<ImAccountInfoAiMan> AppImAccounts,
                            @NonNull Runnable runnable) {
        ALog.d(TAG, "initData");
        // A list with fewer than two entries is rejected before any field changes.
        if (AppImAccounts == null || AppImAccounts.size() < 2)
            return false;
        for (ImAccountInfoAiMan imAccountInfoAiMan : AppImAccounts) {
            // A later entry of the same type replaces an earlier one, and other types are ignored.
            if (imAccountInfoAiMan.AccountType == 1)
                myImAccountInfo = imAccountInfoAiMan;
            else if (imAccountInfoAiMan.AccountType == 2)
                otherImAccountInfo = imAccountInfoAiMan;
        }
        // Fields are not cleared between calls, so a value from an earlier call can satisfy this
        // check.
        if (myImAccountInfo != null && otherImAccountInfo != null) {
            // Returns true once login starts, not when it succeeds; the toast runs only on login
            // failure.
            loginIM(myImAccountInfo.ImAccount, myImAccountInfo.ImToken, runnable,
                    () -> ToastUtils.showShort("操作太频繁，请稍后再试"));
        } else {
            return false;
        }
        return true;
    }


}
