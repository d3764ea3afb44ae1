/*
 * Contract for the message screen: a presenter with a no-argument init, and a view that adds
 * nothing to BaseView2.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;

public interface MsgActivityContract {


    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }


    interface View extends BaseView2 {

    }

}
