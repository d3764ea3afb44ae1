package com.almenia.android.ui.function.yunphone.batch.root;

/**
 * Presenter for the system root tab; init does nothing.
 */
public class BatchSysRootPresenter extends BatchSysRootContract.Presenter {

    @Override
    public void init() {
        
    }
}
