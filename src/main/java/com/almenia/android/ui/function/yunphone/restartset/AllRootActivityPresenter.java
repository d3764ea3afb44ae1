/*
 * Loads every device group with its devices, tracks which device order IDs the user has picked,
 * and sends one batch on/off request for the picked devices. init reads the mode from the bundle
 * and should run before getGroupList, because the mode decides which devices are kept and which
 * request openSelectRoot and closeSelectRoot send. getGroupList rebuilds list and empties
 * selectIds. The toggle methods then add or remove IDs in selectIds and push the set, its size and
 * the changed rows to the view. On a non-null reply, the open and close actions post a refresh
 * event and ask the view to finish with the current mode.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

public class AllRootActivityPresenter extends AllRootActivityContract.Presenter {
    /**
     * One bean per group, in server order. The group and child positions passed in by the view
     * index straight into this list, so it must stay in step with what the view shows.
     */
    private List<NewGroupManagerListBean> list = new ArrayList<>();
    /**
     * True until the first successful load. It is passed to setGroupList so the view can tell the
     * first fill apart from later ones.
     */
    private boolean isFirst = true;
    /**
     * Flips on every setGroupAllSelect call. Reloading the list does not reset it, and per-group
     * toggles do not change it.
     */
    private boolean isGroupSelectAll = false;

    /**
     * This private field is never reassigned in the class, so the view always receives -1 from
     * setGroupList.
     */
    private int allDeviceCount = -1;
    /**
     * Selected device order IDs. Because it is a set, a device that appears in two groups, or is
     * selected twice, is counted once in the size shown to the user.
     */
    private Set<Long> selectIds = new HashSet<>();

    /**
     * Mode that steers filtering, request choice and the adapters' status icons. It is 9 until
     * init overwrites it, and the switches here handle 9, 10, 11 and 13.
     */
    private int type = 9;



    /**
     * The wait view is dismissed in both the success and the error consumer. On error nothing else
     * happens, so list, selection and the view keep their previous contents.
     */
    @Override
    public void getGroupList() {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0L, -1L), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(@NonNull YunPhoneListResponse yunPhoneListResponse) throws Exception {
                mView.dismissWait();
                if (yunPhoneListResponse != null) {
                    List<GroupInoAggData> groupDevices = yunPhoneListResponse.GroupDevices;
                    list.clear();

                    if (groupDevices != null) {
                        for (GroupInoAggData deviceGroupAgg : groupDevices) {
                            NewGroupManagerListBean listBean = new NewGroupManagerListBean();
                            listBean.groupInfo = deviceGroupAgg;
                            // The server's count is overwritten with 0 and rebuilt below, so it
                            // equals the number of devices actually attached to this bean after
                            // filtering.
                            listBean.groupInfo.DeviceCount = 0;
                            listBean.userMobileDeviceList = new ArrayList<>();
                            // A group missing either ID list still gets added, with an empty
                            // device list and a count of 0.
                            if (deviceGroupAgg.MobileDeviceIDs != null && deviceGroupAgg.DeviceOrderIDs != null) {
                                List<UserMobileDevice> userMobileDevices = yunPhoneListResponse.UserPhones;


                                if (userMobileDevices != null) {
                                    // Every user device is checked against every ID of the group.
                                    // A device listed in several groups is therefore attached to
                                    // each of them and counted in each.
                                    for (UserMobileDevice userMobileDevice : userMobileDevices) {
                                        MobileDevice info = userMobileDevice.MobileDeviceInfo;
                                        if (info == null) {
                                            continue;
                                        }
                                        // Copies the outer order ID onto the nested info. The
                                        // match below and every later selection read
                                        // MobileDeviceInfo.DeviceOrderID, so they all use this
                                        // value.
                                        info.DeviceOrderID = userMobileDevice.DeviceOrderID;
                                        // This job-state bookkeeping sits inside the group loop,
                                        // so it runs once per device for each group that has both
                                        // ID lists. JobState 0 with HealthState 5 updates the
                                        // record and replaces the loop variable with the returned
                                        // object. JobState 0 with HealthState 1 removes the saved
                                        // record. Any other pair saves the current JobState.
                                        if (info.JobState == 0 && info.HealthState == 5) {
                                            userMobileDevice = ErrorManager.getInstance().updateJobStateTime(userMobileDevice);
                                        } else {
                                            if (info.HealthState == 1 && info.JobState == 0) {
                                                //删除
                                                ErrorManager.getInstance().removeJobStateTime(userMobileDevice.DeviceOrderID);
                                            } else {
                                                ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.JobState);
                                            }
                                        }
                                        // IDs of zero or below never match.
                                        for (Long id : deviceGroupAgg.DeviceOrderIDs) {
                                            if (id > 0) {
                                                if (userMobileDevice.MobileDeviceInfo != null && userMobileDevice.MobileDeviceInfo.DeviceOrderID == id) {
                                                    // Outside mode 10, devices flagged IsHide are left
                                                    // out of both the group and its count; in mode 10
                                                    // every matching device is kept. Example: a group
                                                    // with IDs [5, 7] where device 7 is hidden counts 1
                                                    // in mode 9 and 2 in mode 10.
                                                    if (type != 10) {
                                                        if (!userMobileDevice.IsHide) {//没有反選隱藏設備
                                                            listBean.userMobileDeviceList.add(userMobileDevice);
                                                            listBean.groupInfo.DeviceCount++;
                                                        }
                                                    } else {
                                                        listBean.userMobileDeviceList.add(userMobileDevice);
                                                        listBean.groupInfo.DeviceCount++;
                                                    }
                                                }
                                            }


                                        }
                                    }
                                }

                            }


                            // Groups are appended to list, which is cleared when a response arrives.
                            list.add(listBean);
                        }
                        // Called once per load after all groups are processed, so the per-device
                        // changes above are saved in a single step.
                        ErrorManager.getInstance().saveJobStateTimeSp();
                    }
                    // The view's count is reset to 0 and selectIds is cleared with it.
                    selectIds.clear();
                    mView.setSelectCount(0);
                    // Only the first successful load passes true. Every later reload passes false.
                    if (isFirst) {
                        isFirst = false;
                        mView.setGroupList(list, allDeviceCount, true);
                    } else {
                        mView.setGroupList(list, allDeviceCount, false);
                    }


                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    /**
     * Toggles one device: an ID already in selectIds is removed, otherwise it is added. The
     * adapter's copy of the set is replaced before setItemData redraws the group row, so the
     * rebound children show the new state. Only that one row is redrawn.
     */
    @Override
    public void toChangeChildStatus(int groupPosition, int childPosition) {
        if (list != null && list.get(groupPosition) != null && list.get(groupPosition).userMobileDeviceList != null && list.get(groupPosition).userMobileDeviceList.get(childPosition) != null) {
            if (!selectIds.contains(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID)) {
                selectIds.add(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
            } else {
                selectIds.remove(list.get(groupPosition).userMobileDeviceList.get(childPosition).MobileDeviceInfo.DeviceOrderID);
            }
            mView.setSelectCount(selectIds.size());
            mView.setAdapterSelectIds(selectIds);
            mView.setItemData(groupPosition, list.get(groupPosition));
        }


    }

    /**
     * Flips the group's check state and adds or removes all of its devices' IDs. IDs are shared
     * across groups, so unticking one group also drops a device that sits in another ticked group,
     * while that other group's isSelect stays true. Example: device 7 in groups A and B, both
     * ticked; unticking A leaves B ticked but 7 unselected.
     */
    @Override
    public void toChangeGroupSelectStatus(int position) {
        //改变button的选中状态
        boolean state = !list.get(position).isSelect;
        list.get(position).isSelect = state;
        if (list.get(position).userMobileDeviceList != null) {
            if (state) {
                for (UserMobileDevice userMobileDevice : list.get(position).userMobileDeviceList) {
                    selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                }
            } else {
                for (UserMobileDevice userMobileDevice : list.get(position).userMobileDeviceList) {
                    selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                }
            }
        }
        mView.setSelectCount(selectIds.size());
        mView.setAdapterSelectIds(selectIds);
        mView.setItemData(position, list.get(position));
    }


    /**
     * Applies one state to every group whatever each group's own isSelect was. The first call
     * selects all, because isGroupSelectAll starts false. Afterwards the whole list is redrawn
     * rather than single rows.
     */
    @Override
    public void setGroupAllSelect() {

        boolean state = !isGroupSelectAll;
        this.isGroupSelectAll = state;

        if (list != null) {
            for (NewGroupManagerListBean newGroupManagerListBean : list) {
                newGroupManagerListBean.isSelect = state;
                if (newGroupManagerListBean.userMobileDeviceList != null) {

                    for (UserMobileDevice userMobileDevice : newGroupManagerListBean.userMobileDeviceList) {
                        if (state) {
                            selectIds.add(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                        } else {
                            selectIds.remove(userMobileDevice.MobileDeviceInfo.DeviceOrderID);
                        }
                    }

                }

            }
            mView.setAdapterSelectIds(selectIds);
            mView.setSelectCount(selectIds.size());
            mView.setGroupList(list, allDeviceCount, isFirst);
        }
    }

    /**
     * True as soon as at least one device ID is selected.
     */
    @Override
    public boolean isSelectPhone() {
        return selectIds != null && selectIds.size() > 0;
    }

    /**
     * In mode 9 the same IDs fill both MobileDevices and DeviceOrderIDs with RootStaus 1, and an
     * empty selection shows a toast without sending anything. Modes 10 and 11 send the request
     * even when the selection is empty.
     */
    @Override
    public void openSelectRoot() {
        switch (type) {
            case 9:
                CommandInfo commandInfo = new CommandInfo();
                commandInfo.MobileDevices = new ArrayList<>();
                commandInfo.DeviceOrderIDs = new ArrayList<>();
                commandInfo.RootStaus = 1;
                commandInfo.MobileDevices.addAll(selectIds);
                commandInfo.DeviceOrderIDs.addAll(selectIds);
                if (commandInfo.DeviceOrderIDs != null && commandInfo.DeviceOrderIDs.size() == 0) {
                    String tipMsg = BaseApplication.context().getResources().getString(R.string.please_choose_host);
                    Toaster.show(tipMsg);
                    return;
                }
                mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(19, commandInfo), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(@NonNull BaseWrapperResInfo baseQuickAdapter) throws Exception {
                        if (baseQuickAdapter != null) {
                            // The set is copied when the reply arrives, so the event carries the
                            // selection at that moment rather than the live set.
                            ArrayList<Long> tmp = new ArrayList<>(selectIds);
                            Event.post(new Event.toRefreshList(tmp, 3));
                            mView.toFinishActivity(type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
                // Recorded right after the request is started, without waiting for the reply. A
                // failure here is swallowed so it cannot stop the action.
                try {
                    collectData("Box_root_switch");
                } catch (Exception e) {
                    //view数据收集错误
                }
                break;
            case 10://打开隐藏模式
                // Open passes false here and true in mode 11. closeSelectRoot passes the opposite
                // flag in each of these modes.
                List<Long> hideMobileDevices = new ArrayList<>();
                hideMobileDevices.addAll(selectIds);
                mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(hideMobileDevices, false, 2), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(@NonNull BaseWrapperResInfo baseQuickAdapter) throws Exception {
                        if (baseQuickAdapter != null) {
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                            mView.toFinishActivity(type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
                break;
            case 13://打开预览
                doPreviewOperate(selectIds, true);
                break;
            case 11://打开安全码
                List<Long> securityDevices = new ArrayList<>();
                securityDevices.addAll(selectIds);
                mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(securityDevices, true, 1), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(@NonNull BaseWrapperResInfo baseQuickAdapter) throws Exception {
                        if (baseQuickAdapter != null) {
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                            mView.toFinishActivity(type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
                break;
        }
    }

    /**
     * Bundle.getInt returns 0 when "type" is absent, and 0 matches no case in either action
     * switch, so neither action would send anything.
     */
    @Override
    public void init(Bundle bundle) {
        this.type = bundle.getInt("type");
        mView.initType(type);
    }

    /**
     * Mirrors openSelectRoot: mode 9 sends RootStaus 0, and modes 10 and 11 invert the switch
     * flag. Statistics are recorded here for mode 10 instead of mode 9, and the empty-selection
     * toast again applies only to mode 9.
     */
    @Override
    public void closeSelectRoot() {
        switch (type) {
            case 9:
                CommandInfo commandInfo = new CommandInfo();
                commandInfo.MobileDevices = new ArrayList<>();
                commandInfo.DeviceOrderIDs = new ArrayList<>();
                commandInfo.RootStaus = 0;
                commandInfo.MobileDevices.addAll(selectIds);
                commandInfo.DeviceOrderIDs.addAll(selectIds);
                if (commandInfo.DeviceOrderIDs != null && commandInfo.DeviceOrderIDs.size() == 0) {
                    String tipMsg = BaseApplication.context().getResources().getString(R.string.please_choose_host);
                    Toaster.show(tipMsg);
                    return;
                }
                mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(19, commandInfo), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(@NonNull BaseWrapperResInfo baseQuickAdapter) throws Exception {
                        if (baseQuickAdapter != null) {
                            ArrayList<Long> tmp = new ArrayList<>(selectIds);
                            Event.post(new Event.toRefreshList(tmp, 3));
                            mView.toFinishActivity(type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });

                break;
            case 10://打开隐藏模式
                List<Long> hideMobileDevices = new ArrayList<>();
                hideMobileDevices.addAll(selectIds);
                mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(hideMobileDevices, true, 2), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(@NonNull BaseWrapperResInfo baseQuickAdapter) throws Exception {
                        if (baseQuickAdapter != null) {
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                            mView.toFinishActivity(type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
                //数据收集
                try {
                    collectData("Mine_secure_hide_switch");
                } catch (Exception e) {
                    //view数据收集错误
                }
                break;
            case 13://打开预览
                doPreviewOperate(selectIds, false);
                break;
            case 11://打开安全码
                List<Long> securityDevices = new ArrayList<>();
                securityDevices.addAll(selectIds);
                mHttpTask.startTask(HttpManager.getInstance().BatchSetPhoneSwitch(securityDevices, false, 1), new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(@NonNull BaseWrapperResInfo baseQuickAdapter) throws Exception {
                        if (baseQuickAdapter != null) {
                            EventBus.getDefault().post(new Event.RefreshMainDevice());
                            mView.toFinishActivity(type);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                    }
                });
                break;
        }
    }

    private void doPreviewOperate(Set<Long> selectIds, boolean open) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.addAll(selectIds);
    }

    @Override
    public void collectData(String firstName) {
        // Hands the event name to StatisticsManager. Both callers wrap this in try/catch, so a
        // failure here does not abort the action.
        StatisticsManager.getInstance().toCollectUserData(firstName);
    }
}
