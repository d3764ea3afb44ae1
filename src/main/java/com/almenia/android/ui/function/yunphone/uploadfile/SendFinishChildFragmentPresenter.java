/*
 * Loads the user's finished-upload files from the server, hands them to the view, and handles
 * deleting and installing those files. init stores the target device pair and fetches the file
 * list. It collects the app entries (FileClassify 1) and requests signed icon URLs for them. The
 * list goes to the view only after that second request returns or fails, so icons reach the view
 * through setAdapterIcons before setList. The fields list, isFirst and isGetList are shared by all
 * callbacks, and a refresh bus event resets isFirst and reruns init with the stored IDs.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.DeleteFileRespInfo;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.UserFilesResponse;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class SendFinishChildFragmentPresenter extends SendFinishChildFragmentContract.Presenter {

    /**
     * One instance is kept for the presenter's life: it is cleared and refilled on each successful
     * fetch, and the same object is passed to the view every time.
     */
    private List<FileInfoResp> list = new ArrayList<>();
    /**
     * True is passed to setList on the first delivery after creation or after a refresh event,
     * then flipped to false.
     */
    private boolean isFirst = true;//是否是第一次初始化

    /**
     * Zero means no target device was given, so installs are routed to the device-selection screen
     * instead of being sent as a command.
     */
    private long DeviceOrderID = 0;
    private long MobileDeviceID = 0;



    /**
     * Set before the request and cleared in both callbacks; while it is set, init returns at once
     * and drops its arguments, so new device IDs passed during a fetch are not stored.
     */
    private boolean isGetList = false;

    @Override
    public void init(long mobileDeviceID, long DeviceOrderID) {
        //加载完成的文件列表-刷新列表
        if(isGetList){
            return;
        }
        this.MobileDeviceID = mobileDeviceID;
        this.DeviceOrderID = DeviceOrderID;
        mView.showWait();
        isGetList =true;
        mHttpTask.startTask(HttpManager.getInstance().getUserFiles(-1),
                new Consumer<UserFilesResponse>() {
                    @Override
                    public void accept(UserFilesResponse userFilesResponse) throws Exception {
                        // Cleared first so that a refresh event arriving after this point can
                        // start a new fetch.
                        isGetList =false;
                        mView.dismissWait();
                        // A null response only dismisses the wait dialog: the view keeps its old
                        // list and isFirst is unchanged.
                        if (userFilesResponse != null) {
                            //刷新列表
                            list.clear();
                            // An empty or missing FileDatas skips icon work and delivers the
                            // cleared list directly.
                            if (!Util.isCollectionEmpty(userFilesResponse.FileDatas)) {
                                list.addAll(userFilesResponse.FileDatas);

                                List<String> iconFileUrlList = new ArrayList<>();
                                // 储存应用图标的md5，用于获取应用图标下载命令
                                List<String> iconMD5List = new ArrayList<>();

                                // 云端同步中的文件
                                List<FileInfoResp> syncList = new ArrayList<>();

                                // One pass fills the URL and MD5 lists in step, so index i of each
                                // belongs to the same file, which the icon request relies on.
                                for (FileInfoResp temp : userFilesResponse.FileDatas) {
                                    if (temp.FileClassify == 1) {
                                        // 获取应用图标地址和应用图标md5
                                        iconFileUrlList.add(temp.getIconFilePath());
                                        iconMD5List.add(temp.FileMd5);
                                    }
                                    if (temp.State == 2) {
                                        syncList.add(temp);
                                    }
                                }
                                // With at least one app entry, delivery moves into the icon
                                // callback; with none, the list is delivered at once below.
                                if (iconFileUrlList.size() > 0) {
                                      //获取应用图标的签名地址
                                        mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(iconFileUrlList, "Get", iconMD5List),
                                                new Consumer<CreateSignUrlResponse>() {
                                                    @Override
                                                    public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {

                                                        if (createSignUrlResponse != null) {

                                                            // Icons are pushed before setList so the rows bind
                                                            // with signed paths already known.
                                                            mView.setAdapterIcons(createSignUrlResponse.SignFilePaths);
                                                        }
                                                        //得到图标，后设置
                                                        if(isFirst){
                                                            isFirst = false;
                                                            MLog.e("WYC","完成上传1"+ JsonUtil.toJson(list));
                                                            mView.setList(list,true);
                                                        }else{
                                                            MLog.e("WYC","完成上传2"+ JsonUtil.toJson(list));
                                                            mView.setList(list,false);
                                                        }


                                                    }
                                                },
                                                new Consumer<Throwable>() {
                                                    @Override
                                                    public void accept(Throwable throwable) throws Exception {
                                                        // If the icon request fails the list is still shown,
                                                        // without icons; isFirst is read before it is
                                                        // cleared, which matches the success branch.
                                                        mView.setList(list, isFirst);
                                                        isFirst = false;
                                                    }
                                                }
                                        );
                                } else {
                                    //没有应用图标，直接设置列表
                                    if(isFirst){
                                        isFirst = false;
                                        MLog.e("WYC","完成上传3"+ JsonUtil.toJson(list));
                                        mView.setList(list,true);
                                    }else{
                                        MLog.e("WYC","完成上传4"+ JsonUtil.toJson(list));
                                        mView.setList(list,false);
                                    }

                                }
                            } else {
                                // Empty result: the view receives an empty list, so old rows are
                                // cleared.
                                mView.setList(list, isFirst);
                                isFirst = false;
                            }
                        }

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the guard and wait dialog are reset; list and view keep their
                        // previous contents.
                        isGetList = false;
                        mView.dismissWait();

                    }
                }
        );
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registration is what lets toRefreshFileList receive events; it is undone in unsubscribe.
        Event.register(this);
    }

    @Override
    public void toDelItem(FileInfoResp itemBean,int pos) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toDeleteFile(itemBean.UserFileID),
                new Consumer<DeleteFileRespInfo>() {
                    @Override
                    public void accept(DeleteFileRespInfo delfileInfo) throws Exception {
                        if(delfileInfo!=null){
                            //刷新空间
                            Event.post(new Event.toRefreshCapacity(delfileInfo.UploadFileSize,delfileInfo.UploadFileCount));
                        }

                        mView.dismissWait();
                        // Removal happens even when the response body is null; only the capacity
                        // event depends on it.
                        mView.removeItem(itemBean);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.dismissWait();
                    }
                }
        );
    }

    /**
     * 批量删除
     * @param selected
     */
    @Override
    public void toDelItems(List<FileInfoResp> selected) {
        // Null or empty selection does nothing.
        if(Util.isCollectionEmpty(selected)){
            return;
        }
        // Each file is a separate request with its own wait dialog and removal; responses may
        // arrive in any order.
        for(FileInfoResp resp:selected){
            toDelItem(resp,-1);
        }

    }

    /**
     * Files in State 2 (syncing in the cloud) are refused with a toast. Otherwise the file goes to
     * device selection or is sent as an install command to the stored device.
     */
    @Override
    public void toInstallItem(FileInfoResp itemBean,int pos) {
        //判断文件是否不可以安装

        if(itemBean!=null&&itemBean.State==2){
            //文件云端同步中
            Toaster.show(LocalApplication.getInstance().getString(R.string.file_sync));
            return;
        }

        // No device bound from init, so the view picks one for this file.
        if(DeviceOrderID==0){
            //选择云手机安装
            mView.toSelectDeviceActivity(itemBean);
        }else {
            // 发送到指定的云手机安装应用
            // 发送参数
            CommandInfo commandInfo = new CommandInfo();
            // The command targets exactly the single device pair stored by init.
            commandInfo.MobileDeviceIDs  = new ArrayList<>();
            commandInfo.MobileDeviceIDs.add(MobileDeviceID);

            commandInfo.DeviceOrderIDs = new ArrayList<>();
            commandInfo.DeviceOrderIDs.add(DeviceOrderID);
            commandInfo.UserFileID = itemBean.UserFileID;
            //安装来源-我的文件
            commandInfo.IntallSource = 0;

            // Sends command type 12 with the payload. A non-null response posts FileVpToPage(2); a
            // failure is ignored without feedback.
            mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(
                            12,
                            commandInfo
                    ),
                    new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                            if(baseWrapperResInfo!=null){
                                //发送成功
                                Event.post(new Event.FileVpToPage(2));
                            }
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }
            );
       }

    }

    @Override
    public void toInstallItems(List<FileInfoResp> selected) {

        if(Util.isCollectionEmpty(selected)){
            return;
        }
        // Without a bound device, only the first selected file is passed to device selection. With
        // a device, each file goes through toInstallItem, so syncing files each show a toast and
        // are skipped.
        if(DeviceOrderID==0){
            //选择云手机安装
            mView.toSelectDeviceActivity(selected.get(0));
        }else {

            for(FileInfoResp itemBean:selected){
                toInstallItem(itemBean,-1);
            }
        }

    }

    /**
     * Delivered on the main thread. If a fetch is already running, init returns at once and this
     * event only resets isFirst.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshFileList(Event.toRefreshFileList result){
        //重新获取文件列表
        isFirst = true;
        init(MobileDeviceID,DeviceOrderID);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Paired with the register call in subscribe.
        Event.unregister(this);
    }
}
