/*
 * Holds the safe-code and hidden flags for one device and flips each through BatchSetPhoneSwitch:
 * type 1 for safe code, type 2 for hide. init seeds the flags from the device and from the user's
 * master safety-lock switch. A flag changes only after a non-null server response; then the view
 * is updated and an Event.toBatchSetPhoneSwitch with the device, type and new value is posted on
 * the default EventBus. Both toggles dereference device, so init must receive a non-null device
 * first.
 */
package com.almenia.android.ui.function.yunphone;

import com.evtedex.api.api.HttpManager;
import com.hjq.toast.Toaster;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
public class DeviceManagerPresenter extends DeviceManagerContract.Presenter {

    private UserMobileDevice device;

    private boolean isOpenSafeCode = false;//当前设备安全码是否开启
    private boolean isHideDevice = false;//当前是否隐藏设备
    //用户是否开启安全锁
    private boolean UserIsOpenSafetyLock = false;


    @Override
    public void init(UserMobileDevice userMobileDevice) {
        this.device = userMobileDevice;
        // With a null device both flags stay false.
        if (device != null) {
            isOpenSafeCode = userMobileDevice.IsOpenSecurityCode;
            isHideDevice = userMobileDevice.IsHide;
        }

        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        //安全码总开关
        if (userInfo != null) {
            UserIsOpenSafetyLock = userInfo.IsOpenSafetyLock;
        }
        // While the master switch is off, the view shows the lock as off whatever the device's own
        // flag says.
        if (!UserIsOpenSafetyLock) {
            mView.setSafeLock(false);
        } else {
            mView.setSafeLock(isOpenSafeCode);//设置安全码开启
        }
        mView.setHideDevice(isHideDevice);//设置隐藏设备


    }

    @Override
    public void toHideDevice() {
        List<Long> deviceIds = new ArrayList<>();
        // Sends a one-element list containing DeviceOrderID.
        deviceIds.add(device.DeviceOrderID);
        // Requests the opposite of the current flag. Example: isHideDevice false sends true, and
        // the flag becomes true only once a response arrives.
        mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(deviceIds, !isHideDevice, 2), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resInfo) throws Exception {
                if (resInfo != null) {
                    isHideDevice = !isHideDevice;
                    mView.setHideDevice(isHideDevice);
                    EventBus.getDefault().post(new Event.toBatchSetPhoneSwitch(device, 2, isHideDevice));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toOpenSafeCode() {
        // Blocked with a toast while the master switch is off, so no request is sent.
        if (!UserIsOpenSafetyLock) {
            Toaster.show("安全码总开关未开启,无法单独开启设备安全码");
            return;
        }

        List<Long> deviceIds = new ArrayList<>();
        deviceIds.add(device.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(deviceIds, !isOpenSafeCode, 1), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo resInfo) throws Exception {
                if (resInfo != null) {
                    isOpenSafeCode = !isOpenSafeCode;
                    mView.setSafeLock(isOpenSafeCode);//是否开启安全码
                    EventBus.getDefault().post(new Event.toBatchSetPhoneSwitch(device, 1, isOpenSafeCode));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Safe-code failures show a toast, while hide failures are silently ignored.
                Toaster.show("设置失败,请稍后重试");
            }
        });

    }


}
