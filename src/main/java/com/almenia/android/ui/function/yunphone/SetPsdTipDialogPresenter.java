/*
 * Presenter for the password tip dialog; its init() does nothing.
 */
package com.almenia.android.ui.function.yunphone;

public class SetPsdTipDialogPresenter extends SetPsdTipDialogContract.Presenter {


    @Override
    public void init() {

    }
}
