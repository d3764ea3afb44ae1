/*
 * Defines a dialog view that can show a title and content and a countdown on its commit button,
 * driven by a presenter that starts or skips a five-second countdown.
 */
package com.almenia.android.ui.function.common;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface CommonDialogContract {

    interface View extends BaseView2 {

        void setCommitCutDown(int cutDownTime);

        void setInfo(String title,String content);

    }

    abstract class Presenter extends BasePresenter<View> {

        // 修改按钮是否需要五秒倒计时
        public abstract void setIsCommitFive(boolean isCommitFive);

    }

}
