/*
 * Holds the sales package shown in the popup and turns an action tap into a purchase page URL.
 * initData must run before skip, because skip reads PayType and the ids from the stored package.
 */
package com.almenia.android.ui.main;

import com.base.statistics.StatisticsManager;
import com.almenia.android.PreManager;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp;

/**
 * package:com.almenia.android.ui.main
 */
public class SalesPresenter extends SalesContract.Presenter {

    private GetActDiscountSalesPackageResp mInfo;

    @Override
    public void initData(GetActDiscountSalesPackageResp salesInfo) {
        mInfo = salesInfo;
        mView.setInfo(mInfo);
    }

    @Override
    public void skip() {
        String url = "";
        BaseReqInfo builder = new WebViewReqInfo();
        // Each PayType selects a different configured page. The sales query is appended with a
        // flag saying whether that page URL already contains "?", so the separator can be chosen.
        // For any other PayType the URL stays empty and is still passed to toWeb.
        switch (mInfo.PayType) {
            case 1:
                url = PreManager.getInstance().getAppOpenPageUrl(1000L);
                url += builder.mapJsonForWebSales(PreManager.getInstance().getAppOpenPageUrl(1000L).contains("?"), mInfo.SalesPackageID, mInfo.LabelID, mInfo.RoomID);
                break;
            case 2:
                url = PreManager.getInstance().getAppOpenPageUrl(1001L);
                url += builder.mapJsonForWebSales(PreManager.getInstance().getAppOpenPageUrl(1001L).contains("?"), mInfo.SalesPackageID, mInfo.LabelID, mInfo.RoomID);
                break;
            case 3:
                url = PreManager.getInstance().getAppOpenPageUrl(1006L);
                url += builder.mapJsonForWebSales(PreManager.getInstance().getAppOpenPageUrl(1006L).contains("?"), mInfo.SalesPackageID, mInfo.LabelID, mInfo.RoomID);
                break;
        }
        // True hides the web page's title bar.
        mView.toWeb(url, true);


        try {
            //统计弹窗点击
            StatisticsManager.getInstance().toCollectUserData("Phone_popup_activate");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
