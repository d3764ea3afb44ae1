/*
 * Loads the authorization list page by page and keeps a local copy in step with the view. getList
 * fetches one page, replacing the list for page 1 and appending otherwise, then takes the current
 * page and last-page flag from the server reply. getNestlist builds on that state to request the
 * following page, or marks loading as ended. While subscribed, a refresh event for one record
 * updates the matching rows in place.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AuthorizationListBean;
import com.almenia.data.bean.resp.GetAuthorizationListRespInfo;
import com.almenia.data.bean.resp.MsgInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MimeAcManagerPresenter extends MimeAcManagerContract.Presenter {

    private ArrayList<AuthorizationListBean> list = new ArrayList<>();
    /**
     * Page that the next getNestlist call builds on; set from the request, then from the reply,
     * and stepped back on failure.
     */
    private int CurrentPage = 1;
    private boolean IsLastPage = false;

    @Override
    public void getList(int page) {
        CurrentPage = page;
        mHttpTask.startTask(HttpManager.getInstance().GetAuthorizationList(CurrentPage), new Consumer<GetAuthorizationListRespInfo>() {
            @Override
            public void accept(GetAuthorizationListRespInfo getDeviceListRespInfo) throws Exception {
                EventBus.getDefault().post(new Event.toShowMsgCount(false,false,new MsgInfo()));

                if (getDeviceListRespInfo != null && getDeviceListRespInfo.AuthorizationList != null && getDeviceListRespInfo.Page != null) {
                    // The requested page, not the page in the reply, decides between replacing and
                    // appending.
                    if (page == 1) {
                        list.clear();
                        list.addAll(getDeviceListRespInfo.AuthorizationList);
                        mView.setList(getDeviceListRespInfo.AuthorizationList);
                    } else {
                        list.addAll(getDeviceListRespInfo.AuthorizationList);
                        mView.addList(getDeviceListRespInfo.AuthorizationList);
                    }
                    CurrentPage = getDeviceListRespInfo.Page.CurrentPage;
                    IsLastPage = getDeviceListRespInfo.Page.IsLastPage;

                    mView.dismissRefreshLoad();
                    if (IsLastPage) {
                        mView.setLoadEnd();
                    } else {
                        mView.setLoadComplete();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Undoes the increment made by getNestlist so a retry asks for the same page: with
                // CurrentPage 2, getNestlist requests 3; if that fails CurrentPage returns to 2
                // and the next call requests 3 again.
                if (page > 1) {
                    CurrentPage = page - 1;
                }
                mView.dismissRefreshLoad();
                mView.setLoadComplete();
            }
        });
    }

    @Override
    public void getNestlist() {
        if (IsLastPage) {
            mView.setLoadEnd();
        } else {
            getList(++CurrentPage);
        }
    }

    @Override
    public void init() {
        getList(CurrentPage);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshAcItem(Event.toRefreshAcItem e) {
        if (e != null && e.authorizationInfo != null) {
            // Every row is checked, so each entry with the same AuthorizationID is replaced and
            // its position notified.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).AuthorizationID == e.authorizationInfo.AuthorizationID) {
                    list.set(i, e.authorizationInfo);
                    mView.notifyItemChanged(i, e.authorizationInfo);
                }
            }
        }
    }

    @Override
    public void unsubscribe() {
        Event.unregister(this);
        super.unsubscribe();
    }
}
