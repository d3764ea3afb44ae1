/*
 * Defines the contract between the new main screen's presenter and its view. The presenter side
 * exposes startup, tab selection, message refresh, sales and FAQ requests, and getters that hand
 * cached sales, popup-product and ad data back synchronously. The view side receives ads,
 * backgrounds, dialogs, the red dot and navigation calls. Unlike the other contracts, the
 * presenter here is declared before the view it is typed on.
 */
package com.almenia.android.ui.main;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.android.data.bean.AppInfo;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp;
import com.almenia.data.bean.resp.GetQuestionsRespInfo;
import com.almenia.data.bean.resp.MsgInfo;

import com.lib.base.mvp.view.BaseView2;

import java.util.List;

/**
 * 主页面的契约类
 */
public interface NewMainContract {
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 初始化
         */
        public abstract void onStart();


        /**
         * 初始化数据
         */
        public abstract void initData();

        public abstract void setPageSelect(int position);


        public abstract void refreshMsg();

        /**
         * Returns data directly rather than through a view callback, so it reflects whatever the
         * presenter holds when called.
         */
        public abstract GetActDiscountSalesPackageResp getSalesDlgData();

        public abstract CloudProduct getHomePopupProduct();
        
        public abstract void collectData(String v);

        public abstract List<AdInfo> getAdList8();

        /**
         * The dialog flag is passed through unchanged to the view's setFAQDlg along with showName,
         * so the view can decide how to present the result.
         */
        public abstract void toGetFaq(String showName, boolean dialog);

        public abstract void onCloudProductChanged(CloudProduct product);

    }

    public interface View extends BaseView2 {

        void setModel(int model);

        void setFragmentBg(int type, long imageId);

        void setSalesView(CloudProduct product, GetActDiscountSalesPackageResp info);

        void setNotificationMusic(boolean isPlay);

        void updateBackground(long imageId);

        void showMainAd(CloudProduct product, List<AdInfo> data);

        void toTabBox();

        void setAd8(CloudProduct product, List<AdInfo> data);

        void setAd30(List<AdInfo> data);

        void setFAQDlg(GetQuestionsRespInfo info, String showName, boolean dialog);

        /**
         * Paired with onAd30PriorityLoadFinished, so the view can track when this load is in
         * progress.
         */
        void onAd30PriorityLoadStarted();

        void showWebFragment();

        void toLoginActivity();

        void showAntiDlg();

        void showVersionDialog(AppInfo appInfo);

        void showAdVideoDlg(CloudProduct product, AdInfo adInfo);

        void enqueueSetPsdTipDialog();

        /**
         * Takes the product as well as the message, matching setSalesView, showMainAd and setAd8.
         */
        void showMsgRedPoint(CloudProduct product, boolean show,MsgInfo msg);

        void onAd30PriorityLoadFinished();

    }
}
