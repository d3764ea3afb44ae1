/*
 * Lets the user choose devices for a batch job, with one tab per resolution model group, then
 * hands the chosen devices to the next screen. init reads the job type and the enabled models from
 * the bundle and PreManager, builds tabs sorted by GroupID, and loads the first tab. getGroupList
 * fetches all phones and rebuilds each group's list with only the devices that pass the filters,
 * and it records job-state times in ErrorManager along the way. The select methods keep selectIds,
 * selectBeanMap and selectAllBeanMap in step, all keyed by DeviceOrderID. toNext reads those maps
 * for type 12 or 14 and then finishes the screen.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;
import android.os.Handler;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.Util;
import com.almenia.android.PreManager;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.ModelInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import io.reactivex.functions.Consumer;

public class BatchResolutionSelectPresenter extends BatchResolutionSelectContract.Presenter{

    /**
     * GroupID of the tab whose devices are shown; getGroupList sets it, and the model filter and
     * toNext read it.
     */
    private long currentGroupID = 1L;
    /**
     * Comes from the bundle in init; 12 and 14 pick the toNext branch, and any other value only
     * finishes the screen.
     */
    private int type=0;

    private List<NewGroupManagerListBean> list = new ArrayList<>();

    private boolean isGroupSelectAll = false;//是否全选

    /**
     * The three selection collections share DeviceOrderID as key, and every select or deselect
     * path changes all three together.
     */
    private Set<Long> selectIds = new HashSet<>();//选中的id

    private HashMap<Long, MobileDevice> selectBeanMap = new HashMap<>();//选中的数据
    private HashMap<Long, UserMobileDevice> selectAllBeanMap = new HashMap<>();//选中的数据
    /**
     * Kept in PreManager's order; toNext scans it for the ModelInfo whose GroupID matches the
     * current tab.
     */
    private LinkedHashMap<Long, ModelInfo> tabMap = new LinkedHashMap<>();//分辨率设置模型ID

    /**
     * Sorted by ascending GroupID, so tab position n is the n-th smallest GroupID; two models with
     * the same GroupID collapse into the later one.
     */
    private SortedMap<Long, ModelInfo> tabTitleListMap = new TreeMap<>();//分辨率设置模型Title的List

    /**
     * On the first load from init, the tab is selected by the delayed runnable rather than by
     * getGroupList.
     */
    private boolean isFirst = true;//首次加载 不用设置ModelIDtype
    private Handler handler = new Handler();
    /**
     * Posted 800 ms after the tabs are built, so the first tab is marked once the view has them.
     */
    private Runnable runnable= new Runnable() {
        @Override
        public void run() {
            mView.setModelIDType(0);
        }
    };

    private int currentIndex = 0;

    @Override
    public void clicktab(int position) {
        currentIndex = position;
        // The tab position is turned into a GroupID before loading, because getGroupList works by
        // group, not by index.
        getGroupList(getModelInfoID(position, tabTitleListMap));
    }

    /**
     * Walks the values in key order with a 1-based counter, so position 2 returns the GroupID of
     * the third entry; a position past the end returns 0.
     */
    private long getModelInfoID(int position, Map<Long, ModelInfo> tabTitleListMap) {
        int postition2 = 0;
        long groupID = 0L;

        for (ModelInfo modelInfo : tabTitleListMap.values()) {
            postition2 ++;
            //比较跟当前点击的tab Position 是否一致  一致的话 返回该ID
            if (postition2 == position + 1) {
                groupID = modelInfo.GroupID;
                break;
            }
        }
        return groupID;
    }

    @Override
    public void getGroupList(long groupID) {
        mView.setSelectCount(0);
        this.currentGroupID = groupID;

        if (isFirst) {
            isFirst = false;
        }else {
            //选中对应的tab
            mView.setModelIDType(currentIndex);
        }


        mView.showWait();
        // Every request fetches all groups and phones, and the per-tab filtering happens locally
        // in the callback below.
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse response) throws Exception {
                mView.dismissWait();

                // Old rows and selections are dropped before the rebuild, so choices from another
                // tab never reach toNext.
                list.clear();
                selectIds.clear();
                selectBeanMap.clear();
                selectAllBeanMap.clear();
                isGroupSelectAll = false;

                if (response != null) {


                    if (response.GroupDevices != null) {
                        for (GroupInoAggData GroupDevice : response.GroupDevices) {
                            NewGroupManagerListBean beab = new NewGroupManagerListBean();
                            beab.groupInfo = GroupDevice;
                            // The server count is reset and then raised for each phone that passes
                            // the filters, so it shows only the listed devices.
                            beab.groupInfo.DeviceCount = 0;
                            beab.userMobileDeviceList = new ArrayList<>();
                            if (GroupDevice.DeviceOrderIDs != null) {
                                if (response.UserPhones != null) {
                                    // Each group scans every phone, so the error bookkeeping below
                                    // runs once per phone for each group that has order IDs.
                                    for (UserMobileDevice UserPhone : response.UserPhones) {
                                        //云机的时候  需要更新一下 操作时间

                                        MobileDevice MobileDeviceInfo = UserPhone.MobileDeviceInfo;
                                        // Phones without MobileDeviceInfo are skipped entirely,
                                        // including the job-state bookkeeping.
                                        if (MobileDeviceInfo == null) {
                                            continue;
                                        }
                                        // The phone's order ID is copied into the device so that
                                        // matching and selection keys both use it.
                                        MobileDeviceInfo.DeviceOrderID = UserPhone.DeviceOrderID;


                                        // JobState 0 with HealthState 5 refreshes the stored time,
                                        // HealthState 1 with JobState 0 clears it, and any other
                                        // mix saves the current JobState.
                                        if (MobileDeviceInfo.JobState == 0 && MobileDeviceInfo.HealthState ==5){
                                            //错误，需要更新 当前时间
                                            UserPhone = ErrorManager.getInstance().updateJobStateTime(UserPhone);
                                        }
                                        else{
                                            //正常
                                            if (MobileDeviceInfo.HealthState == 1 && MobileDeviceInfo.JobState == 0){
                                                ErrorManager.getInstance().removeJobStateTime(UserPhone.DeviceOrderID);
                                            }
                                            else{
                                                //错误，需要保存当前时间
                                                ErrorManager.getInstance().saveJobStateTime(UserPhone.DeviceOrderID,UserPhone.MobileDeviceInfo.JobState);
                                            }

                                        }

                                        for (Long orderID : GroupDevice.DeviceOrderIDs) {
                                            // Order ID 0 or below never matches, so those entries
                                            // are ignored.
                                            if (orderID > 0){
                                                if (UserPhone.MobileDeviceInfo != null) {
                                                    if (UserPhone.MobileDeviceInfo.DeviceOrderID == orderID) {
                                                        if (PreManager.getInstance().isGroupModelID(UserPhone.ModelID,currentGroupID)) {
                                                            // Only phones that are not hidden and have
                                                            // HealthState 1 are listed and counted.
                                                            if (!UserPhone.IsHide && UserPhone.MobileDeviceInfo.HealthState == 1) {
                                                                beab.userMobileDeviceList.add(UserPhone);
                                                                beab.groupInfo.DeviceCount += 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                            // A group is added even when no phone passed, and it then shows a
                            // DeviceCount of 0.
                            list.add(beab);
                        }
                        //保存云机任务状态时间
                        ErrorManager.getInstance().saveJobStateTimeSp();
                    }
                    // When the response is null, the cleared state stays and the view is not
                    // refreshed.
                    mView.setSelectCount(0);
                    mView.setGroupList(list);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the wait dialog goes away and the list and every selection are
                // dropped, so nothing from the previous tab carries over.
                mView.dismissWait();
                list.clear();
                selectIds.clear();
                selectBeanMap.clear();
                selectAllBeanMap.clear();
                isGroupSelectAll = false;
                mView.setAdapterSelectIds(selectIds);
                mView.setGroupList(list);
            }
        });

    }

    @Override
    public void init(Bundle bundle) {
        // A null bundle leaves the screen with no tabs and no request.
        if (bundle != null) {

            // A missing type defaults to 12, the resolution branch of toNext.
            type =bundle.getInt("type", 12);
            mView.setType(type);

            tabMap = PreManager.getInstance().getResolutionEnable();

            if (tabMap != null && tabMap.size() > 0) {
                for (Map.Entry<Long, ModelInfo> entry : tabMap.entrySet()) {
                    // Models with GroupID 0 get no tab.
                    if (entry.getValue().GroupID != 0L) {
                        tabTitleListMap.put(entry.getValue().GroupID, entry.getValue());
                    }
                }

                // When tabMap is null or empty this block is skipped, so the screen neither loads
                // nor finishes.
                if (tabTitleListMap.size() > 0) {
                    //设置标题
                    mView.initMagic(tabTitleListMap);

                    handler.postDelayed(runnable,800);

                    //默认选中第一个标签
                    long firstGroupID = tabTitleListMap.entrySet().iterator().next().getKey();
                    getGroupList(firstGroupID);
                }
                else{
                    //没数据 提示
                    mView.showToastPleaseSelect();
                    mView.toFinish();
                }

            }

        }
    }

    @Override
    public Set<Long> selectIds() {
        // Returns the live set, so changes made by the caller change the selection here too.
        return selectIds;
    }

    @Override
    public void setGroupAllSelect() {
        // Flips one flag for the whole list: the first call selects every listed device in every
        // group, and the next call deselects them all, whatever they were before.
        isGroupSelectAll = !isGroupSelectAll;
        if (list != null) {
            for (NewGroupManagerListBean beab : list) {
                beab.isSelect = isGroupSelectAll;
                if (beab.userMobileDeviceList != null) {
                    for (UserMobileDevice userMobileDevice : beab.userMobileDeviceList) {
                        if (isGroupSelectAll) {
                            selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice.MobileDeviceInfo);
                            selectAllBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice);
                        } else {
                            selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                            selectBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                            selectAllBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                        }
                    }
                }
            }
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            mView.setGroupList(list);
        }
    }

    @Override
    public void toChangeChildStatus(int groupPostion, int childPostion) {
        // The indices come from the view's expanded list and are expected to be in range.
        if (list != null && list.get(groupPostion) != null) {
            if (list.get(groupPostion).userMobileDeviceList != null) {
                if (list.get(groupPostion).userMobileDeviceList.get(childPostion) != null) {
                    // Toggles a single device: if its order ID is already selected it is removed
                    // from all three maps, otherwise it is added to them.
                    if (!selectIds.contains(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID)) {
                        selectIds.add(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID);
                        selectBeanMap.put(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID, list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo);
                        selectAllBeanMap.put(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID, list.get(groupPostion).userMobileDeviceList.get(childPostion));
                    } else {
                        selectIds.remove(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID);
                        selectBeanMap.remove(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID);
                        selectAllBeanMap.remove(list.get(groupPostion).userMobileDeviceList.get(childPostion).MobileDeviceInfo.DeviceOrderID);
                    }

                    mView.setSelectCount(selectIds.size());

                    mView.setAdapterSelectIds(selectIds);
                    // Only the touched group is redrawn, not the whole list.
                    mView.setItemData(groupPostion, this.list.get(groupPostion));
                }
            }
        }
    }

    @Override
    public void toChangeGroupSelectStatus(int postion) {
        // The group flag is flipped first, and its devices then follow the new flag, overriding
        // any individual choices inside the group.
        this.list.get(postion).isSelect = !this.list.get(postion).isSelect;

        if (this.list.get(postion).userMobileDeviceList != null) {
            if (this.list.get(postion).isSelect) {
                for (UserMobileDevice userMobileDevice : this.list.get(postion).userMobileDeviceList) {
                    selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice.MobileDeviceInfo);
                    selectAllBeanMap.put(userMobileDevice.MobileDeviceInfo.DeviceOrderID, userMobileDevice);

                }
            }
            else {

                for (UserMobileDevice userMobileDevice : this.list.get(postion).userMobileDeviceList) {
                    selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    selectBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                    // This removal uses both key and value, so the entry goes only if it still
                    // maps to this same device object.
                    selectAllBeanMap.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID,userMobileDevice);

                }
            }
        }

        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(postion, this.list.get(postion));
    }

    @Override
    public void toNext() {
        //区分任务类型 分辨率设置跳转
        if (type == 12) {
            // Built from selectBeanMap values, so the order is HashMap order, not display order.
            ArrayList<MobileDevice> list = new ArrayList<>();
            for (MobileDevice userMobile : selectBeanMap.values()) {
                list.add(userMobile);
            }
            long modelInfoID = 0L;

            // Picks the ID of the first model in tabMap whose GroupID equals the current tab; it
            // stays 0 when none matches.
            for (ModelInfo modelInfo : tabMap.values()) {
                //跟选中的标签ID对比 一致 的modelInfoID
                if (modelInfo.GroupID != currentGroupID) continue;
                modelInfoID = modelInfo.ID;
                break;
            }


            mView.toNextResolutionActivity(list, modelInfoID);
        }
        else if (type == 14){
            ArrayList<MobileDevice> list = new ArrayList<>();
            ArrayList<DeviceSystemImageListBean> DeviceSystemImageList = new ArrayList<>();
            boolean isOneList =true;
            // Each selected phone adds its device, and the image list is taken from the first
            // phone, in map order, that has a non-empty list; isOneList stops later ones.
            for (UserMobileDevice userMobile : selectAllBeanMap.values()) {
                if (userMobile != null && userMobile.MobileDeviceInfo != null) {

                    list.add(userMobile.MobileDeviceInfo);
                    if (isOneList
                            && !Util.isCollectionEmpty(userMobile.DeviceSystemInfo.DeviceSystemImageList)){
                        DeviceSystemImageList.addAll(userMobile.DeviceSystemInfo.DeviceSystemImageList);
                        isOneList = false;
                    }
                }
            }

            mView.toChangeSystemActivity(list,DeviceSystemImageList);
        }
        // Runs for every type, so unknown types just close the screen.
        mView.toFinish();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            // Clears the pending tab-select runnable so it cannot reach mView after teardown, and
            // the handler is nulled so this runs only once.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }
}
