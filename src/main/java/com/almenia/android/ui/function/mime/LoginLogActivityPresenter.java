/*
 * Loads the login history one page at a time through mHttpTask and feeds each page to the view.
 * Every successful response is appended to list. Page 1 goes out through setList and later pages
 * through addList, after which the cursor and last-page flag are taken from the server's Page.
 * getNestlist moves to the next page unless the last page was reached, and init loads the current
 * page.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.LoginInfo;
import com.almenia.data.bean.resp.LoginLogResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public  class LoginLogActivityPresenter  extends LoginLogActivityContract.Presenter {
    private List<LoginInfo> list = new ArrayList<>();
    private int CurrentPage = 1;
    private boolean IsLastPage = false;
    /**
     * 是不是进入的时候
     */
    private boolean isFirst = true;
    /**
     * 得到列表
     */
    @Override
    public void getList(int page) {
        // The cursor takes the requested page at once, so a load-more that arrives before the
        // reply builds on the page just requested.
        CurrentPage = page;
        mHttpTask.startTask(HttpManager.getInstance()
                        .getUserLoginLog(CurrentPage),
                new Consumer<LoginLogResponse>() {
                    @Override
                    public void accept(LoginLogResponse result) throws Exception {
                        // A null or incomplete response is ignored, so the refresh indicator and
                        // load-more footer stay as they were.
                        if(result != null && result.LoginData != null && result.Page != null) {
                            list.addAll(result.LoginData);
                            if(page == 1) {
                                // Only the first page-1 load after this presenter is created
                                // passes true to setList; pull-to-refresh loads pass false.
                                if(isFirst){
                                    isFirst = false;
                                    mView.setList(result.LoginData,true);
                                }
                                else {
                                    mView.setList(result.LoginData,false);
                                }
                            }
                            else {
                                mView.addList(result.LoginData);
                            }
                            CurrentPage = result.Page.CurrentPage;
                            IsLastPage = result.Page.IsLastPage;
                            mView.dismissRefreshLoad();
                            if(IsLastPage) {
                                mView.setLoadEnd();
                            }
                            else {
                                mView.setLoadComplete();
                            }

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure of page 3 the cursor returns to 2, so the next load-more
                        // retries page 3. The footer is always marked complete here, without
                        // checking IsLastPage.
                        if(page > 1) {
                            CurrentPage = page - 1;
                        }
                        mView.dismissRefreshLoad();
                        mView.setLoadComplete();
                    }
                });
    }

    @Override
    public void getNestlist() {
        // Example: with the cursor at 2 and not on the last page, the cursor becomes 3 and page 3
        // is requested.
        if(IsLastPage) {
            mView.setLoadEnd();
        }
        else{
            CurrentPage++;
            getList(CurrentPage);
        }
    }

    @Override
    public void init() {
        getList(CurrentPage);
    }

}
