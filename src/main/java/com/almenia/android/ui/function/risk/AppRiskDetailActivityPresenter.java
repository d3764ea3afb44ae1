/*
 * Loads and prepares one app risk detection for the detail screen and runs its follow-up actions.
 * The detection arrives either by ID or as an object. The ID path fetches it from the server and
 * passes a finished detection to init(DetectionInfo) and any other to the view's failure screen.
 * init(DetectionInfo) relabels the detection categories, folds one category's count into another,
 * resolves the icon URL and hands the result to the view. It also stores the detection and its ID,
 * which the retry and detail-list actions read later. Each network call goes through mHttpTask
 * with a success consumer and an error consumer.
 */
package com.almenia.android.ui.function.risk;

import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.renmedor.obs.ObsKeyUploadManager;
import com.almenia.android.R;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.CommandInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.DetectionAbstractInfo;
import com.almenia.data.bean.resp.DetectionInfo;
import com.almenia.data.bean.resp.DetectionResponse;
import com.almenia.data.bean.resp.QuickInstallInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

class AppRiskDetailActivityPresenter extends AppRiskDetailActivityContract.Presenter {


    /**
     * Set only by init(DetectionInfo); the icon lookup and the retry action read it, so they act
     * on the last detection shown.
     */
    private DetectionInfo mDetectionInfo;
    /**
     * Stays 0 until init(DetectionInfo) runs.
     */
    private long DetectionID;

    public AppRiskDetailActivityPresenter() {

    }

