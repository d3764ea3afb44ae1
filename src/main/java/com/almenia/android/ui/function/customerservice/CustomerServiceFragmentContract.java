/*
 * MVP contract for the web customer service fragment: the presenter builds the page URL and hands
 * it to the view's loadWeb.
 */
package com.almenia.android.ui.function.customerservice;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface CustomerServiceFragmentContract {
    /**
     * Presenter 模块
     */
    abstract class Presenter extends BasePresenter<CustomerServiceFragmentContract.View> {
        //加载web
        public abstract void loadWeb();
    }

    /**
     * View 模块
     */
    interface View extends BaseView2 {
        //加载web页面
        void loadWeb(String loadUrl);
    }
}
