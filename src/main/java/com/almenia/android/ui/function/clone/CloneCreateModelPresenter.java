/*
 * Presenter for building a clone template from one chosen cloud phone. Choosing a device stores it
 * and sends a resolution command to that device, and the command's callback caches the reply and
 * tells the view whether resolution can be saved. The checkbox flags and the cached resolution are
 * then copied into the save request that createModel sends. A separate handler-driven loop polls a
 * data result by unique code until the server reports state 2 or the request fails, and
 * unsubscribe stops that loop.
 */
package com.almenia.android.ui.function.clone;

import android.os.Handler;
import android.os.Looper;

import com.base.cmd.connect.client.CmdClinetSimpleCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.resp.CmdResolutionRespInfo;
import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.req.SaveCloneTemplateReqInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * 克隆创建模板
 */
public class CloneCreateModelPresenter extends CloneCreateModelContract.Presenter {

    /**
     * Null until setSelectedDevice is called; createModel reads its DeviceOrderID without a null
     * check, so a device must be selected first.
     */
    private UserMobileDevice selectedDevice;
    /**
     * Set only through updateSaveState and sent as 1 or 0 in the save request.
     */
    boolean savePhoneDetail;
    boolean saveRoot;
    boolean saveResolution;
    /**
     * Bound to the main looper, so the polling runnable and its requests start on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Runnable mPollingTask;
    /**
     * Guards startPolling and stopPolling so that only one polling runnable is scheduled while the
     * flag is set.
     */
    private boolean isPolling = false;
    /**
     * Filled by the resolution command's success callback, and stays null if that command fails or
     * has not replied yet.
     */
    CmdResolutionRespInfo resolutionRespInfo;

    @Override
    public void initData() {



    }
    /**
     * Returns 0 when no device is selected.
     */
    public long getSelectedDeviceID(){
        if (selectedDevice == null)
            return 0;
        return selectedDevice.DeviceOrderID;
    }
    /**
     * 设置保存选项
     */
    public void updateSaveState(int type, boolean isChecked){
        // Type 2 maps to the phone model option, 3 to root and 4 to resolution, and any other type
        // changes nothing. A statistics event is recorded on both check and uncheck.
        switch (type){
            case 2:
                savePhoneDetail = isChecked;
                StatisticsManager.getInstance().toCollectUserData("Cloning_CreateTemplate_SelecteModel");
                break;
            case 3:
                saveRoot = isChecked;
                StatisticsManager.getInstance().toCollectUserData("Cloning_CreateTemplate_SelecteRoot");
                break;
            case 4:
                saveResolution = isChecked;
                StatisticsManager.getInstance().toCollectUserData("Cloning_CreateTemplate_SelecteResolution");
                break;
        }
    }

    private String mUniqueCode;
    public void createModel(String name){
        mView.showWait();
        SaveCloneTemplateReqInfo reqInfo = new SaveCloneTemplateReqInfo();
        reqInfo.TemplateName = name;
        reqInfo.IsSaveRoot = saveRoot ? 1 : 0;
        reqInfo.DeviceOrderID = selectedDevice.DeviceOrderID;
        reqInfo.IsSaveVendorPhoneModel = savePhoneDetail ? 1 : 0;
        // Resolution fields are sent only when the option is checked and a reply has been cached.
        // Otherwise the request leaves them at their defaults.
        if (saveResolution && resolutionRespInfo != null){
            reqInfo.PhysicsWidth = resolutionRespInfo.physicalW;
            reqInfo.PhysicsHeight = resolutionRespInfo.physicalH;
            reqInfo.VirtualWidth = resolutionRespInfo.mirrorW;
            reqInfo.VirtualHeight = resolutionRespInfo.mirrorH;
            reqInfo.Dpi = resolutionRespInfo.density;
            reqInfo.MultiMode = resolutionRespInfo.multiMode;
        }
        mHttpTask.startTask(HttpManager.getInstance().SaveCloneTemplate(reqInfo), tempalte -> {
            mView.dismissWait();
            mView.createModelSuccess();
            // Records a job state time of 10 for the device only after the template was saved.
            ErrorManager.getInstance().saveJobStateTime(selectedDevice.DeviceOrderID, 10);
        }, throwable -> {
            mView.dismissWait();
        });

    }


