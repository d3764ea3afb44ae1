/*
 * Drives the upload-file dialog by listening on the event bus for page, capacity and sending-list
 * events and forwarding each to the view. A flag records whether the sent list or the file list is
 * showing, and that decides what the back action does. init schedules a delayed show event.
 * unsubscribe posts the matching hide event, unregisters and cancels pending callbacks.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.evtedex.utils.log.MLog;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.lib.base.stack.ActivityStack;

public class UpLoadFileDialogPresenter extends UpLoadFileDialogContract.Presenter {

    /**
     * True while the sent-history list is shown: toSendList sets it and toBack clears it, so
     * toBack closes the dialog only from the file list.
     */
    private boolean isSendList = false;

    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new Event.showSmallCustomer(true));
        }
    };
    private List<String> mDataList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void init() {
        // After 200 ms the runnable posts showSmallCustomer(true); unsubscribe cancels it if it
        // has not run yet.
        handler.postDelayed(runnable, 200);
    }

    @Override
    public void initData(List<String> data) {
        // Appends rather than replaces, so calling this twice keeps both batches.
        mDataList.addAll(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FileVpToPage(Event.FileVpToPage event) {
        if (mView != null){
            if (event!=null){
                mView.toSetVpPage(event.pos);
            }
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registering here lets the @Subscribe methods receive events until unsubscribe.
        Event.register(this);
    }

    /**
     * 返回。如果显示已发送列表则返回文件列表，否则关闭弹窗
     */
    @Override
    public void toBack() {
        if (isSendList){ //当前显示为历史发送列表
            isSendList = false;
            mView.toBackFileList();
        }else { //当前显示为文件列表
            mView.toCloseDialog();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshCapacity(Event.toRefreshCapacity event) {
        if (event!=null){
            mView.toRefreshCapacity(event.uploadFileSize,event.UploadFileCount);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshSendingList(Event.toRefreshSendingList event) {
        MLog.d("DEV","收到新增通知");
        // Switches to the sent list first, then moves the pager to page 0.
        toSendList();
        if (mView!= null){
            mView.toSetVpPage(0);
        }
    }

    /**
     * 显示已发送列表
     */
    @Override
    public void toSendList() {
        isSendList = true;
        mView.toSendList();

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // The hide event is posted only when the top activity's simple class name matches
        // YunPhoneInfoActivity.
        if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
            EventBus.getDefault().post(new Event.showSmallCustomer(false));
        }
        Event.unregister(this);
        if (handler!=null){
            // Passing null drops every pending callback, including a not-yet-run delayed show
            // event.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
