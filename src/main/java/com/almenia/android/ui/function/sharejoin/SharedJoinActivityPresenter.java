/*
 * Holds the join screen's audio switches and performs the join. The invite code goes to
 * JoinRemoteAssistance, and a positive device order ID in that reply leads to a GetUserDevice
 * lookup for that single order. Room credentials from the first reply are kept in a field and
 * handed to the view together with the first device from the second reply. A failure anywhere in
 * the chain is logged and shown as a toast, with the server's message when one is available.
 */
package com.almenia.android.ui.function.sharejoin;

import com.evtedex.api.HttpError;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 共享-加入共享页面
 */
public class SharedJoinActivityPresenter extends SharedJoinActivityContract.Presenter {

    private boolean microphoneEnabled;
    private boolean speakerEnabled;

    /**
     * Written inside the flatMap and read later in the success handler; each successful join
     * replaces it.
     */
    private RemoteAssistanceRespInfo remoteAssistanceRespInfo;

    public SharedJoinActivityPresenter(){
        // Both switches default to on.
        this(true,true);
    }

    public SharedJoinActivityPresenter(boolean microphoneEnabled, boolean speakerEnabled){
        this.microphoneEnabled = microphoneEnabled;
        this.speakerEnabled = speakerEnabled;
    }

    @Override
    public boolean isMicrophoneEnabled() {
        return microphoneEnabled;
    }

    @Override
    public boolean isSpeakerEnabled() {
        return speakerEnabled;
    }

    @Override
    public void setMicrophoneEnabled(boolean microphoneEnabled) {
        this.microphoneEnabled = microphoneEnabled;
    }

    @Override
    public void setSpeakerEnabled(boolean speakerEnabled) {
        this.speakerEnabled = speakerEnabled;
    }

    @Override
    public void shareJoin(String authCode) {
        mHttpTask.startTask(
                HttpManager.getInstance().JoinRemoteAssistance(authCode)
                        .flatMap(remoteAssistanceRespInfo -> {
                            MLog.i("RemoteAssistance","返回成功数据："+ (remoteAssistanceRespInfo == null ? "null" : "DeviceOrderId=" + remoteAssistanceRespInfo.DeviceOrderId));
                            // A null reply or an order ID of zero or less returns
                            // Observable.empty, so neither the success nor the error handler runs
                            // and the user sees nothing.
                            if(remoteAssistanceRespInfo != null && remoteAssistanceRespInfo.DeviceOrderId>0){
                                List<Long> list = new ArrayList<>();
                                list.add(remoteAssistanceRespInfo.DeviceOrderId);
                                //存储房间信息
                                SharedJoinActivityPresenter.this.remoteAssistanceRespInfo = new RemoteAssistanceRespInfo();
                                SharedJoinActivityPresenter.this.remoteAssistanceRespInfo.AuthCode = authCode;
                                SharedJoinActivityPresenter.this.remoteAssistanceRespInfo.RtcAppId = remoteAssistanceRespInfo.RoomInfo.RtcAppId;
                                SharedJoinActivityPresenter.this.remoteAssistanceRespInfo.UserRtcUid = remoteAssistanceRespInfo.RoomInfo.UserRtcUid;
                                SharedJoinActivityPresenter.this.remoteAssistanceRespInfo.RtcRoomId = remoteAssistanceRespInfo.RoomInfo.RtcRoomId;
                                SharedJoinActivityPresenter.this.remoteAssistanceRespInfo.UserRtcSig = remoteAssistanceRespInfo.RoomInfo.UserRtcSig;
                                // The list holds exactly one ID, the order just joined.
                                return HttpManager.getInstance().GetUserDevice(list);
                            }
                            return Observable.empty();
                        })
                        ,
                getUserDeviceResponse -> {
                    MLog.i("GetUserDevice","获取共享设备列表成功");
                    // Only the first device is used; a null or empty list ends the flow silently,
                    // and a null mView skips navigation.
                    if(getUserDeviceResponse != null && getUserDeviceResponse.UserPhones != null && ! getUserDeviceResponse.UserPhones.isEmpty()) {
                        UserMobileDevice userMobileDevice = getUserDeviceResponse.UserPhones.get(0);
                        if(mView != null) {
                            mView.toYunInfoActivity(userMobileDevice,remoteAssistanceRespInfo);
                        }
                    }
                }, throwable -> {
                    // Stays empty unless the failure is an HttpError with a wrapper, so other
                    // errors show the toast prefix with nothing after it.
                    String msg = "";
                    if (throwable instanceof HttpError) {
                        BaseWrapperResInfo wrapper = ((HttpError) throwable).wrapper;
                        if (wrapper != null) {
                            msg = wrapper.Msg;
                        }
                    }
                    MLog.error("RemoteAssistance","返回失败数据："+msg + "，异常信息："+throwable.getMessage());
                    Toaster.show("加入房间失败:" + msg);
                }
        );
    }

}
