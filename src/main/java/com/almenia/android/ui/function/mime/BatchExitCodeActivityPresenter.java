/*
 * Requests a verification code and submits the typed code for the code-entry screen. getCode uses
 * a flag to block repeat requests, and after a successful request a handler runnable ticks a
 * 60-second countdown into the view once per second. toNext sends the device codes read in init
 * together with the typed code. On success it stores the returned tokens, posts a refresh event
 * and closes the view. The shared token-change flag is raised for the request and cleared on
 * either outcome.
 */
package com.almenia.android.ui.function.mime;

import android.os.Bundle;
import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class BatchExitCodeActivityPresenter extends BatchExitCodeActivityContract.Presenter {
    private List<String> DeleteDeviceCodes;



    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }

    @Override
    public void getCode() {
        if (isCountDowning) return;
        // The flag is set before the request, so a second tap while it is in flight is ignored;
        // only a failure clears it here.
        isCountDowning = true;
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetEmailCode(UserManager.getInstance().getUserInfo().MobilePhone, 8, false),
                baseWrapperResInfo -> {
                    mView.dismissWait();
                    handler.post(runnable);
                },throwable -> {
                    mView.dismissWait();
                    isCountDowning = false;
                });
    }
    private boolean isCountDowning = false;
    private int countDownTime = 60;
    private Handler handler = new Handler();
    /**
     * Each run reports the current value and reschedules itself a second later, so the view sees
     * 60, 59, ... 1 and then 0. At 0 the flag clears and the counter resets to 60.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countDownTime == 0) {
                isCountDowning = false;
                mView.setCutCount(countDownTime);
                countDownTime = 60;
            } else {
                mView.setCutCount(countDownTime);
                countDownTime--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void init(Bundle bundle) {
        // Without a bundle the device code list stays null.
        if(bundle!=null){
            DeleteDeviceCodes = bundle.getStringArrayList("DeleteDeviceCodes");
        }
    }

    @Override
    public void toNext(String s) {
        CommonConstant.isChangeToken = true;
        mHttpTask.startTask(HttpManager.getInstance().DeleteUserLoginDeviceMatch(DeleteDeviceCodes, s),
                deleteUserLoginDeviceMatchRespInfo -> {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.authentication_success));
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    // Only the two tokens are replaced; the rest of the stored user info is saved
                    // back as it was.
                    userInfo.AccessToken = deleteUserLoginDeviceMatchRespInfo.NewAccessToken;
                    userInfo.JWTToken = deleteUserLoginDeviceMatchRespInfo.JWTToken;
                    UserManager.getInstance().setUserInfo(userInfo);
                    CommonConstant.isChangeToken = false;
                    EventBus.getDefault().post(new Event.RefreshLoginDevice());
                    mView.toFinish();
                }, throwable -> {
                    Toaster.show(LocalApplication.getInstance().getString(R.string.authentication_fail));
                    CommonConstant.isChangeToken = false;
                }
        );
    }
}
