/*
 * Abstract legacy provider for the user's info and web page URLs chosen by type; invoke defaults
 * to returning null.
 */
package com.almenia.data.router;

import com.almenia.data.bean.resp.UserInfo;

public abstract class PreProvider implements IProvider {
    /**
     * 获取用户信息
     * @return
     */
    public abstract UserInfo getUserInfo();

    /**
     * 获取打开web页面的不同类型的url
     * @return
     */
    public abstract String getOpenPageUrl(int type);

    @Override
    public Object invoke(Object... args) {
        return null;
    }

    /**
     * 服务名，用作注册与查找的键
     */
    @Override
    public String name() {
        // Subclasses inherit this key, which is the same name RouterManager.getPreProvider looks
        // up.
        return PreProvider.class.getSimpleName();
    }
}
