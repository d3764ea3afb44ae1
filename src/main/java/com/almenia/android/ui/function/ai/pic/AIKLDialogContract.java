/*
 * Pairs the dialog view with its presenter: the presenter drives the button countdown through
 * setGetCount and triggers sending through toSendCode.
 */
package com.almenia.android.ui.function.ai.pic;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface AIKLDialogContract {

    interface View extends BaseView2 {
        void setInfo();

        void setGetCount(int count);

        void toSendCode();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void getCode();
    }
}
