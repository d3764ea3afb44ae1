/*
 * Drives the quick-download screen. It checks the user's YunPhone list before any install, loads
 * keyword suggestions, and turns a typed key, a scanned QR result or an uploaded file's signed
 * path into an install command. mQuickKey holds the pending content across the device-selection
 * step, and onSelectDeviceEvent later passes it to quickInstall. lastResponse carries the list
 * fetched by uploadKey into uploadKeyToYunPhone, so that call must come after uploadKey's response
 * arrives. Scan, upload and device-selection events reach this class through the event bus only
 * between subscribe and unsubscribe.
 */
package com.almenia.android.ui.function.quickdownload;

import android.text.TextUtils;
import android.util.ArraySet;
import android.webkit.URLUtil;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.Pages;
import com.almenia.data.bean.resp.SearchKeyWordResponse;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.YunPhoneListResponse;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

public class QuickDownloadPresenter extends QuickDownloadContract.Presenter {

    /**
     * Content to install. It is set by uploadKeyToYunPhone, by a scan result or by a signed upload
     * path, and is read when a device-selection event arrives. It stays null until one of those
     * paths sets it.
     */
    private String mQuickKey;
    /**
     * List response cached by uploadKey only when DataCount is nonzero. uploadKeyToYunPhone
     * consumes and clears it, so a second call without a fresh uploadKey does nothing.
     */
    private YunPhoneListResponse lastResponse;

    /**
     * Suggestions fetched with an empty keyword. Once this list is non-empty, an empty search
     * hides the suggestions instead of asking the server again. getDefaultKeyWords returns this
     * same list object.
     */
    private List<String> defaultKeyWords = new ArrayList<>();
    @Override
    public void initData() {
        // The description text comes from config looked up by the current channel name.
        mView.showDescribe(PreManager.getInstance().getAppStoreConfigDescribe(ReqCfg.ChannelName));
    }

