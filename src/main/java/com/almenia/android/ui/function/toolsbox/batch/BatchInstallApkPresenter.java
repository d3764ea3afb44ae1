/*
 * Keeps two maps of apps selected in the hosted lists, filled by BatchInstallChangeEvent on the
 * event bus, and reports their combined size as the selected count. toSelectDevice merges both
 * maps into BatchInstallBean entries for device picking. toCommit sends every app id and every
 * device id from the launch bundle in one HTTP request, then closes the screen on success.
 * toBatInstall builds command 100011 for each device and sends the whole batch through
 * CmdClinetBatchSimpleModel. subscribe and unsubscribe register with the event bus, and
 * unsubscribe also destroys any pending batch model.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.base.cmd.connect.client.CmdClinetBatchSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAreaServerInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.BatchInstallBean;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AreaServerInfo;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.MobileDevice;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class BatchInstallApkPresenter extends BatchInstallApkContract.Presenter {
    private CmdClinetBatchSimpleModel mCmdClinetBatchSimpleModel;
    /**
     * Per-device responses and errors are ignored. Only the batch completion shows the toast,
     * records the statistic and closes the screen.
     */
    CmdClinetBatchSimpleCallBack callBack = new CmdClinetBatchSimpleCallBack() {
        @Override
        public void response(String toFid, String msg) {
        }

        @Override
        public void error(String toFid, String msg) {


        }

        @Override
        public void comple() {
            Toaster.show(R.string.installing_tip);
            try {
                // A failing statistics call is swallowed so the screen still closes.
                collectData("Professional_install_switch");
            } catch (Exception e) {
            }
            mView.toFinish();
        }
    };
    /**
     * Holds uploaded-file selections, keyed exactly as the change event supplies them, and is
     * replaced whole on each pos-0 event.
     */
    private HashMap<Long, FileInfoResp> map0 = new HashMap<>();
    /**
     * Holds server app selections, and is replaced whole on each pos-1 event.
     */
    private HashMap<Long, AreaServerInfo> map1 = new HashMap<>();
    /**
     * Replaced in init by the bundle's "selectId" list, which is null when that key is missing.
     * The activity calls toCommit only when the extra exists.
     */
    private ArrayList<MobileDevice> deviceList = new ArrayList<>();

    /**
     * Looks up the token by the device's order id and falls back to an empty string when none is
     * stored.
     */
    private String getCurrentToken(long deviceId) {
        return TokensManager.getInstance().getTokenObject(deviceId) != null ? TokensManager.getInstance().getTokenObject(deviceId).AccessToken : "";
    }

    private void toBatInstall(List<BatchInstallBean> list, ArrayList<MobileDevice> deviceList1) {
        // If either list is empty, no command is sent.
        if (Util.isCollectionEmpty(list) ||
                Util.isCollectionEmpty(deviceList1)) {
            return;
        }
        // The same app list goes to every device, serialized into each device's command payload.
        List<CmdAreaServerInfo> infoList = new ArrayList<>();
        for (BatchInstallBean info : list) {
            CmdAreaServerInfo info1 = new CmdAreaServerInfo();
            info1.AppDownUrl = info.AppDownUrl;
            info1.FileMd5 = info.FileMd5;
            info1.InnerVersion = info.InnerVersion;
            info1.PackageName = info.packageName;
            infoList.add(info1);
        }
        List<CmdClinetSimpleInfo> cmdInfos = new ArrayList<>();
        for (MobileDevice device : deviceList1) {
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(device);
            CmdClinetSimpleInfo info = new CmdClinetSimpleInfo(device.PhoneGUID,
                    agentInfo.getMsgUrl(),
                    agentInfo.getLocalMsgUrl(),
                    agentInfo.isProxy(),
                    CmdWrapModel.createCmdWrapReqInfoForStr(
                            100011,
                            JsonUtil.toJson(infoList),
                            getCurrentToken(device.DeviceOrderID)));
            cmdInfos.add(info);
        }
        // Destroys any earlier batch model so only one request set is in flight on this callback.
        if (mCmdClinetBatchSimpleModel != null) {
            mCmdClinetBatchSimpleModel.onDestory();
        }
        mCmdClinetBatchSimpleModel = new CmdClinetBatchSimpleModel();
        mCmdClinetBatchSimpleModel.req(cmdInfos, callBack);
    }

    @Override
    public void init(Bundle msg) {
        if (msg != null) {
            // A null bundle keeps the initial empty list.
            deviceList = msg.getParcelableArrayList("selectId");
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        // Unregisters first so no bus event reaches the view while the presenter tears down.
        Event.unregister(this);
        super.unsubscribe();
        if (mCmdClinetBatchSimpleModel != null) {
            mCmdClinetBatchSimpleModel.onDestory();
            mCmdClinetBatchSimpleModel = null;
        }
    }

    /**
     * Closes this screen when the device-selection flow signals it has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinish(Event.FinishSelectDevices devices) {
        if (mView != null) {
            mView.toFinish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BatchInstallChangeEvent(Event.BatchInstallChangeEvent event) {
        if (event != null) {
            // Replaces only the map named by pos. Any other pos leaves both maps unchanged but
            // still refreshes the count. For example, three entries in map0 plus a pos-1 event
            // carrying two entries gives a count of 5.
            switch (event.pos) {
                case 0:
                    map0.clear();
                    map0.putAll(event.map0);
                    break;
                case 1:
                    map1.clear();
                    map1.putAll(event.map1);
                    break;
            }
        }
        mView.setSelectCount(map0.size() + map1.size());

    }

    @Override
    public void toSelectDevice() {
        List<BatchInstallBean> list = new ArrayList<>();
        if (map0.size() > 0) {
            for (FileInfoResp info : map0.values()) {
                BatchInstallBean infoTmp = new BatchInstallBean();
                // Local files carry a file path and no download URL. Server apps take the opposite
                // form below.
                infoTmp.AppDownUrl = "";
                infoTmp.FileMd5 = info.FileMd5;
                infoTmp.filePath = info.FilePth;
                String tmpStr = info.FileDesc;
                // FileDesc holds the package name and inner version separated by a comma.
                // "a.b,120" gives package a.b and version 120, while "a.b,x" falls back to version
                // 10000. Without a comma, InnerVersion keeps its default.
                String[] tmps = tmpStr.split("[,]");
                if (tmps.length > 0) {
                    infoTmp.packageName = tmps[0];
                }
                if (tmps.length > 1) {
                 try {
                     infoTmp.InnerVersion = Long.parseLong(tmps[1]);
                 } catch (NumberFormatException e) {
                     e.printStackTrace();
                     infoTmp.InnerVersion = 10000L;
                 }
                }
                list.add(infoTmp);
            }
        }
        if (map1.size() > 0) {
            for (AreaServerInfo info : map1.values()) {
                BatchInstallBean infoTmp = new BatchInstallBean();
                infoTmp.AppDownUrl = info.AppDownUrl;
                infoTmp.FileMd5 = info.FileMd5;
                infoTmp.filePath = "";
                infoTmp.InnerVersion = info.InnerVersion;
                infoTmp.packageName = info.PackageName;
                list.add(infoTmp);
            }
        }
        // Always an ArrayList, which the activity's cast depends on.
        mView.toSelectDevice(list);
    }

    @Override
    public void toCommit() {
        // File ids from map0 and app file ids from map1 are merged into one id list for the
        // request.
        List<Long> list = new ArrayList<>();
        if (map0.size() > 0) {
            for (FileInfoResp info : map0.values()) {
                list.add(info.FileID);
            }
        }
        if (map1.size() > 0) {
            for (AreaServerInfo info : map1.values()) {
                list.add(info.AppFileID);
            }
        }
        // With nothing selected, a toast is shown and no request is made.
        if (list.size() == 0) {
            Toaster.show(R.string.please_choose_app);
            return;
        }
        List<Long> deviceIds = new ArrayList<>();
        for (MobileDevice info : deviceList) {
            deviceIds.add(info.DeviceOrderID);
        }
        // The failure consumer does nothing, so on an error the screen stays open without a
        // message.
        mHttpTask.startTask(HttpManager.getInstance().BatchInstallApk(deviceIds, list), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                Toaster.show(R.string.installing_tip);
                try {
                    collectData("Professional_install_switch");
                } catch (Exception e) {
                }
                mView.toFinish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void collectData(String tag) {
        StatisticsManager.getInstance().toCollectUserData(tag);
    }
}
