/*
 * Pairs a view that adds nothing to the base view with a presenter whose only extra member is
 * init().
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

public interface SetPsdTipDialogContract {
    interface View extends com.lib.base.mvp.view.BaseView2 {

    }

    abstract class Presenter extends BasePresenter<SetPsdTipDialogContract.View> {
        public abstract void init();
    }
}
