/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.auth;

import com.netease.nimlib.sdk.v2.V2NIMError;
import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.auth.enums.V2NIMLoginStatus;
import com.netease.nimlib.sdk.v2.auth.option.V2NIMLoginOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Signs the client in with no server: an account with a token is accepted, an empty account or
 * token is refused.
 */
public class V2NIMLoginService {

    private final List<V2NIMLoginListener> listeners = new ArrayList<>();
    private String loginUser;

    public void login(String accountId, String token, V2NIMLoginOption option, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        if (accountId == null || accountId.isEmpty() || token == null || token.isEmpty()) {
            V2NIMError error = new V2NIMError(302, "invalid account or token");
            failure.onFailure(error);
            for (V2NIMLoginListener l : new ArrayList<>(listeners)) {
                l.onLoginFailed(error);
            }
            return;
        }
        loginUser = accountId;
        success.onSuccess(null);
        notifyStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED);
    }

    public void logout(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        loginUser = null;
        success.onSuccess(null);
        notifyStatus(V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public V2NIMLoginStatus getLoginStatus() {
        return loginUser == null ? V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGOUT : V2NIMLoginStatus.V2NIM_LOGIN_STATUS_LOGINED;
    }

    public void addLoginListener(V2NIMLoginListener listener) {
        listeners.add(listener);
    }

    public void removeLoginListener(V2NIMLoginListener listener) {
        listeners.remove(listener);
    }

    private void notifyStatus(V2NIMLoginStatus status) {
        for (V2NIMLoginListener l : new ArrayList<>(listeners)) {
            l.onLoginStatus(status);
        }
    }
}
