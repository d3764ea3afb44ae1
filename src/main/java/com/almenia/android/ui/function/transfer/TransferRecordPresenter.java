/*
 * Loads transfer records page by page for each direction type and lets the user accept, reject or
 * cancel a single transfer. Each direction type gets its own PageState from stateOf, so
 * loadRecords restarts at page 1 and loadNextPage continues from currentPage without touching
 * other tabs. loadPage bumps a generation counter on every page-1 request, and both callbacks drop
 * any response whose captured generation is stale. Accept, reject and cancel call the server, then
 * patch the row's TradeState and RecTime in place and pass it to updateRecord instead of reloading
 * the list.
 */
package com.almenia.android.ui.function.transfer;

import io.reactivex.functions.Consumer;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.TradeDataModel;
import com.almenia.data.bean.resp.TradeInfoRespInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

/*
 * 转移记录 Presenter：按 dataType 分页加载转移记录，并处理接收 / 拒绝 / 取消转移。
 */
public class TransferRecordPresenter extends TransferRecordContract.Presenter {

    /**
     * Operation codes for recOperTradeDevice: respondTransfer sends 1 when accepting and 2 when
     * rejecting.
     */
    private static final int REC_OPER_TYPE_ACCEPT = 1;
    private static final int REC_OPER_TYPE_REJECT = 2;

    // 处理接口 TradeState 取值：2=已拒绝，3=已完成，4=已取消
    private static final int TRADE_STATE_REJECTED      = 2;
    private static final int TRADE_STATE_DONE          = 3;
    private static final int TRADE_STATE_CANCELLED     = 4;

    private static final String TAG = "TransferRecordPresenter";

    /**
     * 每页记录数
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 每个 tab 独立维护页码，互不影响。
     */
    private final Map<Integer, PageState> mPageStates = new HashMap<>();

    /**
     * 每个 tab 独立的分页状态
     */
    public static class PageState {
        /**
         * Last page successfully shown; it stays 0 until a page-1 response arrives and only
         * advances when a later page returns rows.
         */
        int currentPage = 0;
        /**
         * isLoading blocks loadNextPage while a request is out; hasMore turns false once the
         * server reports the last page or sends no page info.
         */
        boolean isLoading = false;
        boolean hasMore = true;
        /**
         * Bumped by each page-1 request; both callbacks compare it with the value captured when
         * their request started.
         */
        int generation = 0;

        private PageState() {
        }
    }

    /**
     * Creates state lazily, so a direction type seen for the first time starts at page 0 with
     * hasMore true.
     */
    private PageState stateOf(int directionType) {
        PageState s = mPageStates.get(directionType);
        if (s == null) {
            s = new PageState();
            mPageStates.put(directionType, s);
        }
        return s;
    }

    @Override
    public void init() {
        // Only direction type 0 is loaded at start; other tabs load when loadRecords is called for
        // them.
        loadRecords(0);
    }

    @Override
    public void loadRecords(int directionType) {
        // A refresh ignores isLoading, so it can overlap an in-flight next-page request; the
        // generation bump in loadPage makes that older response be discarded.
        loadPage(directionType, 1);
    }

    @Override
    public void loadNextPage(int directionType) {
        PageState state = stateOf(directionType);
        // While a page is loading or after the last page, no request is sent.
        if (state.isLoading || !state.hasMore) return;
        loadPage(directionType, state.currentPage + 1);
    }

