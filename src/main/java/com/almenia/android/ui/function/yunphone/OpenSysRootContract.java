package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import mvp.BaseView;

/**
 * MVP contract: the presenter's init feeds the view through setInfo.
 */
public interface OpenSysRootContract {
    interface View extends BaseView {
        void setInfo();

    }

    abstract class Presenter extends BasePresenter<OpenSysRootContract.View> {
        public abstract void init();
    }
}
