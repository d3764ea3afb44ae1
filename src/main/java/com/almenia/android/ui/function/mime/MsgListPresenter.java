/*
 * Loads a paged list of messages of one type, 50 per page, and passes it to the view: page 1
 * replaces the list and later pages append to it. init reads MsgType from the bundle and loads the
 * current page. getNestlist moves to the next page unless the server reported the last page. Each
 * successful response overwrites CurrentPage and IsLastPage from its Page info, and a failed later
 * page rolls the counter back. On the first page-1 load only, the ID of the newest-dated message
 * is saved per user in shared preferences when it is larger than the stored value.
 */
package com.almenia.android.ui.function.mime;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.MsgListRespInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class MsgListPresenter extends MsgListContract.Presenter {
    private List<MsgInfo> list = new ArrayList<>();
    private int CurrentPage =  1;
    private boolean IsLastPage = false;

    /**
     * Stays true until the first page-1 response arrives. Later page-1 loads, such as a refresh,
     * skip the newest-message bookkeeping and call setList with false.
     */
    private boolean isFirst = true;
    private int MsgType = 0;
    @Override
    public void getList(int CurrentPage) {
        // The parameter shadows the field. Inside the callbacks below, CurrentPage means this
        // argument, so the field is reached as MsgListPresenter.this.CurrentPage.
        this.CurrentPage = CurrentPage;
        mHttpTask.startTask(HttpManager.getInstance().getMsgListType(CurrentPage,50, MsgType), new Consumer<MsgListRespInfo>() {
            @Override
            public void accept(MsgListRespInfo info) throws Exception {
                // These lines run for every response, before the null checks, so the read flag and
                // the count event are sent even when the payload is empty.
                CommonConstant.currentMsgIsLook = true;
                EventBus.getDefault().post(new Event.toShowMsgCount(false,false,new MsgInfo()));
                if(info == null || info.MsgData == null || info.Page==null)return;
                list.addAll(info.MsgData);
                if(CurrentPage == 1){
                    if(isFirst){
                        isFirst = false;
                        mView.setList(info.MsgData,true);
                        MsgInfo maxMsg = null;
                        if(info.MsgData.size()>0){
                            for (MsgInfo msg : info.MsgData) {
                                if(maxMsg == null){
                                    maxMsg = msg;
                                }else{
                                    // Dates are compared as parsed timestamps. Only a strictly
                                    // later date replaces the current maximum, so on a tie the
                                    // earlier message in the list is kept.
                                    long last = DateUtil.stringToLong(maxMsg.MsgDate,"yyyy-MM-dd HH:mm:ss");
                                    long now = DateUtil.stringToLong(msg.MsgDate,"yyyy-MM-dd HH:mm:ss");
                                    if(last<now){
                                        maxMsg = msg;
                                    }
                                }
                            }
                            // The stored value is compared with the ID of the newest-dated
                            // message. With 120 stored, a newest ID of 135 writes 135, while a
                            // newest ID of 110 leaves 120.
                            long lastMaxMsgId = SharedPreUtil.getLong(BaseApplication.context(),"splastmsgid"+UserManager.getInstance().getUserId());
                            if(lastMaxMsgId < maxMsg.ID){
                                SharedPreUtil.put(BaseApplication.context(),"splastmsgid"+UserManager.getInstance().getUserId(),maxMsg.ID);
                            }

                        }


                    }else {
                        mView.setList(info.MsgData,false);
                    }
                }else {
                    mView.addList(info.MsgData);
                }
                MsgListPresenter.this.CurrentPage = info.Page.CurrentPage;
                MsgListPresenter.this.IsLastPage = info.Page.IsLastPage;

                mView.dismissRefreshLoad();
                if(IsLastPage){
                    mView.setLoadEnd();
                }else {
                    mView.setLoadComplete();
                }




            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Undoes the increment made by getNestlist. A failed page 3 sets the field back to
                // 2, so the next load-more asks for page 3 again. A failed page 1 keeps 1.
                if(CurrentPage > 1){
                    MsgListPresenter.this.CurrentPage = CurrentPage - 1;
                }
                mView.dismissRefreshLoad();
                mView.setLoadComplete();
            }
        });
    }

    @Override
    public void getNestlist() {
        if(IsLastPage){
            mView.setLoadEnd();
        }else {
            // The field is incremented before loading, for example from 2 to 3. The response then
            // resets it to the page number the server reports.
            CurrentPage++;
            getList(CurrentPage);
        }
    }

    @Override
    public void init(Bundle bundle) {
        if(bundle!=null){
            MsgType = bundle.getInt("MsgType",0);
        }
        getList(CurrentPage);
    }

    @Override
    public void toSkip(MsgInfo info) {
        if(info==null|| StringUtil.isBlank(info.RedirectPath))return;
        // Type 1 opens customer service and type 2 opens the purchase web page. Any other type, or
        // a blank path, does nothing.
        switch (info.RedirectType){
            case 1:
                mView.toCustomService(info.RedirectPath);
                break;
            case 2:
                mView.toBuyWeb(info.RedirectPath);
                break;
        }
    }



}