    private void loadPage(final int directionType, final int targetPage) {
        final PageState state = stateOf(directionType);
        if (targetPage == 1) {
            // Example: page 3 is loading with generation 1 when the user refreshes; generation
            // becomes 2, so the page-3 result arriving later fails the check at the top of each
            // callback and cannot append stale rows.
            state.generation++;
        }
        final int generation = state.generation;
        state.isLoading = true;

        mHttpTask.startTask(HttpManager.getInstance().getTradeInfo(directionType, targetPage, PAGE_SIZE),
                new Consumer<TradeInfoRespInfo>() {

                    @Override
                    public void accept(TradeInfoRespInfo info) {
                        // A stale response returns before clearing isLoading, leaving that flag to
                        // the newer request that replaced it.
                        if (generation != state.generation) return;
                        state.isLoading = false;
                        if (mView == null) return;

                        // A null body or null TradeData becomes an empty list, so the view always
                        // receives a list.
                        List<TradeDataModel> pageList = (info != null && info.TradeData != null)
                                ? info.TradeData : new ArrayList<>();

                        // IsLastPage=false → 还有下一页；其余（true 或 info / Page 为空）→ 最后一页
                        boolean hasMore = info != null && info.Page != null
                                && !info.Page.IsLastPage;

                        state.hasMore = hasMore;

                        // Page 1 replaces the shown list; later pages append to it.
                        if (targetPage == 1) {
                            state.currentPage = 1;
                            mView.setRecords(directionType, pageList);
                            if (!hasMore) {
                                mView.setLoadEnd(directionType);
                            }
                        } else {
                            // An empty later page ends loading but leaves currentPage unchanged.
                            if (pageList.isEmpty()) {
                                mView.setLoadEnd(directionType);
                            } else {
                                state.currentPage = targetPage;
                                mView.addRecords(directionType, pageList);
                                if (!hasMore) {
                                    mView.setLoadEnd(directionType);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation != state.generation) return;
                        state.isLoading = false;
                        logHttpError(throwable);
                        if (mView == null) return;
                        // A failed first page shows an empty list; a failed later page only ends
                        // the loading indicator, and since currentPage and hasMore are untouched,
                        // the next loadNextPage asks for the same page again.
                        if (targetPage == 1) {
                            mView.setRecords(directionType, new ArrayList<>());
                        } else {
                            mView.setLoadComplete(directionType);
                        }
                    }
                });
    }

    /**
     * 把网络异常打到 Logcat 里。
     * 对于 retrofit2.adapter.rxjava2.HttpException，同时把响应码和 errorBody 的原始文本也一并打出来。
     */
    private static void logHttpError(Throwable throwable) {
        MLog.e(TAG, throwable.toString());
        if (throwable instanceof HttpException) {
            // Reading the error body can throw; anything thrown here is swallowed so logging never
            // breaks out of the error callback.
            try {
                Response resp = ((HttpException) throwable).response();
                ResponseBody body = resp == null ? null : resp.errorBody();
                if (body != null) {
                    MLog.e(TAG, "HTTP " + resp.code() + " errorBody=" + body.string());
                }
            } catch (Exception ignored) {
            }
        }
    }

    // ------------ 接收 / 拒绝 ------------
    @Override
    public void respondTransfer(final TradeDataModel model, final boolean accept) {
        // Without a view or a record nothing is sent; otherwise showWait is paired with
        // dismissWait in both callbacks while the view still exists.
        if (mView == null || model == null) return;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().recOperTradeDevice(
                accept ? REC_OPER_TYPE_ACCEPT : REC_OPER_TYPE_REJECT,
                Long.valueOf(model.DeviceOrderId),
                Long.valueOf(model.Id)
        ), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) {
                if (mView == null) return;
                mView.dismissWait();
                mView.showToast(accept ? "已成功接收" : "已拒绝接收");
                // 本地直接更新行状态，不用整页刷新
                model.TradeState = accept ? TRADE_STATE_DONE : TRADE_STATE_REJECTED;
                // RecTime is stamped with the device time from DateUtil.getStringDate, since the
                // response body is not read.
                model.RecTime = DateUtil.getStringDate();
                mView.updateRecord(model);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logHttpError(throwable);
                if (mView == null) return;
                mView.dismissWait();
                // The throwable's message is shown as the toast text, whatever kind of error it
                // is.
                mView.showToast(throwable.getMessage());
            }
        });
    }

    // ------------ 取消转移 ------------
    @Override
    public void cancelTransfer(final TradeDataModel model) {
        if (mView == null || model == null) return;
        mView.showWait();
        // Cancel uses operTradeDevice with OPER_TYPE_CANCEL and only the record Id; the other
        // arguments are null or false.
        mHttpTask.startTask(HttpManager.getInstance().operTradeDevice(
                OPER_TYPE_CANCEL,
                null,
                model.Id,
                null, null, false
        ), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo wrapperResInfo) {
                if (mView == null) return;
                mView.dismissWait();
                mView.showToast("已取消转移");
                // A cancelled row is marked with state 4 and stamped with the local time, the same
                // way accept and reject update theirs.
                model.TradeState = TRADE_STATE_CANCELLED;
                model.RecTime = DateUtil.getStringDate();
                mView.updateRecord(model);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logHttpError(throwable);
                if (mView == null) return;
                mView.dismissWait();
                mView.showToast(throwable.getMessage());
            }
        });
    }
    /**
     * Operation code passed by cancelTransfer to operTradeDevice.
     */
    private static final int OPER_TYPE_CANCEL = 2;

}
