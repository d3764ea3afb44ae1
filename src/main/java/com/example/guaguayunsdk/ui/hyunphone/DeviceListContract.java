/*
 * Defines the view and presenter pair for a device list screen: the presenter reacts to refresh,
 * item clicks, group changes, select-all and moves, and the view shows the list, updates one item,
 * shows the selected count and opens the other-group screen.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

public interface DeviceListContract {

    interface DeviceListView extends BaseView2 {
        void showGroupList(List<GuaGuaUserMobileDevice> list, boolean isToIn);

        void updateItem(int currentPage, GuaGuaUserMobileDevice guaGuaUserMobileDevice);

        void toSetSelectCount(int size);


        /**
         * Receives the IDs of the devices to move and the group they come from.
         */
        void toOtherGroupActivity(List<Long> list, GroupInfo groupInfo);


    }


    abstract class DeviceListPresenterBase extends BasePresenter<DeviceListView> {

        public abstract void toRefresh();

        public abstract void onItemClick(int position);

        public abstract void getGroupInfoList(GroupInfo group);

        public abstract void toMoveOtherGroup();

        public abstract void toSelectAll();


    }


}
