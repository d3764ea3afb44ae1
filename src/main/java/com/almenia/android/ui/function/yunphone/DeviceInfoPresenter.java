/*
 * Presenter for a device details screen. `init` stores the device and derives `isHW`. It then
 * requests the device's extension services and builds two lists of function entries, ids 1 to 12,
 * each with an icon and a text resource. Both lists and the device go to the view. With a device,
 * most entries are gated by PreManager feature codes for its ModelID, and also by channel name,
 * flavor and GetType. Without one, entries use only flavor, channel and `isHW` checks. The other
 * methods each start one HTTP task through `mHttpTask` and forward the result to `mView`.
 * `toMsgSyn` reads the device stored by `init`, so `init` must run first.
 */
package com.almenia.android.ui.function.yunphone;

import android.util.Log;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.RichBannerListBean;
import com.almenia.data.bean.resp.GetAuthorizationInfoRespInfo;
import com.almenia.data.bean.resp.GetUserDeviceResponse;
import com.almenia.data.bean.resp.GetUserExpandServicesReqRespInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
public class DeviceInfoPresenter extends DeviceInfoContract.Presenter {

    /**
     * Set by init, possibly to null, and read later by toMsgSyn.
     */
    private UserMobileDevice device;
    /**
     * Derived in init only when the device and its MobileDeviceInfo are both non-null; read by the
     * VPN condition of the no-device branch.
     */
    private boolean isHW = false;

    /**
     * Expanded state of the extension-service section; starts collapsed.
     */
    private boolean isOpen = false;

    @Override
    public void clickOpenExpandSevice() {
        // Toggles first and then pushes, so the first click after creation sends true to the view.
        isOpen = !isOpen;
        mView.setExpandServiceOpen(isOpen);
    }

    @Override
    public void collectData(String name) {
        // Hands the name straight to the statistics singleton; no presenter state changes.
        StatisticsManager.getInstance().toCollectUserData(name);
    }

