/*
 * MVP contract for the authorization code screen: the view opens a success dialog, and the
 * presenter checks a code.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface AuthorizationCodeContract {
    interface View extends BaseView2 {
        void showSuccessDlg(long deviceOrderID);
    }

    public abstract class Presenter extends BasePresenter<AuthorizationCodeContract.View> {
        public abstract void initData();

        public abstract void toCheckCode(String s);
    }
}
