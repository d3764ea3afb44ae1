/*
 * Receives WeChat Open SDK callbacks: onCreate and onNewIntent hand the intent to WxModel.mWxApi,
 * which calls onReq or onResp; both close the activity, and responses first go to WxModel.onResp.
 */
package com.almenia.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.almenia.android.tools.um.wx.WxModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxModel.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this new intent, so the handler sees the latest
        // callback and not the one that started the activity.
        setIntent(intent);
        WxModel.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        baseReq.getType();
        this.finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WxModel.onResp(baseResp);
        this.finish();
    }


    private void goToGetMsg() {
    }
}
