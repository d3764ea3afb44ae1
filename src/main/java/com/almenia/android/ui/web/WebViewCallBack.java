package com.almenia.android.ui.web;

/**
 * Owner of a web page screen, held weakly by the screen (setCallBack).
 */
public interface WebViewCallBack {
}
