/*
 * Answers preference-backed router queries by delegating to the PreManager singleton: page URLs
 * keyed by an int type, and the visitor user info.
 */
package com.almenia.android.router;

import com.almenia.android.PreManager;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.router.PreProvider;

/**
 * app前台信息提供者
 */
public class PreProviderImpl extends PreProvider {


    @Override
    public String getOpenPageUrl(int type) {
        return PreManager.getInstance().getAppOpenPageUrl(type);
    }

    @Override
    public UserInfo getUserInfo() {
        return PreManager.getInstance().getVisitorUserInfo();
    }

}
