// Stand-in for Umeng one-key login (com.umeng.umverify, not served): pre-login result.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
