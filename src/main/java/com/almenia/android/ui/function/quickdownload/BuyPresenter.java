/*
 * Presenter for BuyDialog with nothing to set up; init does no work.
 */
package com.almenia.android.ui.function.quickdownload;

public class BuyPresenter extends BuyContract.Presenter {
    @Override
    public void init() {

    }
}
