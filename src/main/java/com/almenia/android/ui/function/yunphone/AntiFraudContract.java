/*
 * Pairs the anti-fraud dialog view, which shows the don't-remind-today check and can close, with a
 * presenter that takes the dialog type, toggles the check and handles closing.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

/**
 * 防诈骗合约类
 */
public interface AntiFraudContract {
    interface View extends BaseView2 {
        void setIsTodayTip(boolean isChecked);

        void dismiss();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(int type);

        public abstract void changeCheck();

        public abstract void dismiss();
    }
}