    /**
     * 获取云手机数据
     * @param deviceOrderId
     */
    private void getCloudPhoneData(long deviceOrderId) {
        mHttpTask.startTask(HttpManager.getInstance().GetCloudPhoneData(deviceOrderId, 2), data -> {
            // Clearing isPolling before startPolling lets a poll for the new code be scheduled
            // even when the flag was still set.
            mUniqueCode = data.UniqueCode;
            new StringBuilder().append("mUniqueCode: ").append(mUniqueCode);
            isPolling = false;
            startPolling();

        }, throwable -> {
        });
    }

    /**
     * 查询云手机数据结果，返回状态为2时停止轮询
     * @param uniqueCode
     */
    private void getCloudPhoneDataResult(String uniqueCode) {
        mHttpTask.startTask(HttpManager.getInstance().CloudPhoneDataResult(uniqueCode), data -> {
            // A null result or any state other than 2 keeps polling, so the next run comes 10
            // seconds later.
            if (data == null || data.State != 2)
                return;
            //返回状态为2，停止轮询
            stopPolling();

        }, throwable -> {
            // A failed request ends polling instead of retrying.
            stopPolling();
        });
    }

    private CmdClinetSimpleCallBack mCmdClinetSimpleCallBack = new CmdClinetSimpleCallBack() {
        @Override
        public void close(String msg) {

        }

        @Override
        public void error(String type, String msg) {
            //失败了
            mView.showResolution(false);
        }

        @Override
        public void success(String type, String msg) {
            new StringBuilder().append("success: ").append(msg);
            // The message is parsed as JSON into the cached resolution that createModel later
            // copies.
            resolutionRespInfo = JsonUtil.parsData(msg, CmdResolutionRespInfo.class);
            mView.showResolution(true);
        }
    };


    /**
     * 获取分辨率信息
     */
    private void getResolution(MobileDevice device) {
        // Sends command 100091 through the device's message URL, local URL and proxy flag. The
        // reply arrives in mCmdClinetSimpleCallBack.
        AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(device);
        new CmdClinetSimpleModel()
                .req(agentInfo.getMsgUrl(),agentInfo.getLocalMsgUrl(), agentInfo.isProxy(),
                        CmdWrapModel.createCmdWrapReqInfoForStr(100091),mCmdClinetSimpleCallBack );
    }


    private void startPolling() {
        if (isPolling)
            return;
        isPolling = true;
        // The runnable reposts itself after each request, so removeCallbacks in stopPolling is
        // what breaks the cycle, including when a reply arrives after the next run was queued.
        mPollingTask = new Runnable() {
            @Override
            public void run() {
                getCloudPhoneDataResult(mUniqueCode);
                mHandler.postDelayed(this, 10000);  // 每隔10秒发起一次请求
            }
        };
        // The first query runs after 3 seconds, and later ones follow every 10 seconds.
        mHandler.postDelayed(mPollingTask, 3000);  // 开始请求
    }

    private void stopPolling() {
        if (!isPolling)
            return;
        isPolling = false;
        mHandler.removeCallbacks(mPollingTask);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        stopPolling();
        // Polling is stopped and the callback reference is dropped when the view detaches.
        mCmdClinetSimpleCallBack = null;
    }
    //是否选择设备
    public boolean isSelectDevice() {
        return selectedDevice != null;
    }

    public void setSelectedDevice(UserMobileDevice selectedDevice) {
        this.selectedDevice = selectedDevice;
        // A null device, or one without MobileDeviceInfo, only clears or stores the selection and
        // triggers no view update or resolution request.
        if (selectedDevice != null && selectedDevice.MobileDeviceInfo != null){
            //ImageType为7时隐藏保存型号按钮
            mView.showDeviceModel(selectedDevice.ImageType != 7);
            getResolution(selectedDevice.MobileDeviceInfo);
        }
    }
}
