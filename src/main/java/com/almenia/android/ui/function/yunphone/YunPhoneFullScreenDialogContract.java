/*
 * Pairs the preview dialog's view, which receives a screenshot path or an exit request, with its
 * presenter, which fetches screenshots and records statistics events.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

public interface YunPhoneFullScreenDialogContract {
    interface View extends BaseView2 {

        void refreshShot(String imageFilePath);

        void toExit();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void toRefreshShot(UserMobileDevice device);

        public abstract void collectData(String type);
    }
}
