/*
 * Declares the MVP pair for the group dialog: the view receives group lists through
 * showDeviceGroup, and the presenter loads groups and records event IDs.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GroupInfo;

import java.util.List;

public interface YunPhoneGroupDialogContract {

    interface View extends com.lib.base.mvp.view.BaseView2 {

        void showDeviceGroup(List<GroupInfo> list);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 获取分组数据
         */
        public abstract void getGroupList();

        /**
         * 收集用户数据的方法
         */
        public abstract void collectData(String EventId);


    }
}
