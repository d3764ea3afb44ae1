/*
 * Declares the calls between the welcome screen and its presenter. The presenter supplies guide
 * data and skip text and reports login outcomes; the view asks it to load data or start.
 */
package com.almenia.android.ui.gui;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.NoviceGuideBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface WelcomeContract {


    /**
     * The view receives either outcome: toLogin, or loginSuccess with whether the login went
     * through.
     */
    interface View extends BaseView2 {
        /*
         * 跳转到登录页
         * */
        void toLogin();

        /*
         * 登录之后的回调
         * */
        void loginSuccess(boolean isSuccess);

        /**
         * 设置引导页数据
         */
        void setListData(List<NoviceGuideBean> list);

        /**
         * 设置跳过按钮文字和是否可点击
         */
        void setSkipStr(String str, boolean clickable);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取欢迎页数据
         */
        public abstract void initData();

        /**
         * 进入主页
         */
        public abstract void toStart();

        /**
         * 获取是否允许跳过某一项
         * @return 1是允许 0是不允许
         */
        public abstract int getSkip(int index);
    }
}
