package com.almenia.android.ui.function.yunphone;

/**
 * Presenter for MsgTipDialog; the dialog shows the message it is given, so init has nothing to
 * load.
 */
public class MsgTipPresenter extends MsgTipContract.Presenter {

    @Override
    public void init() {

    }
}
