/*
 * Keeps the preview dialog's current page position and order ID, and caches screenshot sizes by
 * order ID as they arrive as EventBus events on the main thread. Page changes call
 * updatePreviewSize, which waits 300 ms before applying the cached size and restarts that wait on
 * each call, falling back to 262 by 569 when no size is known. Other events replace the banner
 * data or close the dialog. subscribe registers for events, and unsubscribe cancels pending work
 * and unregisters.
 */
package com.almenia.android.ui.function.yunphone;

import android.os.Handler;

import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.almenia.android.model.PreDataModel;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class PreShotScreenPresenter extends PreShotScreenContract.Presenter {
    /**
     * Screenshot sizes keyed by DeviceOrderID; a later event for the same ID replaces the earlier
     * one.
     */
    private final HashMap<Long, Event.PreviewImageSize> previewSizes = new HashMap<>();
    private long CurrentOrderID = 0;
    private Handler handler = new Handler();
    /**
     * Index of the shown page among non-hidden devices, kept in step by the dialog.
     */
    private int currentPos = 0;
    @Override
    public void init(MobileDevice mobileDevice, int position) {

    }

    @Override
    public void moveLeft() {
        if (currentPos==0){
            Toaster.show("当前已经是第一台云机了");
            return;
        }
        mView.MoveLeft(currentPos);
    }

    @Override
    public void moveRight() {
        // ShowCount serves as the number of shown devices: with 5, position 4 is the last and
        // cannot move right.
        if (currentPos==PreDataModel.getInstance().ShowCount-1){
            Toaster.show("当前已经是最后一台云机了");
            return;
        }
        mView.MoveRight(currentPos);

    }

    @Override
    public void updatePreviewSize(long orderId) {
        if (handler!=null){
            // Cancels a pending size update so fast swipes apply only the last page: selections at
            // 0 ms and 200 ms give one update at 500 ms, for the second order ID.
            handler.removeCallbacks(runnable);
        }
        setCurrentID(orderId);
        handler.postDelayed(runnable,300);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // CurrentOrderID is read when the runnable runs, not when it was posted.
            Event.PreviewImageSize previewImageSize = previewSizes.get(CurrentOrderID);
            if (previewImageSize != null) {
                mView.setPreviewSize(previewImageSize.width, previewImageSize.height);
            } else {
                mView.setPreviewSize(262, 569);
            }
        }
    };

    @Override
    public void setCurrentID(long orderId) {
        CurrentOrderID = orderId;
    }

    @Override
    public void setCurrentPos(int pos) {
        this.currentPos = pos;
    }


    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }


    /**
     * 接收当前预览图片宽高比
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void savePreviewSize(Event.PreviewImageSize previewImageSize) {
        if (previewImageSize != null) {
            previewSizes.put(previewImageSize.DeviceOrderID, previewImageSize);
            // A size that arrives for the page already shown is applied after the same 300 ms
            // delay.
            if (previewImageSize.DeviceOrderID == CurrentOrderID){
                if (handler!=null){
                    handler.postDelayed(runnable,300);
                }
            }
        }
    }

    /**
     * 接收关闭当前预览dlg
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClosePreShotDlg(Event.ClosePreShotDlg closePreShotDlg) {
        if (mView!=null){
            mView.dismissMy();
        }
    }

    /**
     * 当前滑动的itempos
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PreShowScreenBannerSkip(Event.PreShowScreenBannerSkip preShowScreenBannerSkip) {
        List<UserMobileDevice> list = new ArrayList<>();
        // The list is copied so the view always gets a non-null list, which is empty when the
        // event carries none.
        if (preShowScreenBannerSkip!=null) {
            if (!Util.isCollectionEmpty(preShowScreenBannerSkip.list)) {
                list.addAll(preShowScreenBannerSkip.list);
            }
            if (mView!=null){
                mView.setData(preShowScreenBannerSkip.skipPos, list);
            }
        }
    }

    /**
     * 主窗口刷新时关闭当前预览dlg
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshMain(Event.RefreshMainDevice refreshMainDevice) {
        if (mView!=null){
            mView.dismissMy();
        }
    }

    @Override
    public void unsubscribe() {
        if (handler!=null){
            // Drops every pending size update so none reaches the view after the dialog goes away.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        Event.unregister(this);
        super.unsubscribe();
    }
}
