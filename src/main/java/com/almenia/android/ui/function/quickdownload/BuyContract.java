/*
 * MVP contract for the purchase screen: a no-argument presenter init, and a view that shows
 * content for a given order state.
 */
package com.almenia.android.ui.function.quickdownload;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface BuyContract {

    interface View extends BaseView2 {

        void showInfo(int orderState);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
