/*
 * Carries the server side of the transfer flow for the activity: checkInfo decides whether the
 * chosen device first needs its authorization cancelled, cancelAuthorization and
 * doCancelAuthorization make that request and then open the verification step, and submitInfo
 * sends the transfer with the verification code. Each request goes through mHttpTask with one
 * success and one error consumer, and every callback returns early when mView is null. The device
 * object passed in is the one the view holds, so clearing its IsAuthoriza flag here is seen by
 * later checks.
 */
package com.almenia.android.ui.function.transfer;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.AuthorizationCodeManageResInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class YunPhoneTransferPresenter extends YunPhoneTransferContact.Presenter {


    private static final String TAG = "YunPhoneTransferPresenter";

    @Override
    public void checkInfo(UserMobileDevice userMobileDevice) {

        if(mView == null){
            return;
        }

        // A device without MobileDeviceInfo is treated the same as no selection.
        if (userMobileDevice == null || userMobileDevice.MobileDeviceInfo == null) {
            mView.showToast("请先选择要转移的云机");
            return;
        }

        // 已授权的云机（GetType 为 4 的除外）需先取消授权才能转移
        if (userMobileDevice.IsAuthoriza) {
            if (userMobileDevice.GetType == 4) {
                mView.showVerificationCodeDlg();
            } else {
                // 提醒取消授权
                mView.showCancelAuthConfirm();
            }
        } else {
            mView.showVerificationCodeDlg();
        }

    }

    @Override
    public void submitInfo(UserMobileDevice userMobileDevice, String targetUserNo, String verifyCode, boolean isReset) {
        // The request takes a list but carries exactly one order ID, that of the selected device.
        List<Long> deviceIds = new ArrayList<>(1);
        deviceIds.add(Long.valueOf(userMobileDevice.DeviceOrderID));
        // The wait indicator is dismissed in both consumers, so it closes whether the transfer
        // succeeds or fails.
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().operTradeDevice(1, deviceIds, 0L, targetUserNo, verifyCode, isReset),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseResInfo) {
                        if(mView == null){
                            return;
                        }
                        mView.dismissWait();
                        // 提交成功
                        mView.onSubmitSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.e(TAG, throwable.toString());
                        if(mView == null){
                            return;
                        }
                        mView.dismissWait();
                        mView.showToast(throwable.getMessage());
                    }
                });
    }

    @Override
    public void cancelAuthorization(UserMobileDevice userMobileDevice) {
        if (mView == null) {
            return;
        }
        // Unlike checkInfo, a missing device here returns silently, with no toast and no wait
        // indicator.
        if (null == userMobileDevice || null == userMobileDevice.MobileDeviceInfo) {
            return;
        }
        mView.showWait();
        doCancelAuthorization(userMobileDevice);
    }

    private static final int OPT_TYPE_CANCEL_AUTH = 1;

    private void doCancelAuthorization(UserMobileDevice item) {
        List<Long> orderIdArr = new ArrayList<>();
        orderIdArr.add(Long.valueOf(item.DeviceOrderID));

        mHttpTask.startTask(HttpManager.getInstance().AuthorizationCodeManage(OPT_TYPE_CANCEL_AUTH, orderIdArr,0,0),
                new Consumer<AuthorizationCodeManageResInfo>() {
                    @Override
                    public void accept(AuthorizationCodeManageResInfo authorizationCodeManageResInfo) {
                        if(mView == null){
                            return;
                        }
                        mView.dismissWait();
                        // Clears the flag on the same object the view holds, so a later checkInfo
                        // for this device goes straight to verification.
                        item.IsAuthoriza = false;
                        mView.showToast("已取消授权");
                        // 成功，取消授权后，展示验证码弹框
                        mView.showVerificationCodeDlg();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.e(TAG, throwable.toString());
                        if(mView == null){
                            return;
                        }
                        mView.dismissWait();
                        mView.showToast(throwable.getMessage());
                    }
                });
    }



    private static final int OPER_TYPE_LAUNCH = 1;
    private static final int AUTH_STATE_IN_USE = 2;
}
