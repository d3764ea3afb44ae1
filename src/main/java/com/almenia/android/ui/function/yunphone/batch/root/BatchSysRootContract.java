/*
 * Declares the view and presenter pair for the system root tab: the fragment implements View and
 * BatchSysRootPresenter implements Presenter.
 */
package com.almenia.android.ui.function.yunphone.batch.root;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface BatchSysRootContract {

    interface View extends BaseView2 {

        void setView1();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

    }
}
