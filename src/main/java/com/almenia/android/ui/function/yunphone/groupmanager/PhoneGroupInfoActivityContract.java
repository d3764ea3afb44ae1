/*
 * MVP contract for the group detail screen: the view shows the group's devices, replaces one row,
 * shows the selected count or opens the move screen with the chosen ids, and the presenter loads a
 * group's devices and handles row taps, refresh, select all and move requests.
 */
package com.almenia.android.ui.function.yunphone.groupmanager;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

public interface PhoneGroupInfoActivityContract {
    interface View extends com.lib.base.mvp.view.BaseView2 {
        void showGroupList(List<UserMobileDevice> userMobileDeviceList, boolean isNewInstance);

        /**
         * postion is the adapter index of the row to replace with the given device.
         */
        void toRefreshList(int postion, UserMobileDevice userMobileDevice);

        void toOtherGroupActivity(List<Long> ids, GroupInfo fromGroupInfo);

        void toSetSelectCount(int selectCount);
    }

    abstract class Presenter extends BasePresenter<PhoneGroupInfoActivityContract.View> {
        public abstract void getGroupInfoList(GroupInfo groupInfo);

        public abstract void onItemClick(int position);

        public abstract void toRefresh();

        public abstract void toMoveOtherGroup();

        public abstract void toSelectAll();
    }
}
