/*
 * Loads the installed apps and their permission state from the selected cloud phones, lets the
 * user pick apps, then sends one batch command that opens or closes permissions for the picked
 * packages on all of those phones. init reads the devices from the Bundle and sends one request
 * per device. Each response is merged into appInfos and the two permission sets, and the view gets
 * the list when the batch completes or when a 30-second timeout fires first. Selection lives in
 * selectApp, keyed by package name, and is shared by checkAll, invert, itemClick and toCommit. One
 * Handler carries both timeouts, and unsubscribe clears it and destroys both batch models.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.os.Bundle;
import android.os.Handler;

import com.base.cmd.connect.client.CmdClinetBatchSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAppPermissionInfo;
import com.base.cmd.data.req.CmdAppPermissionReqInfo;
import com.base.cmd.data.req.CmdAppReqInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.cmd.data.resp.CmdAppInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.MobileDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

public class AppSetPermissionFragmentPresenter extends AppSetPermissionFragmentContract.Presenter {
    /**
     * Filled once in init from the "selectDevices" list; toCommit loops over it again, so the
     * commit targets the same devices as the load.
     */
    private List<MobileDevice> list = new ArrayList<>();//选中云手机列表
    /**
     * Keyed by package name in order of first arrival. A package reported by two phones keeps its
     * first position, but put replaces its value with the later response.
     */
    private LinkedHashMap<String,CmdAppInfo> appInfos = new LinkedHashMap<>();//应用列表
    /**
     * A package counts as selected when its name is a key here; toCommit sends only the keys.
     */
    private HashMap<String,CmdAppInfo> selectApp = new HashMap<>();//选中应用列表
    private String keyword = "";//关键词
    /**
     * Neither set is ever cleared. If phones disagree about a package, it can end up in both sets,
     * and apps with no permissionNames go into neither.
     */
    private HashSet<String> noAllPermissionsSet = new HashSet<>();//没有授权全部权限的应用包名集合
    private HashSet<String> allPermissionsSet = new HashSet<>();//授权全部权限的应用包名集合
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter. All
     * delayed runnables below run there.
     */
    private Handler handler = new Handler();//超时任务
    /**
     * Commit timeout, posted for 60 s in toCommit. It posts the same finish event as
     * opOrCloseCallBack.comple, so listeners get the event even if the batch never completes.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new Event.PermissionSetFinish(""));
        }
    };
    /**
     * Load timeout, posted for 30 s in init. It destroys the load model so that later replies
     * stop, then renders whatever has arrived so far.
     */
    private Runnable getRunnable = new Runnable() {
        @Override
        public void run() {
            if(mCmdClinetGetAppInfosModel != null){
                mCmdClinetGetAppInfosModel.onDestory();
                mCmdClinetGetAppInfosCallBack = null;
            }
            if(mView != null){
                mView.setList(appInfos,keyword,noAllPermissionsSet,allPermissionsSet);
                mView.dismissWait();
            }
        }
    };
    private CmdClinetBatchSimpleModel mCmdClinetGetAppInfosModel;
    /**
     * response runs once per device reply and carries a JSON list of that device's apps. comple
     * runs when the batch finishes.
     */
    private CmdClinetBatchSimpleCallBack mCmdClinetGetAppInfosCallBack = new CmdClinetBatchSimpleCallBack() {
        @Override
        public void response(String id, String data) {
            // If the parse gives null or an empty list, the loop is skipped and this device adds
            // nothing.
            List<CmdAppInfo> cmdAppInfos = JsonUtil.parseToList(data, CmdAppInfo.class);
            if(cmdAppInfos != null && cmdAppInfos.size()>0){
                for (CmdAppInfo cmdAppInfo : cmdAppInfos) {
                    appInfos.put(cmdAppInfo.packageName, cmdAppInfo);
                    CmdAppPermissionInfo appPermissionInfo = cmdAppInfo.appPermissionInfo;
                    if(appPermissionInfo!=null && !Util.isCollectionEmpty(appPermissionInfo.permissionNames)){
                        // isOpen true puts the package in allPermissionsSet; otherwise it goes
                        // into noAllPermissionsSet.
                        if(cmdAppInfo.appPermissionInfo.isOpen){
                            allPermissionsSet.add(cmdAppInfo.packageName);
                        } else{
                            noAllPermissionsSet.add(cmdAppInfo.packageName);
                        }
                    }
                }
            }
        }

        // Errors are ignored, so a failed device simply contributes no apps.
        @Override public void error(String id, String msg) { }

        @Override
        public void comple() {
            if(handler != null){
                // Cancels the 30 s timeout so getRunnable does not render the list a second time.
                handler.removeCallbacks(getRunnable);
            }
            if(mView != null){
                MLog.e("应用权限",JsonUtil.toJson(appInfos.keySet()));
                mView.setList(appInfos,keyword,noAllPermissionsSet,allPermissionsSet);
                mView.dismissWait();
            }
        }
    };
    private CmdClinetBatchSimpleModel mCmdClinetOpenCloseModel;
    //获取唯一放行token
    private String getCurrentToken(long didID){
        String token  = "";
        if(TokensManager.getInstance().getTokenObject(didID)!=null){
            token = TokensManager.getInstance().getTokenObject(didID).AccessToken;
        }
        return token;
    }
    /**
     * Per-device replies are ignored; only completion of the whole batch matters here.
     */
    CmdClinetBatchSimpleCallBack opOrCloseCallBack = new CmdClinetBatchSimpleCallBack() {
        @Override
        public void response(String id, String data) {
        }

        @Override public void error(String id, String msg) { }

        @Override
        public void comple() {
            MLog.d("dev==>权限","完成");
            if(handler != null){
                // Removes the pending 60 s timeout so it does not post the finish event again
                // after this one.
                handler.removeCallbacks(runnable);
            }
            EventBus.getDefault().post(new Event.PermissionSetFinish(""));
        }
    };


    @Override
    public void collectData(String identification) {
        // Forwards the identifier unchanged to StatisticsManager.
        StatisticsManager.getInstance().toCollectUserData(identification);
    }

    //初始化
    @Override
    public void init(Bundle bundle) {
        // The Bundle must hold a "selectDevices" parcelable list; addAll cannot accept a null
        // list.
        list.addAll(bundle.getParcelableArrayList("selectDevices"));

        //==============获取安装列表请求================
        CmdAppReqInfo cmdAppInfoReqInfo = new CmdAppReqInfo();
        // Asks for icons and permission info in the reply. The type value is sent as given.
        cmdAppInfoReqInfo.isNeedIcon = true;
        cmdAppInfoReqInfo.type = 2;
        //获取权限
        cmdAppInfoReqInfo.isPermission = true;
        List<CmdClinetSimpleInfo> cmdInfos = new ArrayList<>();
        for (MobileDevice selectDevice : list) {
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(selectDevice);
            // The request id is DeviceOrderID as a string, while toCommit uses PhoneGUID as the
            // id.
            CmdClinetSimpleInfo cmdClinetSimpleInfo = new CmdClinetSimpleInfo(String.valueOf(selectDevice.DeviceOrderID), //id传手机ID
                    agentInfo.getMsgUrl(),
                    agentInfo.getLocalMsgUrl(),
                    agentInfo.isProxy(),
                    CmdWrapModel.createCmdWrapReqInfoForStr(100003,
                            JsonUtil.toJson(cmdAppInfoReqInfo),
                            getCurrentToken(selectDevice.DeviceOrderID)
                    )
            );
            cmdInfos.add(
                    cmdClinetSimpleInfo
            );
        }
        // Destroys any earlier load batch first, so two batches never write into appInfos at once.
        if(mCmdClinetGetAppInfosModel != null){
            mCmdClinetGetAppInfosModel.onDestory();
        }
        mCmdClinetGetAppInfosModel = new CmdClinetBatchSimpleModel();
        mCmdClinetGetAppInfosModel.req(
                cmdInfos,
                mCmdClinetGetAppInfosCallBack);
        if(handler!=null){
            // Starts the 30 000 ms fallback; comple cancels it if every device answers in time.
            handler.postDelayed(getRunnable,30000);
        }
    }

    //全选
    @Override
    public void checkAll() {
        // Adds every loaded app that is not yet selected and never removes any, so calling it
        // twice leaves the same selection.
        List<CmdAppInfo> intents = new ArrayList<>();
        intents.addAll(appInfos.values());
        for (CmdAppInfo datum : intents) {
            if(selectApp.get(datum.packageName) == null){
                selectApp.put(datum.packageName,datum);
            }
        }
        mView.setAdapterMap(selectApp);
    }

    //反选
    @Override
    public void invert() {
        // Toggles each loaded app. For example, loaded {a,b,c} with {a} selected becomes {b,c}.
        List<CmdAppInfo> intents = new ArrayList<>();
        intents.addAll(appInfos.values());
        for (CmdAppInfo datum : intents) {
            if(selectApp.get(datum.packageName) == null){
                selectApp.put(datum.packageName,datum);
            } else {
                selectApp.remove(datum.packageName);
            }
        }
        mView.setAdapterMap(selectApp);
    }

    @Override
    public void itemClick(CmdAppInfo datum) {
        List<CmdAppInfo> intents = new ArrayList<>();
        intents.addAll(appInfos.values());
        // Toggles one package by name. The row object only matters when it is being added.
        if(selectApp.get(datum.packageName) == null){
            selectApp.put(datum.packageName,datum);
        } else {
            selectApp.remove(datum.packageName);
        }
        mView.setAdapterMap(selectApp);
    }

    @Override
    public void setKeyword(String key2) {
        // Stores the keyword so that the later setList call from load completion applies the same
        // filter.
        keyword = key2;
        mView.setList(appInfos,key2,noAllPermissionsSet,allPermissionsSet);
    }

    @Override
    public void toCommit(boolean isOpen) {
        // With nothing selected, the toast is shown and no command is sent.
        if (selectApp.size() == 0) {
            mView.showChooseToast();
            return;
        }
        CmdAppPermissionReqInfo cmdAppPermissionReqInfo = new CmdAppPermissionReqInfo();
        // isAll is false, so only the listed package names are affected.
        cmdAppPermissionReqInfo.isAll = false;
        cmdAppPermissionReqInfo.packageNames = new ArrayList<>();
        cmdAppPermissionReqInfo.packageNames.addAll(selectApp.keySet());
        List<CmdClinetSimpleInfo> cmdInfos  = new ArrayList<>();
        for (MobileDevice selectDevice : list) {
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(selectDevice);
            // One request object is shared by all devices. open gets the same value on every pass,
            // and the object is serialized to JSON per device.
            if(isOpen){ //调用开启接口
                cmdAppPermissionReqInfo.open = true;
                CmdClinetSimpleInfo cmdClinetSimpleInfo = new CmdClinetSimpleInfo(
                        selectDevice.PhoneGUID,
                        agentInfo.getMsgUrl(),
                        agentInfo.getLocalMsgUrl(),
                        agentInfo.isProxy(),
                        CmdWrapModel.createCmdWrapReqInfoForStr(100037,  //开启或禁用指令
                                JsonUtil.toJson(cmdAppPermissionReqInfo),
                                getCurrentToken(selectDevice.DeviceOrderID)
                        )
                );
                cmdInfos.add(
                        cmdClinetSimpleInfo
                );
            } else {            //调用禁止接口
                cmdAppPermissionReqInfo.open = false;
                CmdClinetSimpleInfo cmdClinetSimpleInfo = new CmdClinetSimpleInfo(
                        selectDevice.PhoneGUID,
                        agentInfo.getMsgUrl(),
                        agentInfo.getLocalMsgUrl(),
                        agentInfo.isProxy(),
                        CmdWrapModel.createCmdWrapReqInfoForStr(100037,    //开启或禁用指令
                                JsonUtil.toJson(cmdAppPermissionReqInfo),
                                getCurrentToken(selectDevice.DeviceOrderID)
                        )
                );
                cmdInfos.add(
                        cmdClinetSimpleInfo
                );
            }
        }
        // Statistics failures are swallowed so that they cannot stop the commit.
        try {
            if(isOpen){
                collectData("Professional_permissions_open");
            }else{
                collectData("Professional_permissions_close");
            }
        }catch (Exception e){

        }
        // Destroys any earlier open/close batch before starting a new one.
        if(mCmdClinetOpenCloseModel != null){
            mCmdClinetOpenCloseModel.onDestory();
        }
        mCmdClinetOpenCloseModel = new CmdClinetBatchSimpleModel();
        mCmdClinetOpenCloseModel.req(cmdInfos,opOrCloseCallBack);
        if(handler != null){
            // The 60 s fallback guarantees a finish event. showWait is shown after the batch is
            // sent.
            handler.postDelayed(runnable,60000);
        }
        mView.showWait();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler != null){
            // Passing null drops both pending timeouts. With handler set to null, every later
            // handler check is skipped.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (mCmdClinetGetAppInfosModel != null) {
            mCmdClinetGetAppInfosModel.onDestory();
            mCmdClinetGetAppInfosCallBack = null;
        }
        if (mCmdClinetOpenCloseModel != null) {
            mCmdClinetOpenCloseModel.onDestory();
            opOrCloseCallBack = null;
        }
    }
}
