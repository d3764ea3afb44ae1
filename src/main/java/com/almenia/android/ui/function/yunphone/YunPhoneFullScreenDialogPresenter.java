/*
 * Fetches one screenshot of a cloud device for the preview dialog. toRefreshShot opens a command
 * client to the device's message agent and sends a screen-capture request. The callback decodes
 * the base64 reply into a bitmap, saves it as a JPEG named after the order ID and passes that path
 * to the view. One shared ScreencapInfo holds the path, the agent info and the live client. Each
 * handled outcome releases the client, and while a client is open, new requests are ignored.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleMoreModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.FileUtils;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.android.model.screencap.ScreencapInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.cfg.FileCfg;
import com.almenia.data.model.DeviceHelp;

public class YunPhoneFullScreenDialogPresenter extends YunPhoneFullScreenDialogContract.Presenter {
    /**
     * Shared across requests: toRefreshShot fills it in, and the callback reads it and releases
     * its client.
     */
    private ScreencapInfo info = new ScreencapInfo();
    private UserMobileDevice device;

    private CmdClinetSimpleMoreCallBack mClinetCallBack = new CmdClinetSimpleMoreCallBack() {

        @Override
        public void disconnectForServer(String orderId) {
            if (info != null) {
                if (info.mClinetModel != null) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }
            }
        }

        // The view is told only when both mView and a device are set. The client is released
        // whether decoding succeeds or throws, so a later toRefreshShot can open a new one.
        @Override
        public void response(String orderId, String data, int resultCode) {

            try {
                // Empty data releases the client model and returns here.
                if (TextUtils.isEmpty(data)) {
                    if (info != null && info.mClinetModel != null) {
                        info.mClinetModel.onDestory();
                        info.mClinetModel = null;
                    }
                    return;
                }
                if (info != null) {
                    setImageCache(info, data, true);
                    if (mView != null && device != null) {
                        mView.refreshShot(info.imageFilePath);
                    }
                    if (info.mClinetModel != null) {
                        info.mClinetModel.onDestory();
                        info.mClinetModel = null;
                    }
                }
            } catch (Exception ex) {
                // A null bitmap from decoding causes a NullPointerException in setImageCache,
                // which ends up here and still releases the client.
                ex.printStackTrace();
                if (info != null && info.mClinetModel != null) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }
            }
        }

        @Override
        public void error(String orderId, String errMsg) {

            if (info != null) {
                if (info.mClinetModel != null) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }
            }

            // The client is released before the toast, so the user can retry at once.
            Toaster.show(BaseApplication.context().getResources().getString(R.string.phone_error_tip));
        }

        @Override
        public void success(String orderId) {

        }

        @Override
        public void close(String orderId) {

        }
    };

    /**
     * Requests 146 by 259 dp converted to pixels, zipped, at 0.5 definition; at density 3 that is
     * 438 by 777 px.
     */
    private String createScreencap(String token) {
        int w = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int h = ScreenUtil.dip2px(BaseApplication.context(), 259);
        CmdScreenCapInfo cmdInfo = new CmdScreenCapInfo();
        cmdInfo.width = w;
        cmdInfo.height = h;
        cmdInfo.isZip = true;
        cmdInfo.Definition = 0.5f;
        cmdInfo.Resolution = 1;
        return CmdWrapModel.createCmdWrapReqInfoForStr(100016, JsonUtil.toJson(cmdInfo), token);
    }

    @Override
    public void init() {

    }

    @Override
    public void toRefreshShot(UserMobileDevice devices) {
        this.device = devices;
        if (device != null && device.MobileDeviceInfo != null) {
            try {
                if (DeviceHelp.noJob(device.MobileDeviceInfo)) {//待机状态可以刷新
                    AgentInfo msgAgentInfo = AgentUtils.getMsgAgentInfo(device.MobileDeviceInfo);
                    // The same order ID string is used as the file name and, parsed back to a
                    // long, as the token key.
                    String orderId = String.valueOf(device.MobileDeviceInfo.DeviceOrderID);

                    String filePath = FileCfg.SCREENCAP_PATH + orderId + ".jpg";
                    info.imageFilePath = filePath;
                    info.url = msgAgentInfo;

                    // Only one request can be in flight; taps made while a reply is pending are
                    // dropped, not queued.
                    if (info.mClinetModel == null) {
                        info.mClinetModel = new CmdClinetSimpleMoreModel();
                        // Sends an empty token when TokensManager holds no token object for this
                        // order.
                        String token = TokensManager.getInstance().getTokenObject(Long.valueOf(orderId)) != null
                                ? TokensManager.getInstance().getTokenObject(Long.valueOf(orderId)).AccessToken
                                : "";
                        info.mClinetModel.req(orderId, msgAgentInfo.getMsgUrl(), msgAgentInfo.getLocalMsgUrl(), msgAgentInfo.isProxy(), createScreencap(token), mClinetCallBack);
                    }
                } else {
                    // The device is not idle: HealthState 5 gets its own message, and every other
                    // state gets the generic one.
                    if (device.MobileDeviceInfo.HealthState == 5) {
                        Toaster.show(BaseApplication.context().getResources().getString(R.string.operation_error2));
                    } else {
                        Toaster.show(BaseApplication.context().getResources().getString(R.string.operation_error));
                    }
                }
            } catch (Exception ex) {
                // Exceptions here, such as a non-numeric order ID in Long.valueOf, are printed and
                // swallowed, so the dialog sees no result.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void collectData(String type) {
        StatisticsManager.getInstance().toCollectUserData(type);
    }

    /**
     * Does nothing when info or data is null or isCovert is false; the width and height it records
     * come from the decoded bitmap.
     */
    private void setImageCache(ScreencapInfo info, String data, boolean isCovert) {
        if (info == null || data == null || !isCovert) {
            return;
        }

        // The parent directory must exist before saveBitmap2file writes the JPEG.
        FileUtils.createOrExistsDir(FileUtils.getDirName(info.imageFilePath));

        Bitmap bt = BitmapUtil.base64ToPicture(data);

        info.height = bt.getHeight();
        info.width = bt.getWidth();

        BitmapUtil.saveBitmap2file(bt, info.imageFilePath);

        // The view loads the saved file, not this bitmap, so the bitmap can be recycled once it is
        // written.
        if (!bt.isRecycled()) {
            bt.recycle();
        }
    }

    @Override
    public void unsubscribe() {
        // Destroys any open client so no connection outlives the presenter.
        super.unsubscribe();
        if (info.mClinetModel != null) {
            info.mClinetModel.onDestory();
            info.mClinetModel = null;
        }
    }
}
