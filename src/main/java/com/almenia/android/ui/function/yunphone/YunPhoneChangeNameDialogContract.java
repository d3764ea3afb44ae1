/*
 * Defines the rename dialog's roles: the presenter holds the device and receives the typed name,
 * and the view gets the device and the name together to report them.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

public interface YunPhoneChangeNameDialogContract {
    interface View extends BaseView2 {

        void toChangeName(UserMobileDevice userMobileDevice,String name);
    }

    abstract class  Presenter extends BasePresenter<View> {
        public abstract void toChangeName(String name);
        public abstract void toBindData(UserMobileDevice userMobileDevice);

    }
}
