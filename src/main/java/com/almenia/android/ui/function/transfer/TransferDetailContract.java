/*
 * Defines the detail page's view and presenter pair: the view renders a record and its service
 * names, and the presenter shows a record, cancels it, or accepts or rejects it.
 */
package com.almenia.android.ui.function.transfer;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.TradeDataModel;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface TransferDetailContract {
    interface View extends BaseView2 {
        void showDetail(TradeDataModel tradeData);
        void showServices(List<String> services);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(TradeDataModel tradeData);
        public abstract void cancelTransfer(TradeDataModel tradeData);
        public abstract void respondTransfer(TradeDataModel tradeData, boolean receive);
    }
}
