/*
 * MVP contract for the password-reset screen: the view shows the code countdown, the password
 * visibility and success, while the presenter requests codes, toggles visibility and submits.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface ChangePsdActivityContract {
    interface View extends BaseView2 {
        void toHidePsd(boolean isHide);
        void setGetCount(int count);
        void success();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void toHideShowPsd();
        public abstract void toGetCode(String phone);
        public abstract void toCommit(String phone,String psd,String code);
    }

}
