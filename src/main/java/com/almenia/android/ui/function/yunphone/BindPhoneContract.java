/*
 * Pairs the phone-binding view, which receives the code countdown and the bind result, with a
 * presenter that requests codes and binds phone, code and password.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;

import com.lib.base.mvp.view.BaseView2;

/**
 * 绑定手机号
 */
public interface BindPhoneContract {
    interface View extends BaseView2 {
        void success(String phone);

        void setGetCount(int count);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void toGetCode(String phone);

        public abstract void toBind(String phone, String code, String psd);
    }
}
