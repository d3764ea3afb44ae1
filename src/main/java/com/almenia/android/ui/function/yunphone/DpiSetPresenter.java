/*
 * Presenter for the DPI contract; init does nothing.
 */
package com.almenia.android.ui.function.yunphone;

public class DpiSetPresenter extends DpiSetContract.Presenter {
    @Override
    public void init() {
    }
}
