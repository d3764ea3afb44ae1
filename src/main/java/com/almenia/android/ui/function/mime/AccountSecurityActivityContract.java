package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

/**
 * Pairs the account security screen with its presenter: the presenter performs cancellation and
 * sends the view either to login or to a web page.
 */
public interface AccountSecurityActivityContract {

    interface View extends BaseView2 {

        void toLoginActivity();

        void toWeb(String url);
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract void accountCancellation();
    }

}
