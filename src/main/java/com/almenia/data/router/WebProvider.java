package com.almenia.data.router;

import android.content.Context;

/**
 * Found through AppServices.findWeb; it is not an IProvider, unlike RouterManager's "WebProvider"
 * key.
 */
public interface WebProvider {

    /**
     * 打开指定的 WEB 网页
     *
     * @param context 上下文
     * @param title web页面标题（非必要）
     * @param url 待打开的 url
     */
    void open(Context context, String title, String url);

    /**
     * 根据索引获取网页链接
     * @param index 链接对应的索引
     * @return url
     */
    String getUrl(int index);

}
