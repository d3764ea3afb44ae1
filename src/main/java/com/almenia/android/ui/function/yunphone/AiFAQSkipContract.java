/*
 * Pairs the skip dialog's presenter, which exposes init, with its view, which exposes setInfo.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface AiFAQSkipContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

    }

    interface View extends BaseView2 {

         void setInfo();

    }
}
