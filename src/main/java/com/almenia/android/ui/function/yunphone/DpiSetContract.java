/*
 * MVP contract for a DPI settings screen: an empty view and a presenter with init.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface DpiSetContract {
    interface View extends BaseView2 {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
