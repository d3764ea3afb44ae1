/*
 * Pairs the web fragment's view, which loads a given URL, with an abstract presenter that offers a
 * no-argument loadWeb.
 */
package com.almenia.android.ui.web;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface WebViewFragmentContract {
    interface View extends BaseView2 {
        void loadWeb(String backUrl);
    }

    abstract static class Presenter extends BasePresenter<View> {

        public abstract void loadWeb();
    }
}
