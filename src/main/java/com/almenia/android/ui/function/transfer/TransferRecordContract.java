/*
 * Defines the transfer-record list's view and presenter pair, where an operType argument selects
 * which list a call targets. The view replaces or appends pages of records, marks paging finished
 * or a load done, and updates a single record. The presenter loads the first and next pages and
 * offers cancel and respond actions.
 */
package com.almenia.android.ui.function.transfer;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.TradeDataModel;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface TransferRecordContract {
    interface View extends BaseView2 {
        void setRecords(int operType, List<TradeDataModel> records);
        void addRecords(int operType, List<TradeDataModel> records);
        void setLoadEnd(int operType);
        void setLoadComplete(int operType);
        void updateRecord(TradeDataModel tradeData);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();
        public abstract void loadRecords(int operType);
        public abstract void loadNextPage(int operType);
        public abstract void cancelTransfer(TradeDataModel tradeData);
        public abstract void respondTransfer(TradeDataModel tradeData, boolean receive);
    }
}
