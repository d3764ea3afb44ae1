/*
 * Pairs the guide page's view with its presenter. The presenter takes the countdown step, data
 * start, permission results, skip and ad clicks, and the view receives navigation, countdown and
 * ad display calls.
 */
package com.almenia.android.ui.gui;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.ad.data.bean.AdInfo;

/**
 * 合约类接口
 */
public interface GuiContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Returns whether the view should schedule another one-second tick.
         */
        public abstract boolean downTime();

        public abstract void initData();

        public abstract void permissionSuccess();

        public abstract void permissionFaild();

        public abstract void skip();

        public abstract void adClick();

    }

    interface View extends BaseView2 {

        void showPermission();

        void showLogin();

        void showProfile();

        void showMain();

        void showTimeDown(int mDownTime);

        void showAdEvent(AdInfo adInfo);

        void showAd(String pic);

    }
}
