/*
 * Defines the security-verification contract: a presenter that initializes and sends a code for a
 * given type, and a view that receives the remaining number of fetches.
 */
package com.almenia.android.ui.function.transfer;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

/**
 * Description: 安全验证契约（SecurityVerifyContract）
 */
public interface SecurityVerifyContract {

    abstract class Presenter extends BasePresenter<View> {
        /** 发送验证码。 */
        public abstract void sendVerificationCode(String type);
        public abstract void init();
    }

    interface View extends BaseView2 {
        /** 设置剩余可获取次数。 */
        void setGetCount(int left);
    }
}
