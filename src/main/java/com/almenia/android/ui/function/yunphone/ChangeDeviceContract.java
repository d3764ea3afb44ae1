/*
 * Pairs the change-device dialog with its presenter. The presenter loads the device and its
 * remaining replacement count, toggles whether data is kept and submits the change, and the view
 * shows each result.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

public interface ChangeDeviceContract {
    interface View extends BaseView2 {
        //设置设备信息
        void setInfo(UserMobileDevice device);
        //打开更换设备结果状态框
        void showAction();
        //设置更换设备剩余次数
        void setRemainReplaceNum(int num);
        //设置保存或不保存数据状态
        void setSaveStatus(boolean isSave);
    }

    abstract class Presenter extends BasePresenter<View> {
        //初始化
        public abstract void init(UserMobileDevice device,boolean enableClickSaveData);
        //设置是否保存原数据
        public abstract void toSaveData();
        //申请更换设备
        public abstract void toChangeDevice();
    }
}
