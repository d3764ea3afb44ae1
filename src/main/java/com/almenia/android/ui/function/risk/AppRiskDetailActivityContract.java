/*
 * Declares the contract between the risk detail screen and its presenter. The presenter loads or
 * receives a detection, and the view only renders what it is handed and navigates when asked.
 */
package com.almenia.android.ui.function.risk;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;

interface AppRiskDetailActivityContract {

    /**
     * The presenter holds the loaded detection, so getDetectionID, riskTestFailRetry and
     * toRiskDetailList depend on an earlier init.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 根据Id加载
         *
         * @param detectionId < 检测ID
         */
        public abstract void init(String detectionId);

        /**
         * 初始化
         *
         * @param detectionInfo < 对象
         */
        public abstract void init(DetectionInfo detectionInfo);

        public abstract long getDetectionID();

        /**
         * 重新检测
         */
        public abstract void riskTestFailRetry();

        /**
         * 详细列表
         */
        public abstract void toRiskDetailList();
    }


    /**
     * Each method here is a callback from the presenter; the showWait and dismissWait calls it
     * also relies on come from BaseView2.
     */
    interface View extends BaseView2 {

        /**
         *  显示详情
         * @param detectionInfo <
         */
        void showDetectionInfo(DetectionInfo detectionInfo);

        /**
         *  详情列表
         * @param detectionId <
         */
        void showRiskDetailList(long detectionId);

        /**
         * 设置Icon
         * @param url <
         */
        void setIcon(String url);

        /**
         * 重新检测
         * @param quickInstallInfo <
         */
        void toAppTest(QuickInstallInfo quickInstallInfo);

        /**
         * 检测失败
         * @param detectionInfo <
         */
        void toAppTestFail(DetectionInfo detectionInfo);
    }

}
