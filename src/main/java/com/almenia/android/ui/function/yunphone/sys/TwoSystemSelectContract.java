/*
 * Contract for the system-select dialog: the view adds a root-visibility callback, and the
 * presenter exposes init.
 */
package com.almenia.android.ui.function.yunphone.sys;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

/**
 * 双系统
 */
public interface TwoSystemSelectContract {
    interface View  extends BaseView2 {
        void showRoot(boolean isShowRoot);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
