/*
 * Fetches paginated news for one label and classify pair, filtered by a keyword, and tracks the
 * current page and a last-page flag. initData reads the IDs from the page arguments, applies any
 * initial keyword and loads CurrentPage, which starts at 1. setKeyword restarts at page 1, and
 * getNextList advances unless the last page was reached. A response updates the view and its
 * load-more state. A failed later page rolls the page counter back so it can be retried.
 */
package com.almenia.android.ui.function.information;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.NewInfo;
import com.almenia.data.bean.resp.NewInfoListRespInfo;
import com.almenia.data.bean.resp.NewLabelClassify;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class InformationItemPresenter extends InformationItemContract.Presenter{

    private List<NewInfo> list = new ArrayList<>();
    private int CurrentPage = 1;//当前页
    private boolean IsLastPage = false;//是否最后一页
    /**
     * Stays 0 unless initData finds a NewLabelClassify in the arguments.
     */
    private long LabelID  = 0;//标签ID
    private long ClassifyID = 0;//分类ID
    private String Key = "";//查询关键字

    @Override
    public void initData(Bundle bundle) {
        if(bundle != null){
            NewLabelClassify info = bundle.getParcelable("info");
            if(info != null){
                this.LabelID = info.Label;
                this.ClassifyID = info.ClassifyID;
            }
        }
        // An empty initial keyword is ignored; a non-empty one is applied once and then cleared.
        if(mInitKeyword != null && !mInitKeyword.isEmpty()){
            this.Key = mInitKeyword;
            mInitKeyword = "";
        }
        getList(CurrentPage);
    }

    /**
     * 设置关键字
     */
    @Override
    public void setKeyword(String key){
        this.Key = key;
        getList(1);
    }

    private void getList(final int page) {
        // Set before the request so that getNextList's increment and the error rollback both refer
        // to the page in flight.
        this.CurrentPage = page;
        if(page == 1){
            list.clear();
        }
        // Without mHttpTask nothing is requested, and no view callback is made.
        if (mHttpTask != null) {
            mHttpTask.startTask(HttpManager.getInstance().NewInfoList(this.LabelID,this.ClassifyID,this.Key, page),
                    new Consumer<NewInfoListRespInfo>() {
                        @Override
                        public void accept(NewInfoListRespInfo  info) throws Exception {
                            try {
                                // A response missing its list or page info is ignored, and the
                                // load-more state is left as it was.
                                if(info !=null && info.NewInfoList != null && info.Page!= null){
                                    list.addAll(info.NewInfoList);
                                    mView.addList(info.NewInfoList,info.Page.CurrentPage);
                                    // The server's page number replaces the local counter.
                                    CurrentPage = info.Page.CurrentPage;
                                    IsLastPage = info.Page.IsLastPage;
                                    mView.dismissRefreshLoad();
                                    if(IsLastPage){
                                        mView.setLoadEnd();
                                    }else{
                                        mView.setLoadComplete();
                                    }

                                }
                            }catch (Exception e){ }
                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Rolls back only if no newer request has changed CurrentPage. For
                            // example, a failed page 3 resets the counter to 2, so the next
                            // load-more asks for 3 again. A failed page 1 is not rolled back.
                            if(page > 1 && CurrentPage == page){
                                CurrentPage = page - 1;
                            }
                            mView.dismissRefreshLoad();
                            mView.setLoadComplete();
                        }

                    }
            );
        }
    }

    @Override
    public void getNextList() {
        if(IsLastPage){//是最后一页
            mView.setLoadEnd();
        }else{
            // The pre-increment requests the page after the current one.
            getList(++CurrentPage);
        }
    }

}
