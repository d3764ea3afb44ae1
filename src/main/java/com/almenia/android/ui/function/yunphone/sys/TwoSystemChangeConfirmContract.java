/*
 * Contract for the change-confirm dialog: the view shows root visibility and the OK button's text
 * and enabled state, and the presenter starts through init.
 */
package com.almenia.android.ui.function.yunphone.sys;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

/**
 * 双系统
 */
public interface TwoSystemChangeConfirmContract {
    interface View  extends BaseView2 {
        void showRoot(boolean isShowRoot);
        void setOkText(String text, boolean isEdited);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