    /**
     * 初始化
     *
     * @param detectionId <
     */
    @Override
    public void init(String detectionId) {
        mView.showWait();
        // The ID string is parsed as a long for the request, and only the first detection in the
        // response is used.
        mHttpTask.startTask(HttpManager.getInstance().ApkDetectionList(Long.valueOf(detectionId), 1)
                , new Consumer<DetectionResponse>() {
                    @Override
                    public void accept(DetectionResponse detectionResponse) throws Exception {
                        mView.dismissWait();
                        // A null response or a null or empty list only dismisses the wait, leaving
                        // the screen empty.
                        if (detectionResponse != null) {
                            if (detectionResponse.DetectionList != null && !detectionResponse.DetectionList.isEmpty()) {
                                // This local variable shadows the field, so the field is set only
                                // when the success path reaches init(DetectionInfo).
                                DetectionInfo mDetectionInfo = detectionResponse.DetectionList.get(0);
                                int state = mDetectionInfo.State;
                                // State 4 marks a successful detection, per the inline note; every
                                // other state routes to the failure screen.
                                if (state == 4) {//检测成功
                                    init(detectionResponse.DetectionList.get(0));
                                }else {
                                    mView.toAppTestFail(detectionResponse.DetectionList.get(0));
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error the wait is dismissed and the screen is left as it
                        // was.
                        mView.dismissWait();
                    }
                });
    }

    /**
     * 初始化
     *
     * @param detectionInfo <
     */
    @Override
    public void init(DetectionInfo detectionInfo) {
        // A null detection is ignored, which is what happens when the activity was started without
        // extras.
        if (null != detectionInfo) {
            DetectionID = detectionInfo.DetectionID;
            this.mDetectionInfo = detectionInfo;
            List<DetectionAbstractInfo> list = new ArrayList<>();
            DetectionAbstractInfo pri = null;
            // Each known category type gets a display name, an icon and a count flag: types 1, 2,
            // 3, 5 and 6 show a count, while 9, 10 and 11 do not. Type 4 is held aside instead of
            // listed, and any other type is dropped. The incoming objects are changed in place.
            for (DetectionAbstractInfo DetectionAbstractInfo : mDetectionInfo.DetectionAbstractList) {
                if (DetectionAbstractInfo.DetectionType == 1) {
                    DetectionAbstractInfo.DetectionName = "软件信息";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_soft;
                    DetectionAbstractInfo.isCount = true;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 2) {
                    DetectionAbstractInfo.DetectionName = "软件权限";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_authority;
                    DetectionAbstractInfo.isCount = true;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 3) {
                    DetectionAbstractInfo.DetectionName = "IP,域名";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_domian;
                    DetectionAbstractInfo.isCount = true;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 4) {
                    // If several type-4 entries exist, only the last one is kept.
                    pri = DetectionAbstractInfo;
                } else if (DetectionAbstractInfo.DetectionType == 5) {
                    DetectionAbstractInfo.DetectionName = "敏感词";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_sensitive;
                    DetectionAbstractInfo.isCount = true;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 6) {
                    DetectionAbstractInfo.DetectionName = "调用次数";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_prviate;
                    DetectionAbstractInfo.isCount = true;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 9) {
                    DetectionAbstractInfo.DetectionName = "广告安全";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_ad;
                    DetectionAbstractInfo.isCount = false;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 10) {
                    DetectionAbstractInfo.DetectionName = "木马检测";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_muma;
                    DetectionAbstractInfo.isCount = false;
                    list.add(DetectionAbstractInfo);
                } else if (DetectionAbstractInfo.DetectionType == 11) {
                    DetectionAbstractInfo.DetectionName = "软件漏洞";
                    DetectionAbstractInfo.DetectionRes = R.drawable.icon_app_risk_bug;
                    DetectionAbstractInfo.isCount = false;
                    list.add(DetectionAbstractInfo);
                }
            }

            // 类型4的计数并入第一个类型3的项
            if (pri != null) {
                // Example: a type-3 entry with count 5 and a type-4 entry with count 2 leave one
                // listed type-3 entry with count 7. With no type-3 entry the type-4 count is lost.
                // A second init on the same object does not add it twice, since type 4 is no
                // longer in the list.
                for (DetectionAbstractInfo DetectionAbstractInfo : list) {
                    if (DetectionAbstractInfo.DetectionType == 3) {
                        DetectionAbstractInfo.DetectionCount += pri.DetectionCount;
                        break;
                    }
                }
            }
            // The replaced list is what the view receives, so it never contains type 4 or unknown
            // types.
            mDetectionInfo.DetectionAbstractList = list;

            // 获取图标
            getAppIcon();

            // The icon lookup starts first, but a signed-URL request completes later, so setIcon
            // can arrive after showDetectionInfo.
            mView.showDetectionInfo(mDetectionInfo);
        }
    }

    /**
     * 获取图标url
     */
    private void getAppIcon() {
        String mFileUrl = mDetectionInfo.getIconFilePath();
        if (mDetectionInfo == null || TextUtils.isEmpty(mFileUrl)) return;
        // Paths under public/appLogo/ become a direct URL by joining the storage domain and the
        // path with a slash, and no request is made.
        if (mFileUrl.contains("public/appLogo/")) {
            String url = ObsKeyUploadManager.getInstance().getS3Domain() + "/" + mDetectionInfo.getIconFilePath();
            mView.setIcon(url);
            return;
        }
        List<String> mFileUrlList = new ArrayList<>();
        List<String> mMd5List = new ArrayList<>();
        mFileUrlList.add(mDetectionInfo.getIconFilePath());
        mMd5List.add(mDetectionInfo.AppMd5);

        if (mFileUrlList.size() > 0) {
            // Other paths need a signed URL: the request sends the path with the Get method and
            // the app's MD5, and the first returned path becomes the icon.
            mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(mFileUrlList, "Get", mMd5List),
                    new Consumer<CreateSignUrlResponse>() {
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if (createSignUrlResponse != null) {
                                if (createSignUrlResponse.SignFilePaths.get(0) != null) {
                                    mView.setIcon(createSignUrlResponse.SignFilePaths.get(0).FilePath);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Failures are ignored, leaving the icon as it is.
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }


    /**
     * 发送检测指令
     *
     * @param item <
     */
    private void toApkTest(QuickInstallInfo item) {
        // Copies the install data field by field into a command and sends it on command channel 24
        // with the configured channel name.
        CommandInfo info = new CommandInfo();
        info.ApkName = item.AppName;
        info.PackageName = item.Package;
        info.DeviceOrderID = item.DeviceOrderID;
        info.ApkPic = item.IconUrl;
        info.ApkMd5 = item.FileMd5;
        info.PhoneGuid = item.PhoneGUID;
        info.ManufacturerChannel = ReqCfg.ChannelName;
        mHttpTask.startTask(HttpManager.getInstance().toCommandChannel(24, info),
                new Consumer<BaseWrapperResInfo>() {
                    @Override
                    public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                        mView.dismissWait();
                        if (baseWrapperResInfo != null) {
                            // Only a response with Code 0 opens the test screen; any other code or
                            // a null response just dismisses the wait.
                            if (baseWrapperResInfo.Code == 0) {
                                mView.toAppTest(item);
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

    @Override
    public long getDetectionID() {
        return DetectionID;
    }

    /**
     * 重新检测
     */
    @Override
    public void riskTestFailRetry() {

        // Does nothing until a detection has been stored. Otherwise it maps the detection's fields
        // onto a QuickInstallInfo, whose names differ (PackageName to Package, PhoneGuid to
        // PhoneGUID, AppPic to IconUrl), and sends a new detection command.
        if (null != mDetectionInfo) {
            QuickInstallInfo quickInstallInfo = new QuickInstallInfo();
            quickInstallInfo.AppName = mDetectionInfo.AppName;
            quickInstallInfo.Package = mDetectionInfo.PackageName;
            quickInstallInfo.DeviceOrderID = mDetectionInfo.DeviceOrderID;
            quickInstallInfo.PhoneGUID = mDetectionInfo.PhoneGuid;
            quickInstallInfo.FileMd5 = mDetectionInfo.AppMd5;
            quickInstallInfo.IconUrl = mDetectionInfo.AppPic;
            toApkTest(quickInstallInfo);
        }
    }

    /**
     * 详细列表
     */
    @Override
    public void toRiskDetailList() {
        // Passes the stored ID, which is 0 if init(DetectionInfo) never ran.
        mView.showRiskDetailList(DetectionID);
    }
}
