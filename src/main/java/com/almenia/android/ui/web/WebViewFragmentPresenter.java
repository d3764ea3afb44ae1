/*
 * Presenter for the web fragment; its loadWeb does nothing.
 */
package com.almenia.android.ui.web;

public class WebViewFragmentPresenter extends WebViewFragmentContract.Presenter {


    @Override
    public void loadWeb() {
    }
}
