package com.almenia.android.model;

import android.text.TextUtils;

import com.base.cmd.CmdAnnotation;
import com.base.cmd.connect.client.CmdClientModel;
import com.base.cmd.connect.client.CmdStateRespInfo;
import com.base.cmd.data.CmdPreConnectInfo;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdPrepareConnectReqInfo;
import com.base.cmd.data.resp.CmdPrepareConnectRespInfo;
import com.evtedex.commcon.manager.ClipboardMManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.model.UserManager;

import java.util.HashMap;
import java.util.Map;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * Singleton holding command clients keyed by socket URL, and pre-connect results keyed by the same
 * client id.
 */
public class CmdPreClientManager {
    private static volatile CmdPreClientManager manager;
    /**
     * These are plain HashMaps with no locking, so callers on several threads must coordinate
     * access themselves.
     */
    private Map<String, CmdClientModel> mCmdClientModels = new HashMap<>();
    private Map<String, CmdPreConnectInfo> mPreConnectInfos = new HashMap<>();
    //当前连接的节点URL
    private String mCurrUrl;
    //是否启动过预连接
    private int mPreConnectCount;
    /**
     * Double-checked locking. The volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static CmdPreClientManager getInstance() {
        if (manager == null) {
            synchronized (CmdPreClientManager.class) {
                if (manager == null) {
                    manager = new CmdPreClientManager();
                }
            }
        }
        return manager;
    }

    private CmdPreClientManager() {

    }

    public void init(){

    }

    /**
     * 销毁CmdClientModel
     *
     * @param observerKey
     * @param cb
     */
    public void onDestoryClientModel(String observerKey, Object cb){
        if (mCmdClientModels == null) {
            return;
        }
        // The entry is removed before onDestroy, so lookups by this key stop finding the client.
        // Unknown keys do nothing.
        CmdClientModel clientModel = mCmdClientModels.remove(observerKey);
        if (clientModel != null) {
            clientModel.onDestroy();
        }
    }

    /***
     * 创建客户端
     */
    private void createCmdClientModel(AgentInfo user, Object cb) {
        if (mCmdClientModels == null) {
            return;
        }
        CmdClientModel clientModel = new CmdClientModel();
        clientModel.init();
        clientModel.setId(user.getLocalMsgUrl());
        clientModel.registerCallBack(cb);
        // The map key is the same URL as the client id, so send() and getCmdClientModel() can find
        // the client by clientId.
        mCmdClientModels.put(user.getLocalMsgUrl(),clientModel);
    }
    private CmdPrepareConnectReqInfo createCmdPrepareConnectReqInfo(){
        CmdPrepareConnectReqInfo reqInfo  = new CmdPrepareConnectReqInfo();
        reqInfo.deviceType = 0;
        // The width and height come out in portrait order, minus the virtual key bar when it is
        // shown.
        int[] screenSize = getScreenSize();
        reqInfo.width = screenSize[0];
        reqInfo.height = screenSize[1];
        reqInfo.cilpContent = ClipboardMManager.getInstance().newContent();
        reqInfo.channel = ReqCfg.ChannelName;
        reqInfo.hidePackageNames = PreManager.getInstance().getChannelShieldAppMarketPackages();
        reqInfo.deviceLevel = 3;
        reqInfo.inWidth = 720;
        reqInfo.inHeight = 1600;
        reqInfo.inDensity = -1;
        return reqInfo;
    }

    private String ip(String socketUrl){
        String[] split = socketUrl.split(":");
        if (split.length == 2) {
            return split[0];
        }
        return "";
    }


    /**
     * A non-numeric port is logged and returns 0, and so does a value without exactly one colon.
     */
    private int port(String socketUrl){
        try {
            String[] split = socketUrl.split(":");
            if (split.length == 2) {
                return Integer.valueOf(split[1]);
            }
        }catch (Exception e){
            MLog.error("CmdPreClientManager", e);
        }
        return 0;
    }

    private int[] getScreenSize() {
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();
        // The larger reading is always used as height. For example, readings of 1080 high and 2400
        // wide swap to 1080 wide and 2400 high.
        if (screenHeight <= screenWidth) {//防止取反
            //交换数据
            int temp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = temp;
        }
        // The preference defaults to true, so 32dp is subtracted unless it was turned off. At
        // density 3 that is 96px, so 2400 becomes 2304.
        boolean isShowVitualKey = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        int virtualKeyHeight = ScreenUtil.dip2px(BaseApplication.context(), 32.0F);
        int[] position = new int[2];
        position[0] = screenWidth;
        position[1] = isShowVitualKey ? screenHeight - virtualKeyHeight : screenHeight;
        return position;
    }




    public void setCurrUrl(String currUrl) {
        this.mCurrUrl = currUrl;
    }

