/*
 * Bridges the event bus to the host screen: between subscribe and unsubscribe it listens for
 * PermissionSetFinish events and passes their error text to the view's toFinish on the main
 * thread. collectData forwards a page name to StatisticsManager, and init has nothing to do.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import com.base.statistics.StatisticsManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppPermissionPresenter extends AppPermissionContract.Presenter {

    @Override
    public void collectData(String pageName) {
        StatisticsManager.getInstance().toCollectUserData(pageName);
    }

    @Override
    public void init() {

    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registration here is what lets toPermissionSet receive events; unsubscribe removes it,
        // so events stop arriving once the presenter is unsubscribed.
        Event.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toPermissionSet(Event.PermissionSetFinish event) {
        MLog.e("收到消息通知内容==>toPermissionSet",event.errorToast);
        mView.toFinish(event.errorToast);
    }

    @Override
    public void unsubscribe() {
        Event.unregister(this);
        super.unsubscribe();
    }
}
