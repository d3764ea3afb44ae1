/*
 * Declares the notice dialog's view, with only an exit hook, and a presenter whose only operation
 * is init.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface YunPhoneGetSuccessDialogContract {
    interface View extends BaseView2 {

        void toExit();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
