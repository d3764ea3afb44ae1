/*
 * Declares an init() entry point for the presenter and two view callbacks: toExit() and
 * toSetCountDownTv(), which takes a number of seconds.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

/**
 *    decs   : 返回计时弹窗
 */
public interface TimeOutDialogContract {

    public abstract class Presenter extends BasePresenter<View>{

        public abstract void init();
    }

    public interface View extends com.lib.base.mvp.view.BaseView2{
        void toExit();

        void toSetCountDownTv(int second);
    }
}
