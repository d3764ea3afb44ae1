/*
 * Loads device-order records page by page from one of two HTTP endpoints, chosen by type. Every
 * loaded item is kept in listAll so that keyword search can filter locally. init must come first,
 * because it sets the order ID and type used by each request. Each successful response replaces
 * CurrentPage and IsLastPage with the server's page info, and getNestlist builds the next request
 * from those values. Results and load-more state reach the fragment through the contract View.
 */
package com.almenia.android.ui.function.toolsbox;

import android.util.Log;

import io.reactivex.Observable;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.almenia.data.bean.resp.GetNewPhoneSchemeResponse;
import com.almenia.data.bean.resp.PhoneParam;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class KeyNewRecordFragmentPresenter extends KeyNewRecordFragmentContract.Presenter {
    /**
     * Filtered results, rebuilt on each non-blank search.
     */
    private List<PhoneParam> list_key = new ArrayList<>();
    /**
     * Collects every page since the last page-1 load; search sees only these items, so records not
     * yet paged in cannot match.
     */
    private List<PhoneParam> listAll = new ArrayList<>();
    //当前页
    private int CurrentPage = 1;
    //是否是最后一页数据
    private boolean IsLastPage = false;
    private boolean isFirst = true;
    private long DeviceOrderID = 0;
    private String keyword = "";
    private int type = 0;//0:默认 1：实体机

    @Override
    public void getList(int pageNo) {
        // Set before the request and replaced by the server's value on success.
        CurrentPage = pageNo;
        Log.e("GetNewPhoneScheme","请求");
        Observable<GetNewPhoneSchemeResponse> mObservable;
        // Type 1 uses the real-device endpoint; both endpoints ask for 10 items per page.
        if (type == 1) {//实体机
            mObservable = HttpManager.getInstance().GetRealCloundPhoneScheme(DeviceOrderID, CurrentPage, 10);
        } else {
            mObservable = HttpManager.getInstance().GetNewPhoneScheme(DeviceOrderID, CurrentPage, 10);
        }
        mHttpTask.startTask(mObservable, new Consumer<GetNewPhoneSchemeResponse>() {
            @Override
            public void accept(GetNewPhoneSchemeResponse response) throws Exception {
                Log.e("GetNewPhoneScheme","返回成功");
                if (response != null) {
                    // Both the list and the page info must be non-null; otherwise only a log line
                    // is written and the view is not updated.
                    if (response.NewPhoneSchemes != null &&
                            response.Page != null) {//有数据
                        Log.e("GetNewPhoneScheme","返回有数据"+JsonUtil.toJson(response.NewPhoneSchemes));
                        // Page 1 clears listAll and replaces the adapter rows, while later pages
                        // append. An empty page 1 still clears listAll but leaves the adapter rows
                        // as they were.
                        if (pageNo == 1) {
                            listAll.clear();

                            if(!Util.isCollectionEmpty(response.NewPhoneSchemes)) {
                                listAll.addAll(response.NewPhoneSchemes);
                                mView.setList(response.NewPhoneSchemes, false );
                            }
                        } else {
                            if(!Util.isCollectionEmpty(response.NewPhoneSchemes)) {
                                listAll.addAll(response.NewPhoneSchemes);
                                mView.addList(response.NewPhoneSchemes);
                            }
                        }

                        // The server's page number wins: if it reports page 3, getNestlist asks
                        // for page 4 next.
                        CurrentPage = response.Page.CurrentPage;
                        IsLastPage = response.Page.IsLastPage;
                        mView.dismissRefreshLoad();

                        //根据是否最后一页，继续执行上拉加载
                        if (IsLastPage) {
                           // loadMoreEnd stops further load-more triggers.
                           mView.setLoadEnd();
                        } else {
                            mView.setLoadComplete();
                        }
                    } else {
                        Log.e("GetNewPhoneScheme","返回无数据");
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("GetNewPhoneScheme", "返回失败", throwable);
                // On failure the spinner is stopped and load-more is marked complete so that
                // scrolling can retry.
                mView.dismissRefreshLoad();
                mView.setLoadComplete();
            }
        });
    }

    @Override
    public void getNestlist() {
        // For example, after page 2 has loaded this requests page 3.
        getList(CurrentPage+1);
    }

    @Override
    public void init(long deviceOrderId, int type) {
        this.DeviceOrderID = deviceOrderId;
        this.type = type;
        // CurrentPage is 1 on a new presenter, so the first fetch is page 1.
        getList(CurrentPage);
    }

    @Override
    public void setKeyword(String keyWords) {
        keyword = keyWords;
        // A non-blank keyword filters locally, and a blank one reloads page 1 from the server.
        if (!StringUtil.isBlank(keyWords)) {
            list_key.clear();
            for (PhoneParam phoneParam : listAll) {
                // This is a case-sensitive substring match on SchemeName or on DeviceOrderID as
                // text, so keyword "12" matches ID 51234.
                if (phoneParam.SchemeName.contains(keyWords) ||
                        String.valueOf(phoneParam.DeviceOrderID).contains(keyWords)) {
                    list_key.add(phoneParam);
                }
            }
            //搜索到结果集
            mView.setList(list_key, false);
            // Ending load-more stops server pages from being appended onto the filtered results.
            mView.setLoadEnd();
        } else {
            // getList(1) resets listAll and replaces the shown list with page 1.
            getList(1);
        }
    }
}