    @Override
    public void getAInfo(long deviceID) {
        mHttpTask.startTask(HttpManager.getInstance().GetAuthorizationInfo(deviceID),new Consumer<GetAuthorizationInfoRespInfo>() {


            @Override
            public void accept(GetAuthorizationInfoRespInfo baseWrapperResInfo) throws Exception {
                // A response that is null or has a null AuthorizationInfo is dropped without
                // telling the view.
                if(baseWrapperResInfo== null || baseWrapperResInfo.AuthorizationInfo==null) return;
                mView.toAcInfo(baseWrapperResInfo.AuthorizationInfo);

            }
        }, new Consumer<Throwable>() {
            // Errors are swallowed, so the view only hears about a usable result.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void init(UserMobileDevice device) {
        // Stored even when null, so toMsgSyn always uses whatever the latest init call supplied.
        this.device = device;
        if(device!=null) {
            MobileDevice mobileDevice = device.MobileDeviceInfo;
            if (mobileDevice != null) {
                // Example: ModelID 11 with DeviceSource 0 gives true, and ModelID 3 with
                // DeviceSource 1 also gives true. When device or MobileDeviceInfo is null, the
                // field keeps its previous value.
                isHW = mobileDevice.DeviceSource == 1 || device.ModelID == 11L || device.ModelID == 12L;
            }
        }

        if(device!=null){
            // Extension services are looked up by DeviceOrderID. Without a device the request is
            // skipped, so setExpandService is never reached from here.
            mHttpTask.startTask(HttpManager.getInstance().GetDeviceExpandServices(device.DeviceOrderID), new Consumer<GetUserExpandServicesReqRespInfo>() {
                @Override
                public void accept(GetUserExpandServicesReqRespInfo info) throws Exception {
                    new StringBuilder().append("返回成功数据：").append(JsonUtil.toJson(info));
                    // The services list is passed to the view as received; on failure only a log
                    // line is written.
                    mView.setExpandService(info.UserDeviceExpandServices);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Log.e("GetUserExpandServices","返回失败数据："+throwable.getMessage());
                }
            });
        }

        // The bean variable is reassigned before every add, so each list entry is a distinct
        // object; this first instance is replaced before anything is added.
        List<RichBannerListBean> functionList = new ArrayList<>();
        RichBannerListBean bean = new RichBannerListBean();
        if(device!=null) {
            /**文件上传*/
            if (FlavorUtils.isNortaren()) {//云算力
                // Upload (id 1) needs feature code 100201 for the ModelID; both flavor branches
                // apply the identical check.
                if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100201")) {
                    bean = new RichBannerListBean();
                    bean.id = 1;
                    bean.imgRes = R.drawable.icon_new_device_info_file_upload;
                    bean.text = R.string.upload_file;
                    functionList.add(bean);
                }
            } else {
                if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100201")) {
                    bean = new RichBannerListBean();
                    bean.id = 1;
                    bean.imgRes = R.drawable.icon_new_device_info_file_upload;
                    bean.text = R.string.upload_file;
                    functionList.add(bean);
                }
            }
            /**vpn 的IP设置*/
            if (!FlavorUtils.isNortaren()) {
                // VPN entry (id 2) is skipped on the Nortaren flavor. It also needs code 100202
                // for the ModelID, openCode(1007), and a channel other than vivo
                // (case-insensitive).
                if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100202") && PreManager.getInstance().openCode(1007) && !ReqCfg.ChannelName.equalsIgnoreCase("vivo")) {
                    bean = new RichBannerListBean();
                    bean.id = 2;
                    bean.imgRes = R.drawable.icon_new_device_info_vpn;
                    bean.text = R.string.vpn_list_set;
                    functionList.add(bean);
                }
            }
            // If anything in this block throws, the view is asked to restart the app and list
            // building carries on; entries added before the throw stay in the list.
            try {
                /**按键宏*/
                if (!ReqCfg.ChannelName.equalsIgnoreCase("oppo") && !ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
                    if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100203")) {
                        bean = new RichBannerListBean();
                        bean.id = 3;
                        bean.imgRes = R.drawable.icon_new_device_info_key_new;
                        bean.text = R.string.key_new;
                        functionList.add(bean);
                    }

                    /**app权限*/
                    if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100204")) {
                        bean = new RichBannerListBean();
                        bean.id = 4;
                        bean.imgRes = R.drawable.icon_new_device_info_permission;
                        bean.text = R.string.app_permission;
                        functionList.add(bean);
                    }
                }
            }catch (Exception e){
                mView.restartApp();
                e.printStackTrace();
            }


            /**AC授权登录*/
            if (device.GetType != 4) {
                if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100205")) {
                    bean = new RichBannerListBean();
                    bean.id = 5;
                    bean.imgRes = R.drawable.icon_new_device_info_ac;
                    bean.text = R.string.authorization_manager;
                    functionList.add(bean);
                }
            }

            if (!FlavorUtils.isNortaren()) {
                /**消息同步*/
                if(PreManager.getInstance().getModelIdFunction(device.ModelID,"100206")){
                    bean = new RichBannerListBean();
                    bean.id = 6;
                    bean.imgRes = R.drawable.icon_new_device_info_msg_syn;
                    bean.text = R.string.msg_syn;
                    functionList.add(bean);
                }
            }

            /**root*/
            if (!ReqCfg.ChannelName.equalsIgnoreCase("oppo") && !ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
                // Root (id 7) uses the same channel exclusion as ids 3 and 4, plus code 100207.
                if (PreManager.getInstance().getModelIdFunction(device.ModelID, "100207")) {
                    bean = new RichBannerListBean();
                    bean.id = 7;
                    bean.imgRes = R.drawable.icon_new_device_info_root;
                    bean.text = R.string.root_;
                    functionList.add(bean);
                }
            }


            /**设备克隆*/
            bean = new RichBannerListBean();
            // Clone (id 12) has no condition and, when a device is present, is the last entry of
            // the first list.
            bean.id = 12;
            bean.imgRes = R.drawable.icon_new_device_info_clone;
            bean.text = R.string.clone_devices;
            functionList.add(bean);

            // The first list is delivered before the second is built, so the view gets
            // setFunctionList, then setFunctionList2, then setInfo.
            mView.setFunctionList(functionList);
            // The second list always starts with restart (8), reset (9) and change device (10), in
            // that order; 8 and 9 share one icon.
            List<RichBannerListBean> functionList2 = new ArrayList<>();
            /**重启设备*/
            bean = new RichBannerListBean();
            bean.id = 8;
            bean.imgRes = R.drawable.icon_new_device_info_restart;
            bean.text = R.string.restart_phone;
            functionList2.add(bean);
            /**重置设备*/
            bean = new RichBannerListBean();
            bean.id = 9;
            bean.imgRes = R.drawable.icon_new_device_info_restart;
            bean.text = R.string.resetset;
            functionList2.add(bean);
            bean = new RichBannerListBean();
            bean.id = 10;
            bean.imgRes = R.drawable.icon_new_device_info_change_device;
            bean.text = R.string.change_device;
            functionList2.add(bean);
            /**切换系统*/

            if (!FlavorUtils.isNortaren()) {
                // System switch (id 11) is added only when DeviceSystemInfo exists with a
                // non-empty DeviceSystemImageList, and never on the Nortaren flavor.
                if (device.DeviceSystemInfo == null || Util.isCollectionEmpty(device.DeviceSystemInfo.DeviceSystemImageList)) {

                } else {
                    bean = new RichBannerListBean();
                    bean.id = 11;
                    bean.imgRes = R.drawable.icon_new_device_info_change_system;
                    bean.text = R.string.two_system;
                    functionList2.add(bean);
                }
            }


            mView.setFunctionList2(functionList2);
            mView.setInfo(this.device);
        }else {
            // Without a device, upload (id 1) is added in both flavors with no feature-code check.
            if (FlavorUtils.isNortaren()) {//云算力
                /**文件上传*/
                bean = new RichBannerListBean();
                bean.id = 1;
                bean.imgRes = R.drawable.icon_new_device_info_file_upload;
                bean.text = R.string.upload_file;
                functionList.add(bean);

            }else {

                /**文件上传*/
                bean = new RichBannerListBean();
                bean.id = 1;
                bean.imgRes = R.drawable.icon_new_device_info_file_upload;
                bean.text = R.string.upload_file;
                functionList.add(bean);
            }
            /**vpn 的IP设置*/
            if (!FlavorUtils.isNortaren() && !isHW && PreManager.getInstance().openCode(1007) && !ReqCfg.ChannelName.equalsIgnoreCase("vivo")) {
                bean = new RichBannerListBean();
                bean.id = 2;
                bean.imgRes = R.drawable.icon_new_device_info_vpn;
                bean.text = R.string.vpn_list_set;
                functionList.add(bean);
            }
            // Same restart-on-exception handling as above; here ids 3 and 4 depend on the channel
            // alone.
            try {
                /**按键宏*/
                if (!ReqCfg.ChannelName.equalsIgnoreCase("oppo") && !ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
                    bean = new RichBannerListBean();
                    bean.id = 3;
                    bean.imgRes = R.drawable.icon_new_device_info_key_new;
                    bean.text = R.string.key_new;
                    functionList.add(bean);

                    /**app权限*/
                    bean = new RichBannerListBean();
                    bean.id = 4;
                    bean.imgRes = R.drawable.icon_new_device_info_permission;
                    bean.text = R.string.app_permission;
                    functionList.add(bean);
                }
            }catch (Exception e){
                mView.restartApp();
                e.printStackTrace();
            }


            /**AC授权登录*/
            if (device == null || device.GetType != 4) {
                // device is null in this branch, so id 5 is always added.
                bean = new RichBannerListBean();
                bean.id = 5;
                bean.imgRes = R.drawable.icon_new_device_info_ac;
                bean.text = R.string.authorization_manager;
                functionList.add(bean);
            }

            //消息同步
            if (!FlavorUtils.isNortaren()) {
                // With no device, message sync is always offered when FlavorUtils.isNortaren is
                // false.
                if (device == null || ((device.ModelID == 3 || device.ModelID == 9) && device.GetType !=4)) {
                    bean = new RichBannerListBean();
                    bean.id = 6;
                    bean.imgRes = R.drawable.icon_new_device_info_msg_syn;
                    bean.text = R.string.msg_syn;
                    functionList.add(bean);
                }
            }

            /**root*/
            if (!ReqCfg.ChannelName.equalsIgnoreCase("oppo") && !ReqCfg.ChannelName.equalsIgnoreCase("huawei")) {
                // Root (id 7) is limited only by the oppo and huawei exclusion here.
                bean = new RichBannerListBean();
                bean.id = 7;
                bean.imgRes = R.drawable.icon_new_device_info_root;
                bean.text = R.string.root_;
                functionList.add(bean);
            }


            mView.setFunctionList(functionList);
            List<RichBannerListBean> functionList2 = new ArrayList<>();
            /**重启设备*/
            bean = new RichBannerListBean();
            bean.id = 8;
            bean.imgRes = R.drawable.icon_new_device_info_restart;
            bean.text = R.string.restart_phone;
            functionList2.add(bean);
            /**重置设备*/
            bean = new RichBannerListBean();
            bean.id = 9;
            bean.imgRes = R.drawable.icon_new_device_info_restart;
            bean.text = R.string.resetset;
            functionList2.add(bean);
            bean = new RichBannerListBean();
            bean.id = 10;
            bean.imgRes = R.drawable.icon_new_device_info_change_device;
            bean.text = R.string.change_device;
            functionList2.add(bean);
            /**切换系统*/

            if (!FlavorUtils.isNortaren()) {
                // Device is null in this branch, so the system-switch entry is always added when
                // FlavorUtils.isNortaren is false.
                if (device != null && (device.DeviceSystemInfo == null || Util.isCollectionEmpty(device.DeviceSystemInfo.DeviceSystemImageList))) {

                } else {
                    bean = new RichBannerListBean();
                    bean.id = 11;
                    bean.imgRes = R.drawable.icon_new_device_info_change_system;
                    bean.text = R.string.two_system;
                    functionList2.add(bean);
                }
            }

            /**设备克隆*/
            bean = new RichBannerListBean();
            // Without a device, clone (id 12) goes last in the second list instead of the first.
            bean.id = 12;
            bean.imgRes = R.drawable.icon_new_device_info_clone;
            bean.text = R.string.clone_devices;
            functionList2.add(bean);

            mView.setFunctionList2(functionList2);
            // setInfo receives null here, after both lists, in the same call order as with a
            // device.
            mView.setInfo(this.device);

        }
    }

    @Override
    public void toMsgSyn() {
        // Only IsPushMsgSwitch from the LoginInit response is used, paired with the device stored
        // by init. A null response and any error are ignored.
        mHttpTask.startTask(HttpManager.getInstance().LoginInit(), new Consumer<LoginInitResInfo>() {

            @Override
            public void accept(LoginInitResInfo baseWrapperResInfo) throws Exception {
                if(baseWrapperResInfo!=null) {
                    mView.setMsgSyn(baseWrapperResInfo.IsPushMsgSwitch,device);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toVPNSet(long deviceId) {
        List<Long> ids = new ArrayList<>();
        ids.add(deviceId);
        // The single id is wrapped in a list for the batch lookup. Only the first UserPhones entry
        // reaches the view; a null or empty list leads to no view call.
        mHttpTask.startTask(HttpManager.getInstance().GetUserDevice(ids), new Consumer<GetUserDeviceResponse>() {
            @Override
            public void accept(GetUserDeviceResponse userInfoResponse) throws Exception {
                UserMobileDevice userMobileDevice = null;
                if(userInfoResponse!=null && userInfoResponse.UserPhones!=null && userInfoResponse.UserPhones.size()>0){
                    userMobileDevice = userInfoResponse.UserPhones.get(0);
                    mView.toVPNSet(userMobileDevice);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Unlike the success path, every failure is reported to the view through
                // toVPNSetError.
                throwable.printStackTrace();
                mView.toVPNSetError();
            }
        });
    }
}
