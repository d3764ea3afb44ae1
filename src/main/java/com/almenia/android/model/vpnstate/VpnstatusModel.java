/*
 * Keeps one VpnstatusInfo per container id and uses it to poll that container's VPN state through
 * a CmdClinetSimpleVpnModel request. register stores the AgentInfo and callback, then
 * setVpnstatusInfo sends a command of type 100060. It sends nothing while a request is still open,
 * or when the last one went out less than 30 seconds ago. refreshAll re-registers every entry that
 * still has a callback and no open client. The shared mClinetCallBack parses each reply into an
 * integer state for the entry's ScreenCapCallBack, and each reply, error or server disconnect
 * destroys that entry's client so the next poll can start.
 */
package com.almenia.android.model.vpnstate;

import android.text.TextUtils;

import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleVpnModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.resp.CmdVpnstatusRespInfo;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.android.model.screencap.ScreenCapCallBack;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.resp.AgentInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.lib.base.stack.ActivityStack;

/**
 * VPN状态管理类
 */
public class VpnstatusModel {
    private static final String TAG = "VpnstatusModel";
    /**
     * Keyed by container id. Only clearMaps and onDestory remove entries; unregister and
     * unregister1 leave the entry, its url and its reqTime in place, so the 30-second gap still
     * applies if the id registers again.
     */
    private final Map<String, VpnstatusInfo> mVpnstatusMaps = new ConcurrentHashMap<>();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile VpnstatusModel manager;
    /**
     * 单个设备轮询间隔，30 秒一次。
     */
    private static final long VPN_REFRESH_INTERVAL_MS = 30000L;
    /**
     * 请求悬挂时的最小释放窗口；默认使用 60 秒。
     */
    private static final long MIN_GATE_TIMEOUT_MS = 15000L;
    /**
     * One callback serves every client; the id it receives is the containerId passed to req, which
     * is how replies find their map entry.
     */
    private final CmdClinetSimpleMoreCallBack mClinetCallBack = new CmdClinetSimpleMoreCallBack() {
        @Override
        public void success(String id) {

        }

        @Override
        public void response(String id, String result, int type) {
            // Runs for every reply type, before parsing, so the entry's mClinetModel becomes null
            // and a later register or refreshAll can send a new query.
            unregister1(id);
            switch (type){
                case 100060 -> {//vpn状态
                    VpnstatusInfo vpnstatusInfo = mVpnstatusMaps.get(id);
                    if(vpnstatusInfo != null && vpnstatusInfo.mCallBack != null){
                        CmdVpnstatusRespInfo cmdSwitchRespInfo = JsonUtil.parsData(result, CmdVpnstatusRespInfo.class);
                        // A reply that fails to parse or has an empty vpnstatus is dropped without
                        // calling back; the client has already been released above.
                        if (cmdSwitchRespInfo != null && !TextUtils.isEmpty(cmdSwitchRespInfo.vpnstatus)) {
                            MLog.d(TAG, "VPN状态回包: id=" + id + " vpnstatus=" + cmdSwitchRespInfo.vpnstatus);
                            // Integer.parseInt throws NumberFormatException on a non-numeric
                            // vpnstatus, and nothing in this method catches it.
                            vpnstatusInfo.mCallBack.updateVPNState(Integer.parseInt(cmdSwitchRespInfo.vpnstatus));
                        }
                    }
                }
            }
        }

        @Override
        public void close(String id) {

        }

        @Override
        public void disconnectForServer(String id) {
            unregister1(id);
        }

        @Override
        public void error(String id, String error) {
            unregister1(id);
        }
    };

    public void init(){

    }

