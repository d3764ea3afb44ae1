/*
 * Drives one device preview card. When a bound device has no job, it sends a screenshot command
 * over a CmdClinetSimpleMoreModel connection, writes the returned Base64 image to a per-device
 * file, and hands that path and the image size to the view. The single ScreencapInfo also marks a
 * request in flight: its client model is set when a request goes out and cleared on response,
 * error, server disconnect or unsubscribe. subscribe and unsubscribe register the rename and
 * job-state handlers, which update the bound item and refresh the view. Restart and resolution
 * changes go through the HTTP command channel and then post a job-state event.
 */
package com.almenia.android.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.base.cmd.connect.client.CmdClinetSimpleMoreCallBack;
import com.base.cmd.connect.client.CmdClinetSimpleMoreModel;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdScreenCapInfo;
import com.blankj.utilcode.util.FileUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.screencap.ScreencapInfo;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.cfg.FileCfg;
import com.almenia.data.model.DeviceHelp;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

/**
 * 预览图 item 的 Presenter
 */
public class PreShotScreenBannerItemViewPresenter extends PreShotScreenBannerItemViewContract.Presenter {

    /**
     * Item from the last bindData call. The event handlers and toChangeResolution read it, so they
     * act on whichever device was bound most recently.
     */
    private UserMobileDevice mItemBean;
    /**
     * Shared by every bind. It holds the target file path, the decoded image size and, while a
     * request is pending, the client model.
     */
    private ScreencapInfo info = new ScreencapInfo();


    @Override
    public void init() {

    }

    @Override
    public void bindData(UserMobileDevice itemBean) {
        mItemBean = itemBean;

        // Only devices whose MobileDeviceInfo passes DeviceHelp.noJob get a screenshot request;
        // any other bind just stores the item.
        if (mItemBean != null && mItemBean.MobileDeviceInfo != null
                && DeviceHelp.noJob(mItemBean.MobileDeviceInfo)) {
            // The DeviceOrderID string names the cached file (order ID 42 gives SCREENCAP_PATH +
            // "42.jpg") and is parsed back to a Long to look up the access token.
            String key = String.valueOf(mItemBean.MobileDeviceInfo.DeviceOrderID);
            AgentInfo agentInfo = AgentUtils.getMsgAgentInfo(mItemBean.MobileDeviceInfo);
            //预览图地址
            info.imageFilePath = FileCfg.SCREENCAP_PATH + key + ".jpg";
            info.url = agentInfo;
            // A non-null client means an earlier request has not finished, so this bind shows the
            // error toast and sends nothing new.
            if (info.mClinetModel == null) {
                info.mClinetModel = new CmdClinetSimpleMoreModel();
                // When TokensManager has no token object for the order ID, the command is built
                // with an empty token.
                String screencap = createScreencap( TokensManager.getInstance().getTokenObject(Long.valueOf(key))!=null ? TokensManager.getInstance().getTokenObject(Long.valueOf(key)).AccessToken:"");
                // Sends the command with the message URL, the local message URL and the proxy flag
                // from the agent info; mClinetCallBack receives the reply.
                info.mClinetModel.req(key, agentInfo.getMsgUrl(), agentInfo.getLocalMsgUrl(), agentInfo.isProxy(), screencap, mClinetCallBack);
            } else {
                Toaster.show(BaseApplication.context().getResources().getString(R.string.phone_error_tip));
            }
        }

    }

    /**
     * Builds the JSON screenshot request: 146 by 259 dp passed through ScreenUtil.dip2px as the
     * target size, compression on, plus the Definition and Resolution factors, wrapped with the
     * token under command code 100016.
     */
    private String createScreencap(String token){
        int width = ScreenUtil.dip2px(BaseApplication.context(), 146);
        int height = ScreenUtil.dip2px(BaseApplication.context(), 259);
        CmdScreenCapInfo cmdPhoneBasicInfo = new CmdScreenCapInfo();
        cmdPhoneBasicInfo.width = width;
        cmdPhoneBasicInfo.height = height;
        cmdPhoneBasicInfo.isZip = true;
        //压缩比
        cmdPhoneBasicInfo.Definition = 0.5f;
        //图片比例
        cmdPhoneBasicInfo.Resolution = 1.0f;
        //截图命令
        return CmdWrapModel.createCmdWrapReqInfoForStr(100016, JsonUtil.toJson(cmdPhoneBasicInfo),token);
    }

    /**
     * Handles replies for the pending request. The image, exception, error and server-disconnect
     * paths each destroy the client and null it so a later bindData can send again.
     */
    private CmdClinetSimpleMoreCallBack mClinetCallBack = new CmdClinetSimpleMoreCallBack() {
        /**
         * 服务器返回的监听的信息
         */
        @Override
        public void response(String id, String data, int oid) {
            try {
                // 判断下是否为空
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                //把Base64的数据保存起来
                if (info != null) {
                    // Decodes and writes the image first, so the file at imageFilePath and the
                    // size in info exist before the view reads them.
                    setImageCache(info, data, true);
                    // For a desktop preview the view gets the model's desk icon path from
                    // PreManager instead of the screenshot file, and the second flag is false.
                    if (mView != null && mItemBean != null) {
                        MLog.d("www截图", "id==>" + id);
                        MLog.d("www截图", "宽==>" + info.width);
                        MLog.d("www截图", "高==>" + info.height);
                        //保存完毕之后 进行读取显示
                        mView.setImageData(mItemBean, !IsDesktopPreview(), !IsDesktopPreview() ? info.imageFilePath : PreManager.getInstance().getModelIDDeskIcon(mItemBean.ModelID), info.width, info.height);
                    }
                    if (info.mClinetModel != null) {
                        info.mClinetModel.onDestory();
                        info.mClinetModel = null;
                    }
                }
            } catch (Exception e) {
                // A failure while decoding, saving or updating the view still releases the client,
                // but the view is not updated.
                if (info.mClinetModel != null) {
                    info.mClinetModel.onDestory();
                    info.mClinetModel = null;
                }
            }

        }

        @Override
        public void error(String id, String error) {
            MLog.d("PRESHOT","error==>ID==>" + id);
            if (info != null && info.mClinetModel != null) {
                info.mClinetModel.onDestory();
                info.mClinetModel = null;
            }
            // An empty path with zero width and height tells the view this item has no screenshot.
            mView.setImageData(mItemBean, false, "", 0, 0);
        }

        @Override
        public void close(String id) {

        }

        @Override
        public void success(String id) {

        }

        @Override
        public void disconnectForServer(String id) {
            // Only releases the client; the view keeps whatever image it already shows.
            if (info != null && info.mClinetModel != null) {
                info.mClinetModel.onDestory();
                info.mClinetModel = null;
            }
        }
    };

