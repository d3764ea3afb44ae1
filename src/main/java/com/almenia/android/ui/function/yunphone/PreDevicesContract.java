/*
 * Declares the contract between the device-list screen and its presenter. The presenter handles
 * search, paging, grouping, batch selection and the single-device actions. It calls back into the
 * view to render lists, counts, the bottom bars, dialogs and navigation. Batch actions pass the
 * selected devices to the view as lists.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.PreBottomItemBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public interface PreDevicesContract {

    /**
     * Callbacks the presenter uses to drive the list screen. Each receives fully prepared data and
     * leaves no decisions to the view.
     */
    interface View extends BaseView2 {

        void setSearch(boolean open);

        void showMsgRedPoint(boolean isShowIvMessageHasNew);

        /**
         * Both item lists are supplied together, and isTools indicates which mode the bar is in.
         */
        void setBottom(boolean isTools, List<PreBottomItemBean> functionDatas, List<PreBottomItemBean> batchDatas);

        void setBatchAction(boolean batchAction);

        /**
         * Hands over the presenter's selection set, which the view can pass on to the device
         * adapter.
         */
        void setSelectIds(HashSet<Long> selectId);

        void setSelectCount(boolean isSelected);

        /**
         * 根据一页个数判断是否需要简单分页
         */
        void setListCount(int i);

        /**
         * 一页个数不够的话不需要简单分页
         */
        void setLessCount(int i);

        /**
         * The page number and page size come with the rows, so the view can decide whether more
         * pages follow.
         */
        void addData(List<UserMobileDevice> listData, int page, int size);


        /**
         * 简单分页空页
         */
        void simpleLoadEnd();

        void loadComplete();

        void dismissRefreshLoad();

        void setBatchView(int currentBatch);

        void toRemove(Long id);

        void toCopyIDs(String ids);

        /**
         * Unlike the other batch callbacks, this one receives the UserMobileDevice records rather
         * than MobileDevice ones.
         */
        void toBatchRoot(ArrayList<UserMobileDevice> devices);

        void toBatchInstall(ArrayList<MobileDevice> devices);

        void toBatchStartApp(ArrayList<MobileDevice> devices);

        void toBatchCloseApp(ArrayList<MobileDevice> devices);

        void toBatchMoni(ArrayList<MobileDevice> devices);

        void toBatchPermission(ArrayList<MobileDevice> devices);

        void toRefreshItemPre(MobileDevice device);

        void toShowChooseSystemDlg(List<DeviceSystemImageListBean> deviceSystemImageListBeans);

        void showPreShowDlg(UserMobileDevice myCloud);

        void toSystemActivity();

        void showTwoSysNoticeDlg();

        /**
         * The int type selects between the two actions named in the method.
         */
        void toRestartOrResetEvent(UserMobileDevice myCloud, int type);

        /**
         * 显示设备信息弹窗
         */
        void showDeviceInfoDlg(UserMobileDevice myCloud, boolean isEdit);

        void toShowChangeNameDialog(UserMobileDevice myCloud, String inputName);

        void toBuyWeb(String virtualAddressUrl);

        void toWeb(String url, boolean refresh);

        void refreshGroupText();

        /**
         * Gives the group list together with an index, the current selection and a default flag.
         */
        void showDeviceGroupList(List<GroupInfo> list, int i, GroupInfo selectGroupInfo, boolean isDefault);

        void showVp(long id, GroupInfo selectGroupInfo);

        void showCloudRealDeviceExpiredDlg(long deviceId);

    }

    /**
     * The presenter side of the screen, built on BasePresenter typed to this View.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract boolean needSafe();

        public abstract void changeSearch(boolean b);

        public abstract void setKeyword(String s, boolean byClick);

        public abstract void changeBottomOpen();

        public abstract void changeBottomAction();

        public abstract void batchAllSelect();

        public abstract void batchUnAllSelect();

        public abstract void getSimpleNext();

        public abstract void clearSelectId();

        public abstract void toCommit(int action);

        public abstract void toBatchCopy();

        public abstract void setSelectCount();

        public abstract void batchRoot();

        public abstract void batchInstall();

        public abstract void batchStartApp();

        public abstract void batchCloseApp();

        public abstract void batchRestart();

        public abstract void batchReset();

        public abstract void batchMoni();

        public abstract void batchPermission();

        /**
         * Column count per row, kept in step with the adapter's own count.
         */
        public abstract void setCount(int count);

        public abstract void setSeparateFunctionPane(boolean enabled);

        public abstract void setFunctionColumns(int columns);

        public abstract void showSystemDlg();

        public abstract void toGetDeviceGroupListForSys();

        /**
         * Paging is by page number, both per group and for the whole list.
         */
        public abstract void toGetGroupYunPhoneList(GroupInfo groupInfo, int page);

        public abstract void toGetYunPhoneList(int page);

        /**
         * Returns a count synchronously instead of through a view callback.
         */
        public abstract int getAllDeviceCount();

        public abstract void toGetDeviceGroupList();

        public abstract void collectData(String equrid);

        /**
         * 刷新列表
         */
        public abstract void refreshList();

        public abstract void toRefresh(boolean isAnim);

        public abstract void toUpdate();

        /**
         * Cloud real-device renewal and restore are keyed by device id, matching
         * showCloudRealDeviceExpiredDlg.
         */
        public abstract void toRenewCloudRealDevice(long deviceId);

        public abstract void toRestoreCloudRealDevice(long deviceId);

        public abstract void toReset(UserMobileDevice data);

        public abstract void toRestart(UserMobileDevice data);

        public abstract void toRenew();

        public abstract void toChangeName(UserMobileDevice data, String inputName);

        public abstract void toBuy();

        public abstract void resetGroupInfo();

        public abstract void changeBottom(boolean mIsShowFunction);

        /**
         * 同步预览刷新间隔（秒）
         */
        public abstract void syncPreviewRefreshSeconds();

        /**
         * 更换系统
         */
        public abstract void toChangeSystem(long preDevice);
    }

}
