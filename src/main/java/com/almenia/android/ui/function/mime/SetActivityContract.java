/*
 * Declares the view and presenter pair for a screen that checks the app version, logs out, opens
 * help, about and other web pages, and toggles a stored local input method switch. The presenter
 * answers every action through these view callbacks.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;

import com.lib.base.mvp.view.BaseView2;

public interface SetActivityContract{

    interface View extends BaseView2{

        /**
         * Receives true only when a version check in point mode finds a newer server version, and
         * false otherwise.
         */
        void setVersionPoint(boolean isVersionPoint);

        void hideHelp();

        void loadWeb(String url, String title);

        void toWeb(String url, String title);

        void toLoginActivity();

        //显示版本更新信息
        void showVersionDialog(GetAppVersionRespInfo appVersionRespInfo);

        //提示已是最新版本
        void showToastIsNewVersion();

        //本地输入法设置
        void setLocalInputMethod(boolean isCheck);
    }

    abstract class Presenter extends BasePresenter<SetActivityContract.View> {
        public abstract void collectData(String label);

        public abstract void init();

        public abstract void getVersion(boolean isHasPoint);

        public abstract void logout();

        public abstract void toUseHelp();
        public abstract void toAboutUs();

        public abstract void toLoadWeb(int key, String title);

        public abstract void clickLocalInputMethod();
    }
}
