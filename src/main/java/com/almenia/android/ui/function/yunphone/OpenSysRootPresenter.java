/*
 * Presenter for the root dialog, with an empty init step.
 */
package com.almenia.android.ui.function.yunphone;

public class OpenSysRootPresenter extends OpenSysRootContract.Presenter {

    @Override
    public void init() {
    }

}
