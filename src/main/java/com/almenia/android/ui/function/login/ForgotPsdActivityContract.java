/*
 * Pairs the password-reset screen with its presenter: the view shows the code countdown, success
 * and password visibility, while the presenter handles code requests, the commit and the
 * visibility toggle.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

/**
* <pre>
*     desc   : 修改密码
* </pre>
*/
public interface ForgotPsdActivityContract {

    interface View extends BaseView2 {
        void setGetCount(int count);

        void success();

        void toHidePsd(boolean isHide);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void toGetCode(String phoneNumber);

        public abstract void toCommit(String phoneNumber, String psd,String code);

        public abstract void toHideShowPsd();
    }
}
