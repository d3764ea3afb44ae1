/*
 * Declares the presenter and view pair for the script type dialog: the presenter adds init and
 * collectData, and the view adds setInfo.
 */
package com.almenia.android.ui.function.ai.secetchat.dlg;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface AiChatTypeDlgContract {
     abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void collectData(String event);

    }

    interface View extends BaseView2 {
        void setInfo();
    }
}
