/*
 * Decides how the failure screen describes a record and performs the retry. init keeps the record
 * from the extras and chooses a layout from its state; riskTestFailRetry copies the record's app
 * and device fields into a QuickInstallInfo, and toApkTest turns that into a command request.
 */
package com.almenia.android.ui.function.risk;

import android.os.Bundle;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.QuickInstallInfo;

import io.reactivex.functions.Consumer;

public class AppRiskTestFailPresenter extends AppRiskTestFailContract.Presenter {
    /**
     * Null until init finds a DetectionInfo extra; while null, retry does nothing.
     */
    private DetectionInfo mDetectionInfo;
    @Override
    public void init(Bundle mapData) {
        mDetectionInfo = mapData.getParcelable("DetectionInfo");
        if (mDetectionInfo!=null){
            // States 5 and 2 get the retryable message; any other state gets the variant without
            // retry.
            if (mDetectionInfo.State==5||mDetectionInfo.State==2){
                mView.showTestFailView();
            }else{
                mView.showTestFailRGView();
            }
        }
    }

    @Override
    public void riskTestFailRetry() {
        if (mDetectionInfo!=null){
            QuickInstallInfo quickInstallInfo = new QuickInstallInfo();
            quickInstallInfo.AppName = mDetectionInfo.AppName;
            quickInstallInfo.Package = mDetectionInfo.PackageName;
            quickInstallInfo.DeviceOrderID = mDetectionInfo.DeviceOrderID;
            quickInstallInfo.PhoneGUID = mDetectionInfo.PhoneGuid;
            quickInstallInfo.FileMd5 = mDetectionInfo.AppMd5;
            toApkTest(quickInstallInfo);
        }
    }

    private void toApkTest(QuickInstallInfo quickInstallInfo) {
        CommandInfo commandInfo  = new CommandInfo();
        commandInfo.ApkName = quickInstallInfo.AppName;
        commandInfo.PackageName = quickInstallInfo.Package;
        commandInfo.DeviceOrderID = quickInstallInfo.DeviceOrderID;
        commandInfo.ApkPic = quickInstallInfo.IconUrl;
        commandInfo.ApkMd5 = quickInstallInfo.FileMd5;
        commandInfo.PhoneGuid = quickInstallInfo.PhoneGUID;
        commandInfo.ManufacturerChannel = ReqCfg.ChannelName;
        // The request is sent with command code 24; only a reply with Code 0 moves on to the test
        // screen, and any other code or an error leaves the user on this screen.
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(24,commandInfo), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

                mView.dismissWait();
                if (baseWrapperResInfo!=null){
                    if (baseWrapperResInfo.Code==0){
                        mView.toAppTest(quickInstallInfo);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });

    }
}
