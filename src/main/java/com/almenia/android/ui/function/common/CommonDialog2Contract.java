/*
 * Pairs a dialog view that only needs to render the checkbox icon with a presenter that toggles
 * and reports the "not today" flag.
 */
package com.almenia.android.ui.function.common;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface CommonDialog2Contract {

    interface View extends BaseView2 {

        void setIsTodayTip(boolean isTodayTip);

    }

    abstract class Presenter extends BasePresenter<View> {

        // 修改勾选今天不再提示的逻辑
        public abstract void changeCheck();

        // 获取勾选今天不再提示
        public abstract boolean getTodayNotTip();
    }

}
