/* Stand-in for NetEase YunxinKit chatkit-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

public class NimSDKOptionConfig {
    public static SDKOptions getSDKOptions(Context context, String appKey) {
        SDKOptions options = new SDKOptions();
        options.appKey = appKey;
        return options;
    }
}
