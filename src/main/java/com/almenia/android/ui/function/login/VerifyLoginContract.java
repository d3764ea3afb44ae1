/*
 * Pairs a view that can show info and load a page by URL with an abstract presenter bound to that
 * view type.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface VerifyLoginContract {
    interface View extends BaseView2 {

        void showInfo();

        void loadWeb(String url, String s);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void toLoadWeb(int type, String s);
    }
}
