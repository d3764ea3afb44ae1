package com.almenia.android.ui.function.yunphone;

/**
 * Presenter of the new-device notice (YunPhoneGetSuccessDialog): the notice loads nothing, its
 * only action (accept) is the dialog's own.
 */
public class YunPhoneGetSuccessDialogPresenter extends YunPhoneGetSuccessDialogContract.Presenter {

    @Override
    public void init() {
    }
}
