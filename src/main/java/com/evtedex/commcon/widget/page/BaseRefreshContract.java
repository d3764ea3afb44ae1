/*
 * Pairs a view that is told whether a load succeeded, failed or came back empty with a presenter
 * whose one abstract step is refresh.
 */
package com.evtedex.commcon.widget.page;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;

public interface BaseRefreshContract {
    interface View extends BaseView2 {
        void showLoadSuccess();
        void showLoadError();
        void showLoadEmpty();
    }
    public static abstract class Presenter<V extends View> extends BasePresenter<V> {
        public abstract void refresh();

    }
}