    @Override
    public void uploadKey(String quickKey) {
        // An empty key only shows a toast and sends no request.
        if (TextUtils.isEmpty(quickKey)){
            mView.showToast(BaseApplication.context().getString(R.string.hint_please_enter_keywords));
            return;
        }
        // Checks the YunPhone list first, so installing is only attempted when the user has at
        // least one device.
        mHttpTask.startTask(HttpManager.getInstance().getYunPhoneListOnly(1), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse response) throws Exception {

                // A null response or a null Page ends the callback with nothing shown.
                if (response != null){
                    TxAdDeviceBuildBean adDeviceBuildBean = new TxAdDeviceBuildBean();
                    adDeviceBuildBean.userMobileDevice = new UserMobileDevice();
                    adDeviceBuildBean.userMobileDevice.isAdd = true;
                    Pages page = response.Page;
                    if (page != null){
                        int DataCount = page.DataCount;
                        // A count of zero shows the buy dialog. Otherwise the response is cached
                        // and the flow either installs at once or first shows the tips dialog,
                        // leaving lastResponse cached for a later uploadKeyToYunPhone call.
                        if (DataCount == 0){
                            mView.showBuyDlg();
                        }else {
                            lastResponse = response;
                            // The flag defaults to false when the key was never written, so in
                            // that case the tips dialog is shown instead of installing.
                            boolean tips = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_show_quick_install_tips", false);
                            if (tips){
                                uploadKeyToYunPhone(quickKey);
                            }else {
                                mView.showQuickInstallTipsDlg();
                            }
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void uploadKeyToYunPhone(String quickKey) {

        // Without a cached response, meaning no successful uploadKey yet or one already consumed,
        // this call does nothing.
        if (lastResponse != null){
            int dataCount = lastResponse.Page.DataCount;
            // With exactly one device, the first UserPhones entry is installed to directly. With
            // more, for example DataCount 3, the key is stored and device selection opens with
            // type 1, and the later selection event runs quickInstall.
            if (dataCount == 1){
                mQuickKey = quickKey;
                UserMobileDevice userMobileDevice = lastResponse.UserPhones.get(0);
                Set<Long> currentAddDeviceIds = new ArraySet<>();
                currentAddDeviceIds.add(userMobileDevice.DeviceOrderID);
                quickInstall(currentAddDeviceIds,mQuickKey);


            }else if (dataCount > 0){
                mQuickKey = quickKey;
                mView.toSelectDevice(1);
            }
            // Cleared in every branch so each fetched list is used for one install attempt only.
            lastResponse = null;
        }
    }

    @Override
    public void searchKeyWord(String keyword) {
        // An empty keyword with defaults already loaded just hides suggestions. An empty keyword
        // with no defaults yet falls through and loads them, which is how intKeyWord works.
        if (TextUtils.isEmpty(keyword) && defaultKeyWords.size() > 0){
            //恢复默认
            mView.dismissKeyWord();
            return;
        }
        mHttpTask.startTask(HttpManager.getInstance().SearchKeyWord(keyword), new Consumer<SearchKeyWordResponse>() {
            @Override
            public void accept(SearchKeyWordResponse response) throws Exception {
                if (response != null){
                    // For an empty keyword, the defaults are replaced only when the server sent a
                    // non-null list. The view then gets the current defaults, which may be the
                    // older list.
                    if (TextUtils.isEmpty(keyword)){
                        if (response.KeyWordList != null){
                            defaultKeyWords = response.KeyWordList;
                        }
                        mView.initKeyWordSuccess(defaultKeyWords);
                    }else {

                        if (response.KeyWordList == null || response.KeyWordList.size() <=0 ){
                            mView.dismissKeyWord();
                        }else {
                            // A single suggestion equal to the typed text adds nothing, so it is
                            // hidden. Typing abc and getting back only abc hides the list, while
                            // getting abc and abcd shows both.
                            if (response.KeyWordList.size() == 1 && keyword.equals(response.KeyWordList.get(0))){
                                mView.dismissKeyWord();
                            }else {
                                mView.showKeyWord(response.KeyWordList);
                            }
                        }
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the wait dialog is dismissed, and suggestions are left as they
                // were.
                mView.dismissWait();
            }
        });
    }


    @Override
    public void uploadApp() {

    }

    @Override
    public void uploadQrCode() {

    }

    @Override
    public void toToQrCode() {

        // Same device check as uploadKey: any device opens the QR code screen, and none shows the
        // buy dialog.
        mHttpTask.startTask(HttpManager.getInstance().getYunPhoneListOnly(1), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse response) throws Exception {

                if (response != null){
                    TxAdDeviceBuildBean adDeviceBuildBean = new TxAdDeviceBuildBean();
                    adDeviceBuildBean.userMobileDevice = new UserMobileDevice();
                    adDeviceBuildBean.userMobileDevice.isAdd = true;
                    Pages page = response.Page;
                    if (page != null){
                        int DataCount = page.DataCount;
                        if (DataCount > 0){
                            mView.toQrCode();
                        }else {
                            mView.showBuyDlg();
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Override
    public void toUpApp() {
        // Same device check: any device opens the app upload screen, and none shows the buy
        // dialog.
        mHttpTask.startTask(HttpManager.getInstance().getYunPhoneListOnly(1), new Consumer<YunPhoneListResponse>() {
            @Override
            public void accept(YunPhoneListResponse response) throws Exception {

                if (response != null){
                    TxAdDeviceBuildBean adDeviceBuildBean = new TxAdDeviceBuildBean();
                    adDeviceBuildBean.userMobileDevice = new UserMobileDevice();
                    adDeviceBuildBean.userMobileDevice.isAdd = true;
                    Pages page = response.Page;
                    if (page != null){
                        int DataCount = page.DataCount;
                        if (DataCount > 0){
                            mView.toUpApp();
                        }else {
                            mView.showBuyDlg();
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanQrCodeResult(Event.ScanQrCodeEvent event){
        // Empty scan results are ignored. A non-empty one becomes the pending key, is shown in the
        // input field, and opens device selection with type 2.
        if (!TextUtils.isEmpty(event.qrCodeResult)){
            mQuickKey = event.qrCodeResult;
            mView.onScanQrCodeSuccess();
            mView.setQuickInputText(mQuickKey);
            mView.toSelectDevice(2);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickUploadAppEvent(Event.QuickUploadAppEvent event){
        // The event carries the uploaded file's md5 and path, which are turned into a signed
        // download path.
        getObsDownloadUrl(event.fileMd5,event.filePath);
    }

    /**
     * Wraps the single path and md5 into one-element lists and requests a signed Get URL. On
     * success the first signed path becomes the pending key and device selection opens with type
     * 2. The upload-success indicator is shown before the paths are checked, even when none come
     * back.
     */
    private void getObsDownloadUrl(String fileMd5, String filePath){
        List<String> pathList = new ArrayList<>();
        List<String> fileMd5List = new ArrayList<>();
        pathList.add(filePath);
        fileMd5List.add(fileMd5);
        mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(pathList,
                        "Get", fileMd5List),
                new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse response) throws Exception {
                        mView.dismissWait();
                        mView.showUploadSuccess();
                        if (response.SignFilePaths != null && response.SignFilePaths.get(0)!= null){
                            mQuickKey = response.SignFilePaths.get(0).FilePath;
                            mView.toSelectDevice(2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Picks the task type from the content. A valid URL containing .apk or .xapk anywhere gives 2,
     * any other valid URL gives 3, and anything else, such as a plain app name, gives 1. It then
     * sends a CommandInfo for all selected device IDs through command channel 23.
     */
    private void quickInstall(Set<Long> addCloudIds,String searchContent){
        mView.showWait();
        int taskType;
        if (URLUtil.isValidUrl(searchContent)){
            if (searchContent.contains(".apk") || searchContent.contains(".xapk")){
                taskType = 2;
            }else {
                taskType = 3;
            }
        }else {
            taskType = 1;
        }

        CommandInfo commandInfo = new CommandInfo();
        commandInfo.DeviceOrderIDs = new ArrayList<>();
        commandInfo.DeviceOrderIDs.addAll(addCloudIds);
        commandInfo.InstallTaskType = taskType;
        commandInfo.SearchContent = searchContent;
        commandInfo.ManufacturerChannel = ReqCfg.ChannelName;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(23, commandInfo),
                new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                // Both outcomes dismiss the wait dialog opened at the start. A non-null result
                // also moves the view to the upload list with index 1.
                mView.dismissWait();
                if (baseWrapperResInfo != null){
                    mView.toQuickUploadList(1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDeviceEvent(Event.SelectDeviceEvent event){
        // Selection types 1 and 2 are handled identically using the stored mQuickKey. Any other
        // type is ignored.
        MLog.d("onSelectDeviceEvent","device type:" + event.type);
            switch (event.type){
                case 1:
                    quickInstall(event.selectids,mQuickKey);
                    break;
                case 2:
                    quickInstall(event.selectids,mQuickKey);
                    break;
            }
    }

    @Override
    public void intKeyWord() {
        // Loads the default suggestions by searching with an empty keyword. The search only
        // requests them while the defaults are still empty.
        searchKeyWord("");
    }

    @Override
    public void collectData(String clickName) {
        StatisticsManager.getInstance().toCollectUserData(clickName);
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // The base subscribe runs first, then the event-bus registration that lets the Subscribe
        // handlers receive events. unsubscribe undoes both in the same order.
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }

    @Override
    public List<String> getDefaultKeyWords() {
        return this.defaultKeyWords;
    }
}
