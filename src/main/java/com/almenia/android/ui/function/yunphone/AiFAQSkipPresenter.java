/*
 * Presenter for the skip dialog contract; its init does nothing.
 */
package com.almenia.android.ui.function.yunphone;

public class AiFAQSkipPresenter extends AiFAQSkipContract.Presenter {
    @Override
    public void init() {

    }
}
