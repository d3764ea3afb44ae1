/*
 * Defines the sales popup's MVP pair. The presenter receives the sales data through initData and
 * pushes it to setInfo, and skip opens the purchase page through toWeb.
 */
package com.almenia.android.ui.main;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GetActDiscountSalesPackageResp;

import com.lib.base.mvp.view.BaseView2;

/**
 * package:com.almenia.android.ui.main
 */
public interface SalesContract {
    interface View extends BaseView2 {


        void setInfo(GetActDiscountSalesPackageResp salesInfo);

        void toWeb(String url, boolean hiddenTitle);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void skip();


        public abstract void initData(GetActDiscountSalesPackageResp salesInfo);

    }
}
