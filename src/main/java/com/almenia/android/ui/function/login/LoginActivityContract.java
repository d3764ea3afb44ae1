/*
 * Declares the login screen's contract. View lists what the presenter can make the screen show,
 * from the code countdown, password masking and agreement state to login records, other login
 * options and web pages. Presenter lists the actions the screen forwards to it. Several presenter
 * methods take an Activity or Context, so that work such as platform logins and activity results
 * can reach Android APIs through the screen.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.LoginRecordItemBean;
import com.almenia.data.bean.buildbean.SpRememberAccountPsdBean;
import com.almenia.data.bean.eunm.ELogin;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

/**
* <pre>
*     desc   : Login登录
* </pre>
*/
public interface LoginActivityContract {

    interface View extends BaseView2 {
        // 设置验证码获取参数
        void setGetCount(int getCount);


        //显示SmsCode 登录的loginview
        void showBackVerify();

        //显示验证码错误
        void showLoginError();

        //显示账号选中状态
        void setAccountPsd(SpRememberAccountPsdBean bean);
        //显示最新的一条登录信息
        void setAccountPsdLast(LoginRecordItemBean bean, boolean isNeedClear);
        //设置选中状态
        void rememberPsd(boolean checked);
        //隐藏/显示密码
        void toHidePsd(boolean isHide);

        // 同意协议
        void setAgreementView(boolean isRead);

        //未同意用户协议
        void showNoAgree();


        //获取上下文
        Context getMyContext();

        //加载网页页面
        void loadWeb(String url,String title);
        //第三方登录
        void thirdLogin(ELogin platform);

        /**
         * Takes the login type as a plain int together with a goToWorkPage flag.
         */
        void loginSuccess(int ELoginType,boolean goToWorkPage);

        //设置登录记录
        void setLoginRecord(List<LoginRecordItemBean> loginRecordItemBeans);
        //展示登录记录
        void setShowLoginRecordView(boolean isShow);
        //展示其他登录选项
        void setOtherLogin(boolean isShow);
        //从其他的登录跳转到手机登录
        void toChangeLoginType(int loginType);
        //登录后完善信息
        void toBindPhone();

        //重新进行一键登录
        void toOneKeyLogin();
        //转到客服
        void toCustomService(String getCustomerServiceMobile);

        void finishLogin();
        void qqwxLoginSuccess();
    }

    /**
     * Bound to the View above through BasePresenter; each abstract method is an entry point the
     * screen calls.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        //获取短信验证码
        public abstract void getMsgCode(String phoneNumber);
        //同意/未同意 用户协议
        public abstract void changeAgreement();
        //显示记住密码
        public abstract void toRememberPsd();
        //短信登录界面
        public abstract void toLogin(String phoneNumber);
        //密码登录
        public abstract void toPhonePsdLogin(String phoneNumber, String psd,String code);

        //隐藏密码
        public abstract void toHideShowPsd();

        //显示是否记住了
        public abstract boolean isRemember();

        //协议
        public abstract void toLoadWeb(int type,String title);

        //第三方登录
        public abstract void wxLogin(boolean isAgreement);
        /**
         * Unlike wxLogin and qqLogin, which take the agreement flag, these two entries take a
         * Context instead.
         */
        public abstract void loginFaceBook(Context context);
        public abstract void qqLogin(boolean isAgreement);
        public abstract void loginGoogle(Context context);
        //展示登录记录
        public abstract void showLoginRecord();

        //跳到其他的登录类型
        public abstract void toChangeOtherShow();

        //页面改变之后的加载
        public abstract void toChangeLoginType();

        //1key登录
        public abstract void oneKeyLogin(boolean isAgreement);
        /**
         * Takes an Activity rather than an agreement flag, unlike oneKeyLogin.
         */
        public abstract void toKeyNewLogin(Activity activity);

        //转到客服
        public abstract void toCustomService();

        public abstract int GetLoginType();

        /**
         * Two overloads, with and without the Activity, so results can be forwarded either way;
         * every implementation must provide both.
         */
        public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
        public abstract void onActivityResult( int requestCode, int resultCode, Intent data);
        public abstract void collectData(String key);

        //取消延时结束
        public abstract void removeDelayFinish();
        //启动延时结束
        public abstract void delayFinish();
    }
}
