/*
 * Pairs the question dialog with its presenter, which only has to implement init.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface LoginQuestionContract {
    interface View extends BaseView2 {

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();
    }
}
