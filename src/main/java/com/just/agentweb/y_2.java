package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * @description: WebSettings 的对外的API
 */
public interface y_2<T extends WebSettings>{
    T getWebSettings();

    /**
     * Returns a y_2, which lets a caller chain a further call after applying settings to the
     * WebView.
     */
    y_2 toSetting(WebView pWebView);
}
