/*
 * Holds the state of the authorization-code screen (device, code type, duration count and unit)
 * and validates it before asking the server for a code. The device comes once from initData's
 * bundle. Add, cut and create check the count against the device's remaining ExpireTime, measured
 * in whole days or whole hours depending on TimeUnit. A successful request posts a
 * RefreshMainDevice event and asks the view to show the code; a failure leads to a
 * transfer-pending dialog or a toast message.
 */
package com.almenia.android.ui.function.yunphone;

import android.os.Bundle;

import com.evtedex.api.HttpError;
import com.evtedex.api.HttpErrorException;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.CreatePhoneAuthorizationCodeResInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;
public class AcManagerPresenter extends AcManagerContract.Presenter {

    /**
     * Server error code that sends the failure path to the transfer-pending dialog instead of a
     * toast.
     */
    private static final int CODE_TRANSFER_PENDING = 1500;
    private UserMobileDevice device;
    private int type=1;                 // 1无限制，2限制授权码（该授权码只能用于指定用户ID）
    private  int day = 1;             // 授权天数
    private int TimeUnit = 0;         // 0 :天 1小时

    @Override
    public void TimeUnit(int TimeUnit) {
        this.TimeUnit = TimeUnit;
    }

    public int getCurrentTimeUnit() {
        return TimeUnit;
    }
    @Override
    public int getType() {
        return type;
    }
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            device = bundle.getParcelable("UserMobileDevice");
            if (device != null) {
                mView.setInfo(device);
            }
        }

    }

    @Override
    public void setAcDay(String str) {
        try {
            // Text that does not parse, including values beyond int range, leaves the previous
            // count unchanged.
            day = Integer.parseInt(str);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setType(int type) {
        this.type = type;
        mView.setType(type);
    }

    @Override
    public void toAddDay() {
        // Without a device from initData the add button does nothing.
        if (device == null) return;
        // The caps use integer division. With ExpireTime 200000 s the day cap is 2 and the hour
        // cap is 55, so adding past them shows a toast instead.
        if ((TimeUnit == 0&&(day+1>device.ExpireTime/86400L))||(TimeUnit == 1&&(day+1>device.ExpireTime/3600L))){
            Toaster.show( LocalApplication.getInstance().getString(R.string.res_add_ac_day));
        }else{
            mView.setDay(++day);
        }
    }
    @Override
    public void toCutDay() {
        // This button never takes the count below 1, and it makes no upper check.
        if(day > 1){ // 授权天数
            mView.setDay(--day);
        }else {
            Toaster.show(R.string.ac_error_tip1);
        }
    }
    @Override
    public void toCreateCode(long UseUserID) {
        if (device != null) {
            // The count is checked again here because setAcDay accepts any int, including 0 or
            // values above the cap.
            if (day < 1) {
                Toaster.show(R.string.ac_error_tip1);
            } else if ((TimeUnit == 0 && (day > device.ExpireTime / 86400L)) || (TimeUnit == 1 && (day > device.ExpireTime / 3600L))) {
                Toaster.show(LocalApplication.getInstance().getString(R.string.res_add_ac_day));
            } else {
                mView.showWait();
                // The request sends the order ID, count, unit, type and target user ID; the user
                // ID is 0 for unrestricted codes.
                mHttpTask.startTask(HttpManager.getInstance().CreatePhoneAuthorizationCode(device.DeviceOrderID, day,TimeUnit, type ,UseUserID), new Consumer<CreatePhoneAuthorizationCodeResInfo>() {
                    @Override
                    public void accept(CreatePhoneAuthorizationCodeResInfo info) throws Exception {
                        mView.dismissWait();
                        // A response without a code clears the wait state and shows nothing else.
                        if (info != null && !StringUtil.isBlank(info.AuthorizationCode) && device != null) {
                            // 刷新首页设备
                            EventBus.getDefault().post(new Event.RefreshMainDevice());// 刷新云手机

                            mView.showCodeDlg(device.DeviceOrderID, type ,UseUserID ,info.AuthorizationCode);// 授权码弹框
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                        BaseWrapperResInfo wrapper = wrapperOf(throwable);
                        if (wrapper != null && wrapper.Code == CODE_TRANSFER_PENDING) {
                            mView.showTransferPendingDlg();
                        } else {
                            Toaster.showShort(resolveErrorMsg(wrapper, throwable));
                        }
                    }
                });
            }
        }
    }

    /**
     * Only HttpError and HttpErrorException carry a wrapper; any other throwable yields null.
     */
    private static BaseWrapperResInfo wrapperOf(Throwable throwable) {
        if (throwable instanceof HttpError) {
            return ((HttpError) throwable).wrapper;
        }
        if (throwable instanceof HttpErrorException) {
            return ((HttpErrorException) throwable).wrapper;
        }
        return null;
    }

    /**
     * Prefers the server message, then the exception message, then a generic reconnect string.
     */
    private static String resolveErrorMsg(BaseWrapperResInfo wrapper, Throwable throwable) {
        if (wrapper != null && !StringUtil.isBlank(wrapper.Msg)) {
            return wrapper.Msg;
        }
        if (throwable != null && !StringUtil.isBlank(throwable.getMessage())) {
            return throwable.getMessage();
        }
        return LocalApplication.getInstance().getString(R.string.reconnect_tips);
    }

}
