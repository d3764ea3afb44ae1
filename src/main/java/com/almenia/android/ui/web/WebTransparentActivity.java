/*
 * Opens the standard web view activity with the web_transparent_bg extra forced to true on its
 * launch intent, set before the parent's onCreate runs; a null intent is left alone.
 */
package com.almenia.android.ui.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 透明化的WebView结构
 */
public class WebTransparentActivity extends WebViewActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            if (!intent.getBooleanExtra("web_transparent_bg", false)) {
                intent.putExtra("web_transparent_bg", true);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
