/*
 * Pairs a view exposing setInfo with an abstract presenter exposing init, and binds the presenter
 * to that view type.
 */
package com.almenia.android.widget;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface NoticePermissionContract {

    interface View extends BaseView2 {

        void setInfo();
    }

    abstract class Presenter extends BasePresenter<NoticePermissionContract.View> {

        public abstract void init();

    }
}