    /**
     * Unlike onDestory, this destroys each open client and drops each callback before the map is
     * emptied.
     */
    public void clearMaps(){
        if(mVpnstatusMaps != null){
            Iterator<Map.Entry<String, VpnstatusInfo>> iterator = mVpnstatusMaps.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, VpnstatusInfo> next = iterator.next();
                if(next != null){
                    VpnstatusInfo value = next.getValue();
                    if(value != null){
                        value.mCallBack = null;
                        CmdClinetSimpleVpnModel mClinetModel = value.mClinetModel;
                        if(mClinetModel != null){
                            mClinetModel.onDestory();
                            value.mClinetModel = null;
                        }
                    }
                }
            }
            mVpnstatusMaps.clear();
        }
    }

    public void register(String  containerId, AgentInfo info,ScreenCapCallBack callBack){
        register(containerId, info, callBack, false);
    }

    /**
     * forceRefresh only skips the 30-second gap; a request that is still open, and not yet hung,
     * still blocks a new one.
     */
    public void register(String  containerId, AgentInfo info,ScreenCapCallBack callBack, boolean forceRefresh){
        if(mVpnstatusMaps != null){
            VpnstatusInfo vpnstatusInfo = mVpnstatusMaps.get(containerId);
            if(vpnstatusInfo == null){
                vpnstatusInfo = new VpnstatusInfo();
                mVpnstatusMaps.put(containerId, vpnstatusInfo);
            }
            // Stored so refreshAll can re-register the entry with the same AgentInfo.
            vpnstatusInfo.url = info;
            setVpnstatusInfo(containerId,info,vpnstatusInfo, callBack, forceRefresh);
        }
    }
    /**
     * With the callback cleared, refreshAll skips this entry, and a late reply for it finds no
     * callback.
     */
    public void unregister(String  containerId){
        if(mVpnstatusMaps != null){
            VpnstatusInfo vpnstatusInfo = mVpnstatusMaps.get(containerId);
            if(vpnstatusInfo != null){
                vpnstatusInfo.mCallBack = null;
                CmdClinetSimpleVpnModel mClinetModel = vpnstatusInfo.mClinetModel;
                if(mClinetModel != null){
                    mClinetModel.onDestory();
                    vpnstatusInfo.mClinetModel = null;
                }
            }
        }
    }

    /**
     * Releases only the client and keeps the callback, so refreshAll goes on polling this entry.
     */
    public void unregister1(String containerId) {
        if(mVpnstatusMaps != null){
            VpnstatusInfo vpnstatusInfo = mVpnstatusMaps.get(containerId);
            if(vpnstatusInfo != null){
                CmdClinetSimpleVpnModel mClinetModel = vpnstatusInfo.mClinetModel;
                if(mClinetModel != null){
                    mClinetModel.onDestory();
                    vpnstatusInfo.mClinetModel = null;
                }
            }
        }
    }

    public static VpnstatusModel getInstance(){
        VpnstatusModel manager = VpnstatusModel.manager;
        if(manager == null){
            synchronized (VpnstatusModel.class) {
                manager = VpnstatusModel.manager;
                // The second check runs under the class lock, so only the first caller creates the
                // instance.
                if(VpnstatusModel.manager == null){
                    manager = new VpnstatusModel();
                    VpnstatusModel.manager = manager;
                }
            }
        }
        return manager;
    }

    private void setVpnstatusInfo(String containerId, AgentInfo info, VpnstatusInfo vpnstatusInfo,ScreenCapCallBack callBack, boolean forceRefresh){
        vpnstatusInfo.mCallBack = callBack;
        long currentTime = System.currentTimeMillis();
        // Runs first so a request stuck past the 60-second limit no longer blocks a new query.
        releaseHangClient(containerId, vpnstatusInfo, currentTime);
        if(vpnstatusInfo.mClinetModel == null){
            //两次之间的间隔为30秒钟
            if(forceRefresh || (currentTime-vpnstatusInfo.reqTime>=VPN_REFRESH_INTERVAL_MS)){
                // Stamped before sending. Example: reqTime 100000 and a call at 125000 sends
                // nothing (25000 < 30000) unless forced; a call at 130000 sends.
                vpnstatusInfo.reqTime = currentTime;

                vpnstatusInfo.mClinetModel = new CmdClinetSimpleVpnModel();
                MLog.d(TAG, "发起VPN状态查询: id=" + containerId + " force=" + forceRefresh);
                // Long.valueOf(containerId) needs a numeric id or it throws NumberFormatException;
                // with no token object the command carries an empty access token.
                vpnstatusInfo.mClinetModel.req(containerId,
                        info.getMsgUrl(),
                        info.getLocalMsgUrl(),
                        info.isProxy(),
                        createVpnstatus(TokensManager.getInstance().getTokenObject(Long.valueOf(containerId)) == null?"":TokensManager.getInstance().getTokenObject(Long.valueOf(containerId)).AccessToken),
                        mClinetCallBack);
            }
        }
    }

    /**
     * 释放超时无返回的 ClinetModel。
     */
    private void releaseHangClient(String containerId, VpnstatusInfo vpnstatusInfo, long currentTime) {
        // A reqTime of 0 means no request has been sent yet or the last hung one was released.
        if (vpnstatusInfo.mClinetModel == null || vpnstatusInfo.reqTime <= 0) {
            return;
        }
        // Math.max yields 60000. Example: reqTime 100000 is kept at 159999 and released at 160000.
        long timeoutMs = Math.max(60000L, MIN_GATE_TIMEOUT_MS);
        long pendingMs = currentTime - vpnstatusInfo.reqTime;
        if (pendingMs < timeoutMs) {
            return;
        }
        MLog.d(TAG, "VPN查询悬挂释放: id=" + containerId + " hangMs=" + pendingMs + " timeoutMs=" + timeoutMs);
        vpnstatusInfo.mClinetModel.onDestory();
        vpnstatusInfo.mClinetModel = null;
        // Resetting to 0 makes the 30-second check in setVpnstatusInfo pass at once, since
        // currentTime - 0 exceeds 30000.
        vpnstatusInfo.reqTime = 0;
    }

    public void refreshAll(){
        // Polling stops while the top activity's simple class name equals YunPhoneInfoActivity's;
        // names are compared, not classes.
        try {
            //当前显示的是详情界面的时候不刷新
            if(ActivityStack.getInstance().currentActivity()!= null&&ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(YunPhoneInfoActivity.class.getSimpleName())) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            Iterator<Map.Entry<String, VpnstatusInfo>> iterator = mVpnstatusMaps.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, VpnstatusInfo> next = iterator.next();
                VpnstatusInfo vpnstatusInfo = next.getValue();
                if (vpnstatusInfo == null) {
                    continue;
                }
                releaseHangClient(next.getKey(), vpnstatusInfo, currentTime);
                // register still applies the 30-second gap, so refreshAll can be called more often
                // than that without sending extra queries.
                if (vpnstatusInfo.mCallBack != null && vpnstatusInfo.mClinetModel == null) {
                    register(next.getKey(), vpnstatusInfo.url, vpnstatusInfo.mCallBack);
                }
            }
        } catch (Exception e) {
            // An exception, such as one from the token lookup, is logged and ends this pass over
            // the map.
            MLog.error(TAG, e);
        }

    }

    public void onDestory(){
        if(mVpnstatusMaps != null){
            mVpnstatusMaps.clear();
        }
    }

    private String createVpnstatus(String accessToken){
        // Type 100060 matches the case that mClinetCallBack parses.
        return CmdWrapModel.createCmdWrapReqInfoForStr(100060, null, accessToken);
    }


}
