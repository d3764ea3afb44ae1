/*
 * MVP contract for choosing a transfer target. The presenter loads device groups and a device's
 * extended services, and the View receives both.
 */
package com.almenia.android.ui.function.transfer;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.UserDeviceExtendedService;

import java.util.List;

public interface ChoiceTransferContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        //查询扩展服务
        public abstract void loadExpandServices(long deviceId, boolean isOutside);
    }

    /**
     * isOutside is passed back unchanged so the view knows which request the data answers.
     */
    interface View extends BaseView2 {
        //设备列表
        void setGroupList(List<NewGroupManagerListBean> list);
        //设置扩展服务数据
        void setExtraData(List<UserDeviceExtendedService> list, boolean isOutside);
    }
}
