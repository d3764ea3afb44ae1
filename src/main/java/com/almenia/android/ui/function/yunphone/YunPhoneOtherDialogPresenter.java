/*
 * Implements the dialog presenter with an empty init, so calling it has no effect.
 */
package com.almenia.android.ui.function.yunphone;

public class YunPhoneOtherDialogPresenter extends YunPhoneOtherDialogContract.Presenter {

    @Override
    public void init() {
    }
}
