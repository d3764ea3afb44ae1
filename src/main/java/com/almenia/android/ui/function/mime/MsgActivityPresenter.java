/*
 * Presenter for the message screen; its init does nothing.
 */
package com.almenia.android.ui.function.mime;

public class MsgActivityPresenter extends MsgActivityContract.Presenter {

    @Override
    public void init() {
    }
}
