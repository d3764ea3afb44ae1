/*
 * Presenter for the select dialog; its init does nothing.
 */
package com.almenia.android.ui.function.yunphone.sys;

public class TwoSystemSelectPresenter extends TwoSystemSelectContract.Presenter {




    @Override
    public void init() {

    }

}
