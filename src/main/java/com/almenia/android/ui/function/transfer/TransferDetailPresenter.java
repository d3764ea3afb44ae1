/*
 * Runs the detail page's actions against the server and reports results to the view. init only
 * forwards the record to showDetail. respondTransfer and cancelTransfer show a wait indicator and
 * start a request through mHttpTask. On success they change the given record's TradeState and
 * RecTime in place, re-render it and post TradeRecordChanged. On failure they log the error, hide
 * the wait indicator and toast the error message. The TradeState values set here are the ones the
 * activity's showDetail maps to its statuses.
 */
package com.almenia.android.ui.function.transfer;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.TradeDataModel;

import io.reactivex.functions.Consumer;

public class TransferDetailPresenter extends TransferDetailContract.Presenter {
    private static final String TAG = "TransferDetailPresenter";
    /**
     * Request codes: operTradeDevice type 2 cancels, and recOperTradeDevice type 1 accepts and 2
     * rejects. The trade states 2, 3 and 4 become rejected, success and cancelled in showDetail.
     */
    private static final int OPER_TYPE_CANCEL = 2;
    private static final int REC_OPER_TYPE_ACCEPT = 1;
    private static final int REC_OPER_TYPE_REJECT = 2;
    private static final int TRADE_STATE_REJECTED = 2;
    private static final int TRADE_STATE_DONE = 3;
    private static final int TRADE_STATE_CANCELLED = 4;

    @Override
    public void init(TradeDataModel tradeData) {
        // Does nothing when no view is attached or the record is null.
        if (mView == null || tradeData == null) {
            return;
        }
        mView.showDetail(tradeData);
    }

    @Override
    public void respondTransfer(TradeDataModel tradeData, boolean receive) {
        if (mView == null || tradeData == null) {
            return;
        }
        mView.showWait();
        // The receiver's answer sends the operation code, the device order id and the trade record
        // id, in that order.
        this.mHttpTask.startTask(
            HttpManager.getInstance().recOperTradeDevice(
                receive ? REC_OPER_TYPE_ACCEPT : REC_OPER_TYPE_REJECT,
                Long.valueOf(tradeData.DeviceOrderId),
                Long.valueOf(tradeData.Id)
            ),
            new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo info) {
                    // With the view detached, the record is still updated and the event posted,
                    // since the server call succeeded.
                    // The record is updated in place rather than reloaded. RecTime becomes the
                    // device's current time. The same object is re-rendered and sent with
                    // TradeRecordChanged.
                    tradeData.TradeState = receive ? TRADE_STATE_DONE : TRADE_STATE_REJECTED;
                    tradeData.RecTime = DateUtil.getStringDate();
                    if (TransferDetailPresenter.this.mView == null) {
                        Event.post(new Event.TradeRecordChanged(tradeData));
                        return;
                    }
                    TransferDetailPresenter.this.mView.dismissWait();
                    TransferDetailPresenter.this.mView.showToast(receive ? "已成功接收" : "已拒绝接收");
                    TransferDetailPresenter.this.mView.showDetail(tradeData);
                    Event.post(new Event.TradeRecordChanged(tradeData));
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // On failure the record is left unchanged, so the page keeps its WAIT state
                    // and buttons and the user can try again.
                    MLog.e(TAG, throwable.toString());
                    if (TransferDetailPresenter.this.mView == null) {
                        return;
                    }
                    TransferDetailPresenter.this.mView.dismissWait();
                    TransferDetailPresenter.this.mView.showToast(throwable.getMessage());
                }
            }
        );
    }

    @Override
    public void cancelTransfer(TradeDataModel tradeData) {
        if (mView == null || tradeData == null) {
            return;
        }
        mView.showWait();
        // Cancelling identifies the transfer only by the record's Id; the other arguments are null
        // or false.
        this.mHttpTask.startTask(
            HttpManager.getInstance().operTradeDevice(
                OPER_TYPE_CANCEL,
                null,
                tradeData.Id,
                null,
                null,
                false
            ),
            new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo info) {
                    // State 4 renders as cancelled, and because RecTime is now non-empty it is
                    // shown as the cancel time.
                    tradeData.TradeState = TRADE_STATE_CANCELLED;
                    tradeData.RecTime = DateUtil.getStringDate();
                    // Like respondTransfer, a detached view still gets the record updated and the
                    // event posted.
                    if (TransferDetailPresenter.this.mView == null) {
                        Event.post(new Event.TradeRecordChanged(tradeData));
                        return;
                    }
                    TransferDetailPresenter.this.mView.dismissWait();
                    TransferDetailPresenter.this.mView.showToast("已取消转移");
                    TransferDetailPresenter.this.mView.showDetail(tradeData);
                    Event.post(new Event.TradeRecordChanged(tradeData));
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    MLog.e(TAG, throwable.toString());
                    if (TransferDetailPresenter.this.mView == null) {
                        return;
                    }
                    TransferDetailPresenter.this.mView.dismissWait();
                    TransferDetailPresenter.this.mView.showToast(throwable.getMessage());
                }
            }
        );
    }
}
