package com.almenia.android.ui.function.toolsbox;

import android.os.Bundle;

import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhoneParam;

/**
 * Keeps the device of the one-key new-phone screen and builds the extras of the info screen.
 */
public class OneKeyNewActivityPresenter extends OneKeyNewActivityContract.Presenter {
    private MobileDevice mobileDevice;
    private boolean isIncoming;
    private PhoneParam phoneParam;

    @Override
    public void init(MobileDevice mobileDevice, boolean isIncoming) {
        this.mobileDevice = mobileDevice;
        this.isIncoming = isIncoming;
    }

    @Override
    public MobileDevice getMobileDevice() {
        return mobileDevice;
    }

    /**
     * One key: the info screen opens for a new scheme (edit false) of this device, with the model
     * chosen in the store if there is one.
     */
    @Override
    public void toOneKeyNewInfo() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MobileDevice", mobileDevice);
        bundle.putBoolean("edit", false);
        bundle.putBoolean("isIncoming", isIncoming);
        if (phoneParam != null) {
            bundle.putParcelable("PhoneParam", phoneParam);
        }
        mView.toOneKeyNewInfoActivity(bundle);
    }

    @Deprecated
    @Override
    public void setPhoneParam(PhoneParam param) {
        this.phoneParam = param;
        mView.setSelectPhoneParam(param);
    }
}
