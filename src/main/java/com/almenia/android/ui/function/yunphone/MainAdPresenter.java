/*
 * Presenter for the ad dialog with an empty init; the dialog does all of its work itself.
 */
package com.almenia.android.ui.function.yunphone;

public class MainAdPresenter extends MainAdContract.Presenter {

    @Override
    public void init() {

    }
}
