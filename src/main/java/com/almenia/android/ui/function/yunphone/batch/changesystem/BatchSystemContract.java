/*
 * Contract between the batch system-change screen and its presenter. The presenter holds the
 * selected devices and commits an image series; the view shows the title and image list, and
 * closes itself.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.ArrayList;

public interface BatchSystemContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract ArrayList<MobileDevice> getSelectDeviceList();
        public abstract void init(Bundle bundle);
        public abstract void toCommit(long imageSeries);
    }

    public interface View extends BaseView2 {
        void setBatchTitle(int size);
        void setList(ArrayList<DeviceSystemImageListBean> systemList);
        void toFinish();
    }


}
