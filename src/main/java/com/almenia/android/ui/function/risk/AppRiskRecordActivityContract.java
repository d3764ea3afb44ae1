/*
 * Pairs the record list screen with its presenter: the view calls init, getNextList and setInfo,
 * and the presenter answers with list updates, load-more state and navigation calls.
 */
package com.almenia.android.ui.function.risk;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

interface AppRiskRecordActivityContract {
    abstract class Presenter extends BasePresenter<View>{
        public abstract void init();
        public abstract void getNextList();
        public abstract void setInfo(DetectionInfo detectionInfo);

    }
    interface  View extends BaseView2{
        /**
         * isFirst tells the view whether this is the first page-one load of the screen.
         */
        void setList(List<DetectionInfo> list,boolean isFirst);
        void addList(List<DetectionInfo> list);
        void dismissRefreshLoad();
        void setLoadEnd();
        void setLoadComplete();

        void toAppTestFail(DetectionInfo appName);
        void toInfo(DetectionInfo appName);
        void toTestApp(QuickInstallInfo quickInstallInfo);
    }
}
