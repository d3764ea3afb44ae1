/*
 * Presenter for the change-system dialog; its init does nothing.
 */
package com.almenia.android.ui.function.yunphone;

public class ChangeSystemDialogPresenter extends ChangeSystemDialogContract.Presenter {
    @Override
    public void init() {
    }
}
