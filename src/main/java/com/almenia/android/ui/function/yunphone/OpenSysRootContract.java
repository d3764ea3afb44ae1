/*
 * View and presenter pair for this screen: the view exposes setInfo, and the presenter must
 * implement init.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface OpenSysRootContract {
    interface View extends BaseView2 {
        void setInfo();

    }

    abstract class Presenter extends BasePresenter<OpenSysRootContract.View> {
        public abstract void init();
    }
}
