/*
 * Pairs a view that loads a titled web page and shows info with an abstract presenter bound to
 * that view, implementing toLoadWeb and init.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface LoginAgreeContract{
    interface View extends BaseView2 {
        void loadWeb(String url,String title);

        void showInfo();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void toLoadWeb(int type, String title);

        public abstract void init();

    }
}
