/*
 * Pairs the test-failure screen with its presenter: the view passes its extras to init and asks
 * for riskTestFailRetry, and the presenter answers by picking a layout or opening the test screen.
 */
package com.almenia.android.ui.function.risk;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.QuickInstallInfo;

import com.lib.base.mvp.view.BaseView2;

public interface  AppRiskTestFailContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(Bundle mapData);
        public abstract void riskTestFailRetry();
    }


    interface View extends BaseView2 {
        void showTestFailRGView();
        void showTestFailView();
        void toAppTest(QuickInstallInfo testInfo);
    }

}
