package com.almenia.android.ui.function.toolsbox.batch;

/**
 * Holds no state, and toSave does nothing.
 */
public class MsgSynDndPresenter extends MsgSynDndContract.Presenter {



    @Override
    public void toSave(String startTime, String endTime) {

    }
}