    /**
     * 合成新的图片数据
     *
     * @param data  源Base64
     */
    private void setImageCache(ScreencapInfo info, String data, boolean isNew) {
        if (info == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // Only the isNew path does any work. The old file is deleted before the new bitmap is
        // written to the same path, and the decoded size is stored in info before saving.
        if (isNew) {
            //如果是新的，重新保存图片
            FileUtils.delete(info.imageFilePath);
            Bitmap bitmap = BitmapUtil.base64ToPicture(data);
            info.height = bitmap.getHeight();
            info.width = bitmap.getWidth();
            BitmapUtil.saveBitmap2file(bitmap, info.imageFilePath);
            // Recycled once the pixels are on disk, since only the file path and size are used
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();//回收图片所占的内存
            }
        }
    }


    /**
     * 重命名
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeMobileName(Event.ChangeMobileName event) {
        if (event != null) {
            // This compares against the wrapper's DeviceOrderID; before any bind it is ignored.
            if (mItemBean != null && event.DeviceOrderID==mItemBean.DeviceOrderID){
                // Runs on the main thread; it changes the bound item's MobileName and pushes the
                // new name to the view.
                String name = event.name;
                mItemBean.MobileDeviceInfo.MobileName = name;
                mView.setName(mItemBean.MobileDeviceInfo.MobileName);
            }

        }
    }

    /**
     * 判断是否桌面预览
     * @return true 是桌面预览
     */
    public boolean IsDesktopPreview(){
        // False before any bind.
        return mItemBean!=null && mItemBean.IsDesktopPreview;
    }
    @Override
    public void subscribe() {
        super.subscribe();
        // The Subscribe handlers receive rename and job-state events only after this registration.
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
        // Releases any pending screenshot client, the same way the callbacks do.
        if (info.mClinetModel != null) {
            info.mClinetModel.onDestory();
            info.mClinetModel = null;
        }
    }

    /**
     * 通信状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toAddHeartPhoneIds(Event.toAddHeartPhoneIds event) {
        if (event != null) {
            MobileDevice phoneIdJobStateBean = event.mobileDevice;
            if (phoneIdJobStateBean != null) {
                // The event's own device object always takes the new JobState, whether or not it
                // matches this card.
                phoneIdJobStateBean.JobState = event.JobState;
                // Only the card whose DeviceOrderID matches is rebound. This handler also receives
                // the events this presenter posts after a restart or resolution change.
                if (mItemBean!=null&&mItemBean.DeviceOrderID==phoneIdJobStateBean.DeviceOrderID) {
                    mItemBean.MobileDeviceInfo.JobState = event.JobState;
                    mView.toBindData(mItemBean);
                }
            }
        }

    }


    /**
     * 修改分辨率
     */
    @Override
    public void toChangeResolution(PhonereSolutionconfigs itemBean) {
        //分辨率发生变化
        CommandInfo commandInfo = new CommandInfo();
        // Targets the bound mItemBean; the argument only supplies ResolutionId.
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(mItemBean.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(mItemBean.MobileDeviceInfo.DeviceOrderID);
        commandInfo.IsUpdateResolution = true;
        commandInfo.ResolutionId = itemBean.ResolutionId;
        // Sent on command channel 3 with IsUpdateResolution set; both success and failure close
        // the dialog.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        //修改成功
                        mItemBean.MobileDeviceInfo.HealthState = 3;
                        // On success HealthState is set to 3 before the dialog closes, then a
                        // job-state event with value 3 is posted.
                        mView.toCloseDlg();
                        //更新状态
                        Event.post(new Event.toAddHeartPhoneIds(mItemBean.MobileDeviceInfo, 3));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.toCloseDlg();
                    }
                });

    }

    /**
     * 重启
     */
    @Override
    public void toRestart(UserMobileDevice itemBean) {
        //重启
        CommandInfo commandInfo = new CommandInfo();
        // Unlike toChangeResolution, this acts on the passed item rather than mItemBean.
        commandInfo.MobileDevices = new ArrayList<>();
        commandInfo.MobileDevices.add(itemBean.MobileDeviceInfo.MobileDeviceID);
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.add(itemBean.MobileDeviceInfo.DeviceOrderID);
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(3, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        // Sets JobState to 3 and clears isOpenFunction before posting the
                        // job-state event and rebinding the view with the item.
                        itemBean.MobileDeviceInfo.JobState = 3;
                        itemBean.isOpenFunction = false;
                        EventBus.getDefault().post(new Event.toAddHeartPhoneIds(itemBean.MobileDeviceInfo, 3));
                        mView.toBindData(itemBean);
                        MLog.d("重启");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure only logs and hides the waiting indicator; the item is left
                        // unchanged.
                        MLog.d("重启失败");
                        mView.dismissWait();
                    }
                });
    }

}
