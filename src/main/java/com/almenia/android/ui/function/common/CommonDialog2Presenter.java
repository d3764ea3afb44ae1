/*
 * Holds the "don't remind today" flag for one dialog, flipping it on each changeCheck call and
 * pushing the new value to the view.
 */
package com.almenia.android.ui.function.common;

/**
 * 对话框2 Presenter
 */
public class CommonDialog2Presenter extends CommonDialog2Contract.Presenter {

    // 今天不再提示
    private boolean isTodayNotTip = false;

    @Override
    public void changeCheck() {
        isTodayNotTip = !isTodayNotTip;
        mView.setIsTodayTip(isTodayNotTip);
    }

    @Override
    public boolean getTodayNotTip() {
        return isTodayNotTip;
    }

}
