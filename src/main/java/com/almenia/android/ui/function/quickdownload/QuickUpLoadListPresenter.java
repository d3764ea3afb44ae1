/*
 * Presenter that tracks whether the send list is showing and turns bus events and back presses
 * into view calls. subscribe registers it with Event and unsubscribe unregisters it, so the
 * @Subscribe handlers, which run on the main thread, pair with those two calls. Back presses and a
 * new-sending event flip the flag, and the other handlers pass capacity and page changes on to the
 * view.
 */
package com.almenia.android.ui.function.quickdownload;

import androidx.fragment.app.Fragment;

import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class QuickUpLoadListPresenter extends QuickUpLoadListContract.Presenter{

    /**
     * 文件数据 发送列表
     */
    private List<String> mDataList = new ArrayList<>();

    /**
     * 当前显示的
     */
    private boolean isSendList = false;


    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void initData(List<String> list) {
        mDataList.addAll(list);
    }


    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    /**
     * Back first leaves the send list and clears the flag, so only a second back, or one made
     * while the send list is hidden, closes the dialog.
     */
    @Override
    public void toBack() {
        if (isSendList) {
            isSendList = false;
            mView.toBackFileList();
        } else {
            mView.toCloseDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toQuickUploadVpToPage(Event.QuickUploadVpToPage vpToPage) {
        if (mView != null && vpToPage != null) {
            mView.toSetVpPage(vpToPage.pos);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshCapacity(Event.toRefreshCapacity toRefreshCapacity) {
        if (toRefreshCapacity != null) {
            mView.toRefreshCapacity(toRefreshCapacity.uploadFileSize, toRefreshCapacity.UploadFileCount);
        }
    }

    /**
     * A new sending item switches to the send list, which sets the flag so a later back returns to
     * the file list, and then asks the view for page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshSendingList(Event.toRefreshSendingList list) {
        MLog.d("WYC", "收到新增通知");
        toSendList();
        if (mView != null) {
            mView.toSetVpPage(1);
        }
    }

    @Override
    public void toSendList() {
       isSendList = true;
       mView.toSendList();
    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }


}
