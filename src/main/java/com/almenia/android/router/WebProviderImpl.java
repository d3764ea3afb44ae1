/*
 * Exposes web-page lookup and opening through both the typed WebProvider methods and the generic
 * invoke entry, which picks the action by argument count.
 */
package com.almenia.android.router;

import android.content.Context;

import com.almenia.android.PreManager;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.router.IProvider;
import com.almenia.data.router.WebProvider;

/**
 * 网页信息提供者
 */
public class WebProviderImpl implements IProvider, WebProvider {

    @Override
    public String name() {
        return "WebProvider";
    }

    @Override
    public Object invoke(Object... params) {
        if (params == null){
            return null;
        }
        // One argument is an Integer page type and returns its URL. Three arguments are Context,
        // url and title and open the page. Any other count does nothing and returns null.
        if (params.length == 1){
            int type = (int) params[0];
            return getUrl(type);
        }else if (params.length == 3){
            Context context = (Context) params[0];
            String url = (String) params[1];
            String title = (String) params[2];
            open(context,url,title);
        }
        return null;
    }

    @Override
    public String getUrl(int type) {
        return PreManager.getInstance().getAppOpenPageUrl(type);
    }

    @Override
    public void open(Context context, String url, String title) {
        WebViewActivity.toActivity(context,url,title);
    }
}
