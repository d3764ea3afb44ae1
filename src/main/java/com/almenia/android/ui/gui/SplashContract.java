/*
 * Defines the contract between the splash screen and its presenter. View lists the navigation and
 * dialog callbacks the presenter triggers, and Presenter lists the ad, countdown and step
 * operations the activity calls.
 */
package com.almenia.android.ui.gui;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;

import com.lib.base.mvp.view.BaseView2;

public interface SplashContract {
    interface View extends BaseView2 {

        void showVersionDialog(GetAppVersionRespInfo data);

        void toWelcome();

        void toLogin(boolean isFirst);

        void loginSuccess(boolean isFirst);

        void toBuyWeb(String url);

        void toCustomService(String url);
    }


    /**
     * Ad state set through setAdInfoBean is what clickAd and startCutDown act on.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void setAdInfoBean(AdInfo adInfoBean);

        public abstract void setSkip(boolean isSkip);

        public abstract void startCutDown();

        public abstract void toNextStep();

        public abstract void initData();

        public abstract void initData(SplashListener listener);

        public abstract void clickAd();
    }
}
