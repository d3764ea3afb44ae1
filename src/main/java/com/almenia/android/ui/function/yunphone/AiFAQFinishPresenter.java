/*
 * Presenter for the finish dialog; its init step does nothing.
 */
package com.almenia.android.ui.function.yunphone;

public class AiFAQFinishPresenter extends AiFAQFinishContract.Presenter {

    @Override
    public void init() {

    }
}
