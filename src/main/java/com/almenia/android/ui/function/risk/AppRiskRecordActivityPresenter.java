/*
 * Loads detection records page by page from the server and tells the view whether to replace or
 * extend its list and whether more pages remain. getList is the single request path; init asks for
 * page 1 and getNextList for the page after the one the server last reported. Paging state is kept
 * in fields across responses.
 */
package com.almenia.android.ui.function.risk;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.DetectionResponse;

import io.reactivex.functions.Consumer;

class AppRiskRecordActivityPresenter extends AppRiskRecordActivityContract.Presenter {
    /**
     * Cleared after the first page-one response, so only that one reaches the view as a new
     * instance.
     */
    private boolean isFirst = true;
    private int CurrentPage = 1;//当前页
    private boolean IsLastPage = false;

    public void getList(int page){
        CurrentPage = page;
        mView.showWait();
        // The first argument is 0L for every request; only the page varies.
        mHttpTask.startTask(HttpManager.getInstance().ApkDetectionList(0L,page),
                new Consumer<DetectionResponse>() {
                    @Override
                    public void accept(DetectionResponse detectionResponse) throws Exception {
                        mView.dismissWait();
                            if (detectionResponse!=null){
                                if (page==1){
                                    if (isFirst){
                                        isFirst = false;
                                        mView.setList(detectionResponse.DetectionList,true);
                                    }else{
                                        mView.setList(detectionResponse.DetectionList,false);
                                    }
                                }else{
                                    mView.addList(detectionResponse.DetectionList);
                                }

                            }
                            mView.dismissRefreshLoad();
                            // The server's page number drives the next request: if page 2 was
                            // asked for and the reply says CurrentPage 2, the next load-more asks
                            // for page 3.
                            CurrentPage = detectionResponse.Page.CurrentPage;
                            IsLastPage = detectionResponse.Page.IsLastPage;
                            mView.dismissRefreshLoad();
                            if (IsLastPage){
                                mView.setLoadEnd();
                            }else{
                                mView.setLoadComplete();
                            }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the wait, refresh and load-more indicators are released and the
                        // list is left as it was.
                        mView.dismissWait();
                        mView.dismissRefreshLoad();
                        mView.setLoadComplete();
                    }
                });
    }

    @Override
    public void getNextList() {
        // Once the server reports the last page, no more requests are sent and the view just shows
        // the end marker again.
        if (IsLastPage){
            mView.setLoadEnd();
        }else{
            getList(CurrentPage+1);
        }
    }

    @Override
    public void init() {
        //获取基本信息
        getList(1);
    }

    @Override
    public void setInfo(DetectionInfo detectionInfo) {
        // A record in state 4 opens its detail screen; every other state opens the failure screen.
        if (detectionInfo.State==4){
            mView.toInfo(detectionInfo);
        }else{
            mView.toAppTestFail(detectionInfo);
        }

    }
}
