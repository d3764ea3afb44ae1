/*
 * Backs the change-device dialog. init stores the device, fetches the remaining replacement count
 * for its order ID and pushes the device info and keep-data state to the view. toSaveData flips
 * the keep-data flag, and toChangeDevice sends the change request with it. On success the view
 * switches to its result panel and an event with the device info is posted on EventBus. init has
 * to run first, since the other two methods use the stored device.
 */
package com.almenia.android.ui.function.yunphone;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.GetRemainReplaceNumRespInfo;
import com.almenia.data.bean.resp.RemainReplaceNumInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.functions.Consumer;

public class ChangeDevicePresenter extends ChangeDeviceContract.Presenter {

    /**
     * Null until init; toChangeDevice does nothing while it is null.
     */
    private UserMobileDevice device;

    //是否保存数据
    private boolean isSaveData = true;

    //剩余更换次数
    private int RemainReplaceNum = 0;

    //数据是否可以选择保存
    private boolean enableClickSaveData = true;

    @Override
    public void init(UserMobileDevice device,boolean enableClickSaveData) {

        this.device = device;

        this.enableClickSaveData = enableClickSaveData;

        // Forced to false when keeping data can't be chosen; the dialog then blocks toSaveData, so
        // the request carries false.
        if(!enableClickSaveData){
            isSaveData = false;
        }

        if (device != null) {
            //首先去获取剩余更换次数
            mHttpTask.startTask(HttpManager.getInstance().GetRemainReplaceNum(device.DeviceOrderID), new Consumer<GetRemainReplaceNumRespInfo>() {
                @Override
                public void accept(GetRemainReplaceNumRespInfo getRemainReplaceNumRespInfo) throws Exception {

                    if (getRemainReplaceNumRespInfo != null) {

                        List<RemainReplaceNumInfo> list = getRemainReplaceNumRespInfo.RemainReplaceNumList;
                        if (list != null && list.size() > 0) {

                            // Only the first entry is used. An empty or missing list leaves the
                            // count at its earlier value (0 on the first init), and that value is
                            // still shown.
                            RemainReplaceNum = getRemainReplaceNumRespInfo.RemainReplaceNumList.get(0).RemainReplaceNum;


                        }
                    }
                    // Checks that the view is still attached when the response arrives.
                    if (mView != null) {
                        mView.setRemainReplaceNum(RemainReplaceNum);
                    }
                }
            }, new Consumer<Throwable>() {
                // Failures are ignored, so the remaining-count line keeps its layout text.
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

            // Device info is shown at once, without waiting for the count request.
            mView.setInfo(this.device);

        }


        // Runs even with a null device, so the toggle always reflects the flag.
        mView.setSaveStatus(isSaveData);

    }


    @Override
    public void toChangeDevice() {
        if (device != null) {
            mHttpTask.startTask(HttpManager.getInstance().toChangeDevice(device.DeviceOrderID, isSaveData), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                    if (baseWrapperResInfo != null) {
                        mView.showAction();

                        // Posted only for a non-null response, after the view has switched panels.
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(device.MobileDeviceInfo,10));

                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });

        }
    }

    @Override
    public void toSaveData() {
        // Example: it starts true, one tap makes it false, and a second tap makes it true again;
        // the view is updated each time.
        isSaveData = !isSaveData;
        mView.setSaveStatus(isSaveData);
    }
}
