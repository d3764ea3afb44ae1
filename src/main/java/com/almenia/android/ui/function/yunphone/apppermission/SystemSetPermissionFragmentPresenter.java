/*
 * Sends one permission open-or-close command to every device passed in at init, as a single batch
 * request, and reports the outcome as an EventBus PermissionSetFinish event. init must run before
 * toCommit. toCommit builds one command per device, replaces any previous batch model, arms a 60 s
 * fallback on the handler and shows the wait view. The batch callback posts an empty result on
 * completion, or the response data on error. More than one finish event can therefore be posted
 * for one commit. unsubscribe clears the handler and destroys the batch model.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.os.Bundle;
import android.os.Handler;

import com.base.cmd.connect.client.CmdClinetBatchSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetBatchSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAppPermissionReqInfo;
import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.MobileDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SystemSetPermissionFragmentPresenter extends SystemSetPermissionFragmentContract.Presenter {

    /**
     * Batch model for the latest commit; toCommit destroys the previous one before creating its
     * replacement.
     */
    private CmdClinetBatchSimpleModel mCmdClinetOpenCloseModel;

    /**
     * Devices to command, filled by init; if it is empty, toCommit still issues a batch request,
     * with no entries.
     */
    private List<MobileDevice> list = new ArrayList<>();

    /**
     * Bound to the looper of the thread that builds the presenter. It is nulled in unsubscribe,
     * after which toCommit no longer arms the fallback.
     */
    private Handler handler = new Handler();
    /**
     * Fallback finish signal with an empty result, posted 60000 ms (60 s) after each commit. It is
     * removed in unsubscribe or when a later commit reschedules it, not when the batch completes.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new Event.PermissionSetFinish(""));
        }
    };

    CmdClinetBatchSimpleCallBack opOrCloseCallBack = new CmdClinetBatchSimpleCallBack() {

        @Override
        public void comple() {
            MLog.d("xyz==>权限","完成");

            EventBus.getDefault().post(new Event.PermissionSetFinish(""));
        }

        @Override
        public void error(String devGuid, String msg) {

            MLog.d("xyz==>权限error",msg);

            // The error payload is parsed as a wrapped response. A finish event is posted only
            // when both msg and its data field are non-blank; otherwise the error is only logged,
            // and parse exceptions are swallowed.
            try {
                if(!StringUtil.isBlank(msg)){
                    //解析数据
                    CmdWrapRespInfo infonew = JsonUtil.parsData(msg,CmdWrapRespInfo.class);
                    String dataStr = "";
                    if(infonew != null){
                        if(!StringUtil.isBlank(infonew.data)){
                            dataStr = infonew.data;
                            if(!StringUtil.isBlank(dataStr)){
                                EventBus.getDefault().post(new Event.PermissionSetFinish(dataStr));
                            }
                        }
                    }
                }

            }catch (Exception e){

            }
        }

        @Override
        public void response(String devGuid, String msg) {
            MLog.d("xyz==>权限response",msg);
        }
    };

    /**
     * Returns the stored access token for the device order, or an empty string when no token
     * object exists.
     */
    private String getCurrentToken(long deviceOrderId){
        return TokensManager.getInstance().getTokenObject(deviceOrderId)!=null?TokensManager.getInstance().getTokenObject(deviceOrderId).AccessToken:"";
    }

    @Override
    public void collectData(String event) {
        StatisticsManager.getInstance().toCollectUserData(event);
    }

    @Override
    public void init(Bundle bundle) {
        // Appends, so a second init would duplicate devices; ArrayList.addAll throws if the bundle
        // has no selectDevices list.
        list.addAll(bundle.getParcelableArrayList("selectDevices"));
    }

    @Override
    public void toCommit(boolean isOpen) {

        // One request object is reused for every device. open is set before each JSON
        // serialization, so every command carries the current isOpen value together with isAll
        // true.
        CmdAppPermissionReqInfo infotiems = new CmdAppPermissionReqInfo();
        infotiems.isAll = true;
        List<CmdClinetSimpleInfo> cmdInfos = new ArrayList<>();
        for (MobileDevice mobileDevice : list) {
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mobileDevice);
            if (isOpen) {
                infotiems.open = true;
                // Each command targets the device GUID through its agent's message and local URLs,
                // uses the same command code for open and close, and carries the token for that
                // device's order.
                cmdInfos.add(new CmdClinetSimpleInfo(mobileDevice.PhoneGUID,agentInfo.getMsgUrl(),agentInfo.getLocalMsgUrl(),agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100037,JsonUtil.toJson(infotiems),getCurrentToken(mobileDevice.DeviceOrderID))));
            } else {
                infotiems.open = false;
                cmdInfos.add(new CmdClinetSimpleInfo(mobileDevice.PhoneGUID,agentInfo.getMsgUrl(),agentInfo.getLocalMsgUrl(),agentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100037,JsonUtil.toJson(infotiems),getCurrentToken(mobileDevice.DeviceOrderID))));
            }
        }

        // Statistics failures are swallowed so they cannot stop the command from being sent.
        try{
            if(isOpen){
                collectData("Professional_allPermissions_open");
            }else{
                collectData("Professional_allPermissions_close");
            }
        }catch (Exception e){
        }


        if(mCmdClinetOpenCloseModel!=null){
            mCmdClinetOpenCloseModel.onDestory();
        }
        mCmdClinetOpenCloseModel = new CmdClinetBatchSimpleModel();
        mCmdClinetOpenCloseModel.req(cmdInfos,opOrCloseCallBack);
        if(handler!=null){
            handler.removeCallbacks(runnable);
            // Removing before posting keeps at most one pending fallback across repeated commits.
            // Example: commit at 0 s, then again at 30 s, and the empty finish fires at 90 s, not
            // 60 s.
            handler.postDelayed(runnable,60000);
        }

        mView.showWait();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(mCmdClinetOpenCloseModel!=null){
            mCmdClinetOpenCloseModel.onDestory();
            // The callback is cleared only when a batch model exists.
            opOrCloseCallBack = null;
        }
    }
}
