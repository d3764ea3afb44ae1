/*
 * Declares a minimal view-presenter pair for a dialog: the View receives one root-mode flag and
 * the Presenter offers only init.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface YunPhoneOtherDialogContract {

    interface View extends BaseView2 {

        void showRoot(boolean isRootMode);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

    }
}
