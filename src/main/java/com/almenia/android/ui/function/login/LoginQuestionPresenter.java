/*
 * Presenter for the question dialog; its init does nothing.
 */
package com.almenia.android.ui.function.login;

public class LoginQuestionPresenter extends LoginQuestionContract.Presenter {

    @Override
    public void init() {

    }
}
