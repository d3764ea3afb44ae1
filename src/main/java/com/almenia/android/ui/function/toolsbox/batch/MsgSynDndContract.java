package com.almenia.android.ui.function.toolsbox.batch;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

/**
 * Contract for the DND dialog. The chosen times leave through MsgSynDndListener rather than
 * toSave.
 */
public interface MsgSynDndContract {
    interface View extends BaseView2 {
        void setInfo();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void toSave(String startTime, String endTime);

    }
}
