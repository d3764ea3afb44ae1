/*
 * Links the clone-template screen and its presenter: the presenter starts in initData and reports
 * back which optional rows to show and when creation has succeeded.
 */
package com.almenia.android.ui.function.clone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

public interface CloneCreateModelContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();
    }

    interface View extends BaseView2 {
        void showResolution(boolean show);

        void showDeviceModel(boolean show);

        void createModelSuccess();
    }
}
