/*
 * Pairs the registration screen with its presenter: the activity forwards validated input and taps
 * to Presenter, and Presenter drives the visible state back through View.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;

public interface RegisterActivityContract {
    interface View extends BaseView2 {
        //加载web页面
        void loadWeb(String url,String webTitle);
        //是否同意
        void setAgreementView(boolean isAgreement);
        //获取验证码计时
        void setGetCount(int time);

        /**
         * Shown when a commit is attempted before the agreement is ticked.
         */
        void showNoAgree();

        void success();

        /**
         * True means the password is masked.
         */
        void toHidePsd(boolean ishide);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        /**
         * Requests a verification code for the phone and starts the resend countdown.
         */
        public abstract void toGetCode(String phone);

        //注册登录
        public abstract void toCommit(String phone,String psd,String code);
        //切换密码显示方式
        public abstract void toHideShowPsd();
        //加载web页面
        public abstract void toLoadWeb(int webType,String webTitle);
        //同意or不同意
        public abstract void changeAgreement();
    }
}
