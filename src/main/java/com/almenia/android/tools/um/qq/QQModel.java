package com.almenia.android.tools.um.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.almenia.data.bean.Event;
import com.almenia.data.bean.eunm.ELoginStaute;
import com.almenia.data.bean.eunm.ELoginType;
import com.almenia.data.bean.eunm.EShare;

/**
 * QQ 登录与分享。QQ 互联 SDK 不在本构建中（未提供），所以登录与分享都以失败结果回报，
 * 与微信一样通过 Event 发出。
 */
public class QQModel {
    public static final String APP_ID = "YOUR_QQ_APP_ID";
    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    public void login(Activity activity) {
        Event.post(new Event.LoginResultEvent(ELoginStaute.E_FAILD, ELoginType.E_NONE));
    }

    public void share(Activity activity, String title, String imagePath, String jumpUrl, String content) {
        Event.post(new Event.ShareResultEvent(Event.ShareResultEvent.error, EShare.E_QQ));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
