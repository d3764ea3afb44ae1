/*
 * Loads the data for the transfer-target picker and sends it to the view. loadGroupDevices
 * requests groups and phones in one call and places each phone under every group whose
 * DeviceOrderIDs contain its order id. Only phones that pass the eligibility filter are placed,
 * and each group's DeviceCount is rewritten to match. loadExpandServices fetches one device's
 * extended services, keeps the bought ones of certain ServerType values, and passes needDismiss
 * back to the view unchanged. Both requests report failure to the view as an empty or null result,
 * so the dialog still gets an answer.
 */
package com.almenia.android.ui.function.transfer;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.log.MLog;
import com.almenia.android.PreManager;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import com.almenia.data.bean.resp.GetUserExpandServicesRespInfo;
import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.UserDeviceExtendedService;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;
import com.almenia.data.model.DeviceHelp;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class ChoiceTransferPresenter extends ChoiceTransferContract.Presenter {
    private static final String TAG = "ChoiceTransferPresenter";


    /**
     * 扩展服务查询页大小。
     */
    private static final int EXPAND_SERVICES_PAGE_SIZE = 100;
    @Override
    public void init() {
        loadGroupDevices();
    }

    /**
     * 拉取分组 + 设备列表，并组装为 {@link NewGroupManagerListBean} 交给 View。
     * <p>分组信息从 {@code GroupDevices}（带 DeviceOrderIDs）取，设备明细从 {@code UserPhones} 取，
     * 再按分组的 DeviceOrderIDs 把可转移的设备归到各分组下，并统计 DeviceCount。</p>
     */
    private void loadGroupDevices() {
        mHttpTask.startTask(HttpManager.getInstance().getDeviceGroupPhoneAll(0, -1),
                new Consumer<YunPhoneListResponse>() {
                    @Override
                    public void accept(YunPhoneListResponse res) {
                        // The response can arrive after the view has detached, and then it is
                        // dropped.
                        if (mView == null) {
                            return;
                        }
                        List<NewGroupManagerListBean> groupList = new ArrayList<>();
                        List<UserMobileDevice> phones = res == null || res.UserPhones == null
                                ? new ArrayList<>() : res.UserPhones;
                        List<GroupInoAggData> groups = res == null || res.GroupDevices == null
                                ? new ArrayList<>() : res.GroupDevices;
                        for (GroupInoAggData g : groups) {
                            // Groups without a DeviceOrderIDs list are left out entirely rather
                            // than shown empty.
                            if (g == null || g.DeviceOrderIDs == null) {
                                continue;
                            }
                            NewGroupManagerListBean wrapper = new NewGroupManagerListBean();
                            wrapper.groupInfo = g;
                            // DeviceCount is reset on the response object itself, so it ends up
                            // counting only eligible phones, not all phones in the group.
                            wrapper.groupInfo.DeviceCount = 0;
                            wrapper.userMobileDeviceList = new ArrayList<>();
                            for (UserMobileDevice p : phones) {
                                if (p == null || p.MobileDeviceInfo == null) {
                                    continue;
                                }
                                // The outer id takes precedence here, with the inner id as
                                // fallback. Outer 0 and inner 42 gives 42.
                                long orderId = p.DeviceOrderID > 0 ? p.DeviceOrderID
                                        : p.MobileDeviceInfo.DeviceOrderID;
                                if (containsOrderId(g, orderId)) {
                                    // Every phone in the group is logged before filtering.
                                    // Eligible means not hidden, HealthState equal to 1, GetType
                                    // not 4, not in a job, no VPN config, and ExpireTime greater
                                    // than the configured hours times 3600. For example, 24 hours
                                    // needs more than 86400 seconds.
                                    MLog.d(TAG,"可转移的云机列表："
                                            +p.ModelName+"_"+p.MobileDeviceInfo.MobileName
                                            + " 健康状态:"+ p.MobileDeviceInfo.HealthState
                                            + " 工作状态："+p.MobileDeviceInfo.JobState
                                            + " getType="+p.GetType
                                            + " 剩余时长（秒）："+p.ExpireTime);
                                    //可转移：未隐藏、健康状态正常、GetType 不为 4、非工作中、
                                    //剩余时长大于交易配置剩余时长（小时）、未绑定 VPN 配置（UserVpnConfigID<=0）
                                    if (!p.IsHide
                                            && p.MobileDeviceInfo.HealthState == 1 //正常健康状态
                                            && p.GetType != 4
                                            && !DeviceHelp.isJob(p.MobileDeviceInfo)
                                            && p.ExpireTime > PreManager.getInstance().getTradeConfigRemainingHour()*3600 //剩余时长
                                            && p.UserVpnConfigID <= 0
                                    ) {
                                        // 订单号统一写入 MobileDeviceInfo.DeviceOrderID。
                                        p.MobileDeviceInfo.DeviceOrderID = orderId;
                                        // The resolved id is written back into MobileDeviceInfo,
                                        // so the dialog's orderIdOf, which prefers the inner
                                        // field, reads the same id used here.
                                        wrapper.userMobileDeviceList.add(p);
                                        wrapper.groupInfo.DeviceCount++;
                                    }
                                }
                            }
                            // A group is added even when no phone qualified, so the dialog may
                            // show headers with zero devices.
                            groupList.add(wrapper);
                        }
                        mView.setGroupList(groupList);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) {
                        MLog.e(TAG, t.toString());
                        if (mView != null) {
                            // An empty list makes the dialog show its "no available cloud phone"
                            // toast.
                            mView.setGroupList(new ArrayList<>());
                        }
                    }
                });
    }

    private static boolean containsOrderId(GroupInoAggData g, long orderId) {
        // An order id of 0 or less never matches, so a phone without a positive id in either field
        // is never listed.
        if (orderId <= 0 || g.DeviceOrderIDs == null) {
            return false;
        }
        for (Long id : g.DeviceOrderIDs) {
            // id is unboxed before the comparison, so values are compared, not Long references.
            if (id != null && id == orderId) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void loadExpandServices(long deviceOrderId,boolean needDismiss) {
        // For a non-positive id the list stays null and is passed as null to the request.
        List<Long> orderIds = null;
        if (deviceOrderId > 0) {
            orderIds = new ArrayList<>(1);
            orderIds.add(deviceOrderId);
        }
        mHttpTask.startTask(HttpManager.getInstance().getUserExpandServices(
                        1, orderIds, 0, EXPAND_SERVICES_PAGE_SIZE),
                new Consumer<GetUserExpandServicesRespInfo>() {
                    @Override
                    public void accept(GetUserExpandServicesRespInfo res) {
                        if (mView == null) {
                            return;
                        }
                        // 只保留已购买且 ServerType 为 2/10/11/13 的扩展服务
                        List<UserDeviceExtendedService> services = new ArrayList<>();
                        // A service is kept only when its wrapper, DeviceExpandService and
                        // ServerData are all present, IsBuy is 1, and ServerType is one of 2, 10,
                        // 11 or 13.
                        if (res != null && res.UserDeviceExpandServices != null && res.UserDeviceExpandServices.size() > 0) {
                            for (UserDeviceExtendedService s : res.UserDeviceExpandServices) {
                                if (s == null || s.DeviceExpandService == null || s.ServerData == null) {
                                    continue;
                                }
                                DeviceExtServiceInfo expand = s.DeviceExpandService;
                                if (expand.IsBuy != 1) {
                                    continue;
                                }
                                int serverType = expand.ServerType;
                                if (serverType != 2
                                        && serverType != 10
                                        && serverType != 11
                                        && serverType != 13) {
                                    continue;
                                }
                                services.add(s);
                            }
                        }
                        mView.setExtraData(services,needDismiss);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {
                        MLog.e(TAG, t.toString());
                        if (mView != null) {
                            // null tells the view the load failed, and the view passes an empty
                            // list to its listener.
                            mView.setExtraData(null,needDismiss);
                        }
                    }
                });
    }
}
