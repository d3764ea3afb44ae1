/*
 * Contract between the main screen and its presenter. The view receives navigation, dialog and
 * notification callbacks. The presenter, bound to that view through BasePresenter, is driven by
 * MainActivity's initData, onStart and per-tab collectData calls.
 */
package com.almenia.android.ui.main;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.android.data.bean.AppInfo;
import com.almenia.data.bean.resp.AdInfo;

import com.lib.base.mvp.view.BaseView2;

public interface MainContract {
    interface View extends BaseView2 {
        /**
         * 进入登录
         */
        void toLoginActivity();
        void toTabBox();
        /**
         * 显示版本
         */
        void showVersionDialog(AppInfo appInfo);

        /**
         * In MainActivity, true recreates the notification channel without sound, and false
         * recreates it with the default sound.
         */
        void setNotificationMusic(boolean isOpen);
        /**
         * 显示广告
         */
        void showAdInfos(AdInfo adInfos);

        /**
         * 显示广告视频弹窗
         */
        void showAdVideoDlg(AdInfo videoInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 上报页面统计
         */
        abstract public void collectData(String pageName);
        public abstract void onStart();

        public abstract void initData();
    }
}
