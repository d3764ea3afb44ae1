/*
 * Pairs the risk-detail view, which receives the finished row list, with its presenter, whose init
 * takes the detection ID and type and starts the load.
 */
package com.almenia.android.ui.function.risk;

import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

interface AppRiskDetailListActivityContract {
    interface View extends BaseView2 {
        void showRiskDetailList(List<AppRiskDetailListRvApdater.MultiItem> data);
    }

    //中间层
    abstract class Presenter extends BasePresenter<View> {

        public abstract void init(long detectionID, int detectionType);
    }
}
