package com.almenia.android.ui.function.login;

/**
 * Holds no state. init does nothing.
 */
public class LoginRecordPresenter extends LoginRecordContract.Presenter {

    @Override
    public void init() {

    }
}
