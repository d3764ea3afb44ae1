package com.almenia.android.widget.pop.inf;

/**
 * Receives the unit picked in AcTimeTypePopup: 0 for day, 1 for hour.
 */
public interface AcTimeTypeCallBack {

    /**
     *
     * @param type  0--天 1--小时
     */
    public void onTimeTypeChange(int type);
}
