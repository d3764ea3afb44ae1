// Stand-in for Umeng push 6.x (com.umeng.message, served only as 6.0.1 without this type): alias result.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
