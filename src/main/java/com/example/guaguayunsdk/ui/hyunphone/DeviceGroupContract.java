/*
 * Declares the presenter and view pair for a device-group screen. The abstract Presenter is typed
 * to View2 through BasePresenter, so a concrete presenter loads, moves, renames, deletes and
 * selects devices and groups. It reports results only through View2 callbacks, which render the
 * group list, device lists, progress counts and operation results.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface DeviceGroupContract {
    /**
     * Binding BasePresenter to View2 lets subclasses call the View2 methods below on their view;
     * every operation here is abstract, so a concrete presenter must supply all of them.
     */
    abstract class Presenter extends BasePresenter<View2> {
        public abstract void initData();

        public abstract void refreshList();

        public abstract void toGetDeviceGroupList();

        public abstract void moveDevices(List<GuaGuaUserMobileDevice> devices);

        public abstract void refreshGroups();

        public abstract void selectGroup(long groupId);

        public abstract void clearSelection();

        public abstract void deleteGroup(GroupInfo groupInfo);

        public abstract void renameDevice(GuaGuaUserMobileDevice device,String newName);

        public abstract String getSearchKey();

        public abstract void setSelectAll(boolean isAll);

        public abstract void removeDevice(GuaGuaUserMobileDevice device);
    }

    /**
     * Extends BaseView2, so an implementer also provides whatever that base interface declares,
     * alongside these rendering callbacks.
     */
    interface View2 extends BaseView2 {

        void showDeviceGroupList(List<GroupInfo> groupInfos,int selectIndex,GroupInfo refreshGroup);

        void showProgress(int current, int total);

        void showDevices(List<GuaGuaUserMobileDevice> devices);

        void showDevice(GuaGuaUserMobileDevice devices);

        void showSelectedDevices(List<String> selectedDeviceIds, int senderGroup);

        void showOperationResult(int type, int successCount, String msg);

        void showDeviceDetail(GuaGuaUserMobileDevice guaGuaUserMobileDevice);

        void showFilteredDevices(List<GuaGuaUserMobileDevice> devices);

        Context getContext2();
        void setLessCount(int lessCount);
    }
}
