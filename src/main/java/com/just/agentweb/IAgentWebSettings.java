package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * @description: WebSettings 的对外的API
 */
public interface IAgentWebSettings<T extends WebSettings>{
    T getWebSettings();

    /**
     * Returns an IAgentWebSettings, which lets a caller chain a further call after applying settings to the
     * WebView.
     */
    IAgentWebSettings toSetting(WebView pWebView);
}
