/*
 * Pairs the change-system dialog's view, which can show or hide its root, with a presenter that
 * has only init.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface ChangeSystemDialogContract {
    interface View extends BaseView2 {
        public void showRoot(boolean show);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
