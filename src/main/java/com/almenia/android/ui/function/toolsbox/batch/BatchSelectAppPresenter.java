/*
 * Lets the user pick apps across a batch of devices and then sends one command for the chosen
 * packages. init reads a type and the chosen devices from the bundle, then posts a runnable that
 * builds one app-list request per device and sends them all as one batch. Each response merges its
 * apps into a map keyed by package name, and on completion the view gets the whole map with the
 * current keyword. Selection is a second map keyed by package name, changed by item toggles,
 * select-all or invert and pushed to the view after each change. toCommit turns the selection and
 * device IDs into a command request and, on a non-null reply, schedules the finish.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;
import android.os.Handler;

import com.base.cmd.connect.client.CmdClinetBatchSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModelTimeOut;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAppReqInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.cmd.data.resp.CmdAppInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.req.PackageInfoItem;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.functions.Consumer;

public class BatchSelectAppPresenter extends BatchSelectAppContract.Presenter {

    /**
     * Read from the bundle in init. toCommit maps 4 to OperationType 1 and 5 to OperationType 2,
     * and any other value leaves OperationType unset here.
     */
    private int type =0;
    private List<MobileDevice> list = new ArrayList<>();
    /**
     * Device order IDs gathered before the app request; being a set, a device listed twice is
     * stored once.
     */
    private Set<Long> devicesIds = new HashSet<>();
    /**
     * Keyed by package name, so an app reported by several devices shows once: a later response
     * replaces the value but the entry keeps its first insertion position.
     */
    private LinkedHashMap<String, CmdAppInfo> appInfos = new LinkedHashMap<>();
    /**
     * Membership in this map is what marks an app as selected; the values are the same objects
     * held in appInfos.
     */
    private HashMap<String,CmdAppInfo> selectApp = new HashMap<>();

    /**
     * Kept so that completion of the app fetch can render with the last filter the user entered.
     */
    private String keyword = "";

    private Handler handler = new Handler();

    /**
     * Posted 100 ms after a successful commit or after the open/close batch completes, and hands
     * the screen type to the view's toFinishTwo.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(mView != null){
                mView.toFinishTwo(type);
            }
        }
    };

    /**
     * Builds and sends the batch app-list request; it runs on the handler's looper, deferred from
     * init.
     */
    private Runnable runnableGetApp = new Runnable() {
        @Override
        public void run() {

            for(MobileDevice mobileDevice : list) {
                devicesIds.add(mobileDevice.DeviceOrderID);
            }
            // One request body is shared by every device and is serialized to JSON separately for
            // each one.
            CmdAppReqInfo appReqInfo = new CmdAppReqInfo();
            appReqInfo.isNeedIcon = true;
            appReqInfo.type = 2;

            List<CmdClinetSimpleInfo> cmdInfos = new ArrayList<>();
            for(MobileDevice mobileDevice : list){
                AgentInfo msgAgentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);//建联信息
                // Each device gets its own connection URLs, proxy flag and access token; when
                // TokensManager has no token object for the device, an empty token is sent instead
                // of failing.
                CmdClinetSimpleInfo info = new CmdClinetSimpleInfo(String.valueOf(mobileDevice.DeviceOrderID),msgAgentInfo.getMsgUrl(),
                        msgAgentInfo.getLocalMsgUrl(),msgAgentInfo.isProxy(),CmdWrapModel.createCmdWrapReqInfoForStr(100003, JsonUtil.toJson(appReqInfo),TokensManager.getInstance().getTokenObject(mobileDevice.DeviceOrderID)!=null?
                        TokensManager.getInstance().getTokenObject(mobileDevice.DeviceOrderID).AccessToken :""));

                cmdInfos.add(info);
            }

            // A fresh model is created for every run, replacing any earlier reference.
            mCmdClinetGetAppInfosModel = new CmdClinetBatchSimpleModelTimeOut();
            mCmdClinetGetAppInfosModel.req(cmdInfos,mCmdClinetGetAppInfosCallBack);

        }
    };


    private CmdClinetBatchSimpleModelTimeOut mCmdClinetGetAppInfosModel;
    private CmdClinetBatchSimpleCallBack mCmdClinetGetAppInfosCallBack = new CmdClinetBatchSimpleCallBack() {

        @Override
        public void comple() {
            MLog.d("BatchSelectAppPresenter","comple");
            if(mView != null){
                // Pushes the accumulated map from all responses at once, with the current keyword
                // as filter.
                mView.setList(appInfos,keyword);
            }
            if(mCmdClinetGetAppInfosModel != null){
                mCmdClinetGetAppInfosModel.onDestory();
                // After release the callback field is null, so teardown only destroys the model
                // again.
                mCmdClinetGetAppInfosCallBack = null;
            }
        }

        @Override
        public void error(String msg, String code) {

        }

        @Override
        public void response(String s, String msg) {
            MLog.d("BatchSelectAppPresenter","response");
            // An empty or unparseable payload adds nothing, and the request identified by s is
            // still released below.
            List<CmdAppInfo> list =JsonUtil.parseToList(msg,CmdAppInfo.class);
            if(list!=null && list.size() > 0){

                for (CmdAppInfo info : list) {
                   appInfos.put(info.packageName,info);
                }

            }

            if(mCmdClinetGetAppInfosModel != null){
                mCmdClinetGetAppInfosModel.onDestory(s);

            }
        }
    };

    @Override
    public void collectData(String id) {
        StatisticsManager.getInstance().toCollectUserData(id);
    }

    @Override
    public void init(Bundle bundle) {
        // The bundle must carry "type" and "selectDevices"; addAll throws if the device list is
        // missing.
        type = bundle.getInt("type");

        mView.initType(type);
        list.addAll(bundle.getParcelableArrayList("selectDevices"));
        // Posting instead of calling directly lets init return before the network batch is built.
        handler.post(runnableGetApp);
    }

    @Override
    public void itemClick(CmdAppInfo info) {

        List<CmdAppInfo> list = new ArrayList<>();
        list.addAll(appInfos.values());

        // Toggle: an unselected package is added and a selected one is removed.
        if(selectApp.get(info.packageName) == null){
            selectApp.put(info.packageName,info);
        }else{
            selectApp.remove(info.packageName);
        }
        mView.setAdapterMap(selectApp);

    }

    @Override
    public void selectAll() {
        List<CmdAppInfo> list = new ArrayList<>();
        list.addAll(appInfos.values());

        // With no apps loaded the selection is left as it was, but the view still receives it.
        if(list.size() > 0) {
            for (CmdAppInfo info : list) {
                selectApp.put(info.packageName,info);
            }

        }

        mView.setAdapterMap(selectApp);
    }

    @Override
    public void selectInvert() {

        // Flips each loaded app: with apps A, B and C and only A selected, the result is B and C
        // selected.
        for (Map.Entry<String, CmdAppInfo> stringCmdAppInfoEntry : appInfos.entrySet()) {
            if (selectApp.get(stringCmdAppInfoEntry.getKey()) == null) {
                selectApp.put(stringCmdAppInfoEntry.getKey(), stringCmdAppInfoEntry.getValue());
            } else {
                selectApp.remove(stringCmdAppInfoEntry.getKey());
            }

        }

        mView.setAdapterMap(selectApp);
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The full map is sent each time; filtering by keyword happens in the view.
        mView.setList(appInfos,keyword);
    }

    @Override
    public void toCommit() {

        // An empty selection only shows a toast; no request is sent.
        if(selectApp.size() == 0){
            mView.showChooseToast();
        }else {


            CommandInfo m = new CommandInfo();
            m.DeviceOrderIDs = new ArrayList<>();
            for (MobileDevice addDevice : list) {
                m.DeviceOrderIDs.add(addDevice.DeviceOrderID);
            }
            if (type == 4) {
                m.OperationType = 1;

            } else if (type == 5) {
                m.OperationType = 2;
            }
            m.PackageList = new ArrayList<>();
            // Only package names are sent, in HashMap key order, and every device from the bundle
            // receives the same list.
            for(String key : selectApp.keySet()){
                PackageInfoItem item = new PackageInfoItem();
                item.Package = key;
                m.PackageList.add(item);
            }

            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(31, m), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                    // Any non-null reply counts as success and schedules the finish runnable.
                    if(baseWrapperResInfo != null){

                        handler.postDelayed(runnable,100);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });


        }
    }

    CmdClinetBatchSimpleCallBack opOrCloseCallBack = new CmdClinetBatchSimpleCallBack() {
        @Override
        public void comple() {

            // Completion releases the model and drops this callback before posting the finish
            // runnable.
            if(mCmdClinetOpenCloseModel != null){
                mCmdClinetOpenCloseModel.onDestory();//注销回调
                opOrCloseCallBack = null;//置空回调
            }

            handler.postDelayed(runnable,100);
        }

        @Override
        public void error(String message,String s) {

        }

        @Override
        public void response(String cmdSeialNum,String msg) {

            if(mCmdClinetOpenCloseModel!=null){
                // Releases the single command identified by its serial number.
                mCmdClinetOpenCloseModel.onDestory(cmdSeialNum);//注销回调
            }
        }


    };
    private CmdClinetBatchSimpleModel mCmdClinetOpenCloseModel;

    @Override
    public void unsubscribe() {

        if (handler != null) {
            // Drops any pending fetch or finish runnable so neither runs after teardown; the
            // handler is unusable afterwards.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if(mCmdClinetOpenCloseModel != null){
            mCmdClinetOpenCloseModel.onDestory();
            opOrCloseCallBack = null;
        }

        if(mCmdClinetGetAppInfosModel != null){
            mCmdClinetGetAppInfosModel.onDestory();
            mCmdClinetGetAppInfosCallBack = null;
        }
        super.unsubscribe();
    }
}
