/*
 * Presenter for DownCompleDialog: changeCheck stores true under SP_SHOW_DownComple, and dismiss
 * forwards to the attached view.
 */
package com.almenia.android.ui.function.ai.video;

import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;

public class DownComplePresenter extends DownCompleContract.Presenter {
    @Override
    public void changeCheck() {
        SharedPreUtil.put(BaseApplication.context(),"SP_SHOW_DownComple",true);

    }

    @Override
    public void init(int viewId) {

    }

    @Override
    public void dismiss() {
        mView.dismiss();
    }
}
