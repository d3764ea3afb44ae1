package com.almenia.android.tools.um.baidu;

import android.content.Context;

import com.baidu.mobads.action.BaiduAction;

/**
 * 百度 OCPC 行为上报：初始化后按行为类型（如 "LOGIN"、"REGISTER"）上报。
 */
public class BaiduManager {
    public static final long USER_ACTION_SET_ID = 0L;
    public static final String APP_SECRET_KEY = "YOUR_BAIDU_APP_SECRET_KEY";

    private static volatile BaiduManager manager;
    private boolean inited;
    private String channel;

    public static BaiduManager getInstance() {
        if (manager == null) {
            synchronized (BaiduManager.class) {
                if (manager == null) {
                    manager = new BaiduManager();
                }
            }
        }
        return manager;
    }

    public void toInit(Context context, String channel) {
        this.channel = channel;
        BaiduAction.init(context, USER_ACTION_SET_ID, APP_SECRET_KEY);
        // 激活上报的间隔（天）
        BaiduAction.setActivateInterval(context, 7);
        inited = true;
    }

    /**
     * Reports nothing before toInit.
     */
    public void toSetAction(String code) {
        if (!inited) {
            return;
        }
        BaiduAction.logAction(code);
    }
}
