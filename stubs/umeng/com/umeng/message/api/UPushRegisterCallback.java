// Stand-in for Umeng push 6.x (com.umeng.message, served only as 6.0.1 without this type): register result.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
