/*
 * Presenter for the notice dialog; its init does nothing.
 */
package com.almenia.android.ui.function.yunphone.sys;

public class TwoSystemNoticePresenter extends TwoSystemNoticeContract.Presenter {




    @Override
    public void init() {

    }

}
