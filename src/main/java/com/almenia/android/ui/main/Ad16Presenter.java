/*
 * Concrete presenter that the ad dialog creates; its initData does nothing with the AdInfo it
 * receives.
 */
package com.almenia.android.ui.main;

import com.almenia.data.bean.resp.AdInfo;

public class Ad16Presenter extends Ad16Contract.Presenter {

    @Override
    public void initData(AdInfo info) {

    }
}
