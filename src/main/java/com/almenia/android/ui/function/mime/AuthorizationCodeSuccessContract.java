/*
 * Pairs a view that adds nothing to BaseView2 with a presenter needing only an init step.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface AuthorizationCodeSuccessContract {
    interface View extends BaseView2 {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
