package com.almenia.android.ui.function.ai;

import android.os.Bundle;

import com.base.cmd.connect.client.CmdClinetSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleVersionModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.model.PreDataModel;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.resp.AIImageVideoConfigBean;
import com.almenia.data.bean.resp.AIPowerRespInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import io.reactivex.functions.Consumer;

/**
 * Holds the device from the screen extras, the version reported by command 100058 and the AI
 * permission list. Every entry check depends on these.
 */
public class AiPresenter extends AiContract.Presenter {

    private UserMobileDevice userMobileDevice;
    /**
     * Used for one request only. Every callback path destroys it and nulls the field, so
     * unsubscribe will not destroy it a second time.
     */
    private CmdClinetSimpleVersionModel mCmdClinetSimpleModel = new CmdClinetSimpleVersionModel();


    private AIPowerRespInfo mAIPowerList;//ai操作权限


    /**
     * Stays 0 until command 100058 answers with a number, so version-gated entries refuse until
     * then. For example, a reply of "1085" passes and "1084" does not.
     */
    private long currentVersion = 0;

    private CmdClinetSimpleCallBack mCmdClinetSimpleCallBack = new CmdClinetSimpleCallBack() {
        @Override
        public void close(String tipMsg) {
            if (mCmdClinetSimpleModel != null) {
                mCmdClinetSimpleModel.onDestory();
                mCmdClinetSimpleModel = null;
            }
        }

        @Override
        public void error(String code, String errorMsg) {
            if (mCmdClinetSimpleModel != null) {
                mCmdClinetSimpleModel.onDestory();
                mCmdClinetSimpleModel = null;
            }
        }

        @Override
        public void success(String code, String json) {
            MLog.e("AI100058", "data=>" + json);
            try {
                // A reply that is not a number leaves currentVersion unchanged.
                currentVersion = Long.parseLong(json);
            } catch (NumberFormatException e) {
            }


            if (mCmdClinetSimpleModel != null) {
                mCmdClinetSimpleModel.onDestory();
                mCmdClinetSimpleModel = null;
            }
        }
    };

    @Override
    public void initData(Bundle arguments) {
        if (arguments != null) {
            userMobileDevice = arguments.getParcelable("userMobileDevice");
            if (userMobileDevice == null) {
                Toaster.show("数据错误");
            }
        }
        mView.setInfo(userMobileDevice.ModelID);

        AgentInfo msgAgentInfo = AgentUtils.getMsgAgentInfo(userMobileDevice.MobileDeviceInfo);
        mCmdClinetSimpleModel.req(msgAgentInfo.getMsgUrl(), msgAgentInfo.getLocalMsgUrl(),
                msgAgentInfo.isProxy(), CmdWrapModel.createCmdWrapReqInfoForStr(100058), mCmdClinetSimpleCallBack);

        // Permissions load asynchronously. Until they arrive, hasAIPower refuses with a "please
        // wait" toast.
        getAIOptPower();

    }


    @Override
    public void collectData(String action) {
        //用户行为收集
        StatisticsManager.getInstance().toCollectUserData(action);
    }


    @Override
    public void toAiBuy() {

        // Entry is allowed only in job states 0, 1001 and 1002. Any other state means another AI
        // task is running.
        int jobState = userMobileDevice.MobileDeviceInfo.JobState;
        if (!(jobState == 0 || jobState == 1001
                || jobState == 1002 || jobState == 1002)) {
            Toaster.show("当前存在其他类型的ai任务,请稍后再试");
            return;
        }

        if (!hasAIPower(1)) {
            return;
        }
        mView.toAiBuy(userMobileDevice);
    }

    @Override
    public void toAiMan() {
        int jobState = userMobileDevice.MobileDeviceInfo.JobState;
        if (!(jobState == 0 || jobState == 1001 ||
                jobState == 1002 || jobState == 1002)) {
            Toaster.show("当前存在其他类型的ai任务,请稍后再试");
            return;
        }
        if (!hasAIPower(2)) {
            return;
        }
        // 1085 is the minimum version. The pic and secret entries check it too, but buy does not.
        if (currentVersion < 1085) {//最低支持版本
            Toaster.show("服务暂时无法使用，请联系客服");
            return;
        }
        mView.toAiMan(userMobileDevice);
    }

    @Override
    public void toAiPic() {
        // The job state is read from the shared device list entry with the same DeviceOrderID, and
        // here 1003 is also accepted. Entries without MobileDeviceInfo are skipped, and no match
        // lets the check pass.
        for (UserMobileDevice item : PreDataModel.getInstance().list) {
            if(item == null){
                continue;
            }
            if (item.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                if (item.MobileDeviceInfo == null) {
                    continue;
                } else {
                    int jobState = item.MobileDeviceInfo.JobState;
                    if (!(jobState == 0 || jobState == 1001 ||
                            jobState == 1002 || jobState == 1003)) {
                        Toaster.show("当前存在其他类型的ai任务,请稍后再试");
                        return;
                    }
                }
            }
        }

        if (!hasAIPower(3)) {
            return;
        }

        // The device's ModelID must be in the configured model list. A missing or empty config
        // rejects every model.
        AIImageVideoConfigBean aiImageVideoConfigBean = JsonUtil.parsData(CommonConstant.AIImageVideoConfig, AIImageVideoConfigBean.class);
        if (aiImageVideoConfigBean == null || Util.isCollectionEmpty(aiImageVideoConfigBean.ModelList) || !aiImageVideoConfigBean.ModelList.contains(userMobileDevice.ModelID)) {
            Toaster.show("暂不支持");
            return;
        }

        if (currentVersion < 1085) {//最低支持版本
            Toaster.show("服务暂时无法使用，请联系客服");
            return;
        }

        mView.toAiPic(userMobileDevice);
    }

    @Override
    public void toAiSecret() {
        // This entry has no job-state check, only permission 4 and the version.
        if (!hasAIPower(4)) {
            return;
        }
        if (currentVersion < 1085) {//最低支持版本
            Toaster.show("服务暂时无法使用，请联系客服");
            return;
        }
        mView.toAiSecret(userMobileDevice);
    }

    /**
     * 获取ai操作权限
     */
    private void getAIOptPower() {
        mHttpTask.startTask(HttpManager.getInstance().GetAIOptPower(userMobileDevice.DeviceOrderID),
                new Consumer<AIPowerRespInfo>() {
                    @Override
                    public void accept(AIPowerRespInfo aiPowerRespInfo) throws Exception {
                        if (aiPowerRespInfo != null) {
                            mAIPowerList = aiPowerRespInfo;
                            // obtainTime records when the permissions were fetched. A null
                            // response or an error keeps the previous value.
                            mAIPowerList.obtainTime = System.currentTimeMillis();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Shows a toast whenever it returns false, so callers only need to return.
     */
    private boolean hasAIPower(int power) {
        if (mAIPowerList != null) {
            boolean hasAiPower = mAIPowerList.hasAIPower(power);
            if (!hasAiPower) {
                Toaster.show("您的设备暂不支持此功能");
            }
            return hasAiPower;
        } else {
            Toaster.show("未获取到AI操作权限，请稍等");
            return false;
        }

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Stops the command client if it is still waiting for a reply.
        if (mCmdClinetSimpleModel != null) {
            mCmdClinetSimpleModel.onDestory();
            mCmdClinetSimpleModel = null;
        }
    }
}
