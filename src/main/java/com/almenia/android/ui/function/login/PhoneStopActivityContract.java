/*
 * Defines the MVP contract for the phone-change screen: an abstract presenter the activity calls
 * on clicks, and the view callbacks the presenter uses to report progress and results.
 */
package com.almenia.android.ui.function.login;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;

public interface PhoneStopActivityContract {
    abstract class Presenter extends BasePresenter<View>{

        public abstract void init();

        /**
         * 验证密码
         * @param oldPhone
         * @param psd
         */
        public abstract void toCommit(String oldPhone,  String psd);

        /**
         * Sends the old phone and password again together with the new phone and code.
         */
        public abstract void toCommitNew(String oldPhone,String psd,String newPhone,String code);

        /**
         * 获取验证码
         * @param phone
         */
        public abstract void toGetCode(String phone);

        public abstract void toHideShowPsd();
    }

    interface View extends BaseView2 {


        void success();

        void setInfo();

        void setGetCount(int getCountNum);

        void showCheckDlg();

        void showErrorDlg(String msg);

        void dismissCheckWait();

        void showNewView();

        /**
         * A true value means the password should be masked.
         */
        void toHidePsd(boolean hidePsd);
    }
}
