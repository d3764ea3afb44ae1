/*
 * MVP contract for the ad dialog: the view exposes showInfo and the presenter an init hook, tied
 * together through BasePresenter's view type.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface MainAdContract {
    interface View extends BaseView2 {
        void showInfo(int uid);
    }

    abstract class Presenter extends BasePresenter<MainAdContract.View> {

        public abstract void init();


    }
}
