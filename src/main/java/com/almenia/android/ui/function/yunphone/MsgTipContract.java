/*
 * Pairs an empty view with a presenter whose only added duty is init, for the message tip dialog.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface MsgTipContract {

    interface View extends BaseView2 {
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

    }

}
