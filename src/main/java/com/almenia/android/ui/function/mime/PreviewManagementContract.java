/*
 * Pairs the desktop-preview screen with its presenter: the presenter loads and toggles the
 * setting, reports it through onOpenPreview, and collectData records a statistics key.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;

public interface PreviewManagementContract {

    interface View extends BaseView2 {

        void toFinish();

        void onOpenPreview(boolean isPreview);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract void getOpenPreview();

        public abstract void collectData(String keyValue);
    }
}
