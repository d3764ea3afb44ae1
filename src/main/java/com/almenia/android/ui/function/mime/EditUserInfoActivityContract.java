/*
 * MVP contract for the account-settings menu: the view can display a name, and the presenter
 * declares only init.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface EditUserInfoActivityContract {


    interface View extends BaseView2 {
        void setName(String name);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
    }
}
