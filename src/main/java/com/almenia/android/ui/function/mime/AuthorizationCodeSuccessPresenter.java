/*
 * Implements init as a no-op, since the success dialog needs no presenter logic.
 */
package com.almenia.android.ui.function.mime;

public class AuthorizationCodeSuccessPresenter extends AuthorizationCodeSuccessContract.Presenter {




    @Override
    public void init() {

    }
}
