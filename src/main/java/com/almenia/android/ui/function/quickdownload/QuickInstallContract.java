/*
 * Pairs a presenter that must provide initData with a view that switches to a tab by index.
 */
package com.almenia.android.ui.function.quickdownload;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

/**
 * 快速安装
 */
public interface QuickInstallContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();
    }

    interface View extends BaseView2 {
        void toSkip(int skip);
    }
}