    /**
     * 是否启动了测试消息
     *
     * @param user
     */
    public boolean startPreConnect(AgentInfo user) {
        return false;
    }




    /**
     * On connect (999999) a prepare-connect request is sent with code 100053, and its reply is
     * handled by prepareConnect.
     */
    @CmdAnnotation(cmdCode = 999999)
    public void connectSuccess(CmdStateRespInfo cmdStateRespInfo, String data) {
        try {
            //连接成功了,发射准备链接
            CmdPrepareConnectReqInfo reqInfo = createCmdPrepareConnectReqInfo();
            send(cmdStateRespInfo.clientId,
                    CmdWrapModel.createCmdWrapReqInfoForStr(100053,
                    JsonUtil.toJson(reqInfo),
                    0,
                    "",
                    UserManager.getInstance().getUserId()));
        }catch (Exception e){
            MLog.error("CmdPreClientManager", e);
        }
    }

    /**
     * 连接异常
     * @param cmdStateRespInfo
     * @param data
     */
    @CmdAnnotation(cmdCode = 999997)
    public void connectError(CmdStateRespInfo cmdStateRespInfo, String data) {
        try {
            MLog.dCmd("连接异常");
            // A null response marks the client's entry as status 3.
            CmdPreClientManager.getInstance().updateCmdPrepareConnectRespInfo(cmdStateRespInfo.clientId, null);
        }catch (Exception e){
            MLog.error("CmdPreClientManager", e);
        }
    }
    /**
     * 更新预连接信息
     * @param respInfo
     */
    public void updateCmdPrepareConnectRespInfo(String id,CmdPrepareConnectRespInfo respInfo){
        if (mPreConnectInfos == null) {
            return;
        }
        // Ids with no entry are ignored. A response sets status 2, and null sets status 3.
        CmdPreConnectInfo preConnectInfo = mPreConnectInfos.get(id);
        if (preConnectInfo != null) {
            preConnectInfo.info = respInfo;
            if (respInfo != null) {
                preConnectInfo.statue = 2;
            }else {
                preConnectInfo.statue = 3;
            }
        }
    }

    @CmdAnnotation(cmdCode = 100053)
    public void prepareConnect(CmdStateRespInfo cmdStateRespInfo, String data) {
        try {
            MLog.dCmd("连接成功");
            CmdPrepareConnectRespInfo respInfo = JsonUtil.parsData(data, CmdPrepareConnectRespInfo.class);
            CmdPreConnectInfo preConnectInfo = mPreConnectInfos.get(cmdStateRespInfo.clientId);
            preConnectInfo.info = respInfo;
            preConnectInfo.statue = 2;
        }catch (Exception e){
            MLog.error("CmdPreClientManager", e);
        }
    }

    @CmdAnnotation(cmdCode = 100054)
    public void preConnectOutLine(CmdStateRespInfo cmdStateRespInfo, String data) {
        try {
            MLog.dCmd("被踢掉了");
            CmdPreConnectInfo preConnectInfo = mPreConnectInfos.get(cmdStateRespInfo.clientId);
            preConnectInfo.info = null;
            preConnectInfo.statue = 3;
        }catch (Exception e){
            MLog.error("CmdPreClientManager", e);
        }
    }


    @CmdAnnotation(cmdCode = 110001)
    public void closeClient(CmdStateRespInfo cmdStateRespInfo, String data) {
        MLog.dCmd("预连接closeClient");
        // Only a close reason of "4" is handled. The client matching mCurrUrl keeps its
        // pre-connect state.
        if (data.equals(String.valueOf(4))) {
            if (!TextUtils.isEmpty(mCurrUrl) && mCurrUrl.equals(cmdStateRespInfo.clientId)) {
                return;
            }
            CmdPreClientManager.getInstance().updateCmdPrepareConnectRespInfo(cmdStateRespInfo.clientId, null);
        }
    }

    /**
     * Data for an id with no registered client is dropped without an error.
     */
    public void send(String observerId,String data){
        CmdClientModel cmdClientModel = getCmdClientModel(observerId);
        if (cmdClientModel == null) {
            return;
        }
        cmdClientModel.send(data);
    }

    public boolean isPreConnected(String observerId){
        return false;
    }


    public CmdClientModel getCmdClientModel(String observerId){
        if (mCmdClientModels == null) {
            return null;
        }
        return mCmdClientModels.get(observerId);
    }

    public CmdPrepareConnectRespInfo getCmdPrepareConnectRespInfo(String observerId){
        if (mPreConnectInfos!=null){
            CmdPreConnectInfo cmdPreConnectInfo = mPreConnectInfos.get(observerId);
            if (cmdPreConnectInfo != null) {
                return cmdPreConnectInfo.info;
            }
        }
        return null;
    }
}
