/*
 * Lists installed APKs in the background and uploads a chosen one to object storage, recording
 * each upload in a Realm table. init starts a scan thread whose results go both to the view and to
 * a static map keyed by path, and uInit interrupts it. An upload hashes the file on an IO thread,
 * then on the main thread stops early if a local record for the same md5+suffix and user already
 * exists or the size or file-count quota would be exceeded. It then encodes and uploads the icon
 * and asks the server for a signed PUT URL for a dated object key. It then either records the file
 * at progress 0 and hands it to ObsManager or, when the server already holds it, records it at
 * progress 50 and reports the upload as done. Re-upload events, received only between subscribe
 * and unsubscribe, look the stored path up in the scan map and reuse the path-based upload.
 */
package com.almenia.android.ui.function.quickdownload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.blankj.utilcode.util.TimeUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.commcon.model.UploadApkInfoModel;
import com.evtedex.utils.FileUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.UploadApkInfo;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.SignFilePath;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * mView and mHttpTask come from the contract's Presenter base; mHttpTask.startTask takes a request
 * plus a success consumer and an error consumer.
 */
public class QuickUploadAppActivityPresenter extends QuickUploadAppActivityontract.Presenter {

    private UploadApkInfoModel uploadApkInfoModel;
    /**
     * Static, so it outlives any one presenter and keeps entries from earlier scans, since nothing
     * here clears it; every read and write synchronizes on the map itself because the scan thread
     * writes while the main thread reads in toReUpLoad.
     */
    static Map<String, UploadApkInfo> installedApksInfo = new HashMap<>();

    /**
     * Static so that init or uInit on any instance can stop the scan started by another one.
     */
    private static Thread installedApksInfoThread;
    private String content;

    /**
     * Each call replaces the model and starts a fresh scan; results accumulate in
     * installedApksInfo and are pushed to the view one at a time.
     */
    @Override
    public void init() {
        // Interrupt only sets the flag; the old scan stops only when the model next polls
        // isInterrupt below.
        if (installedApksInfoThread != null) {
            installedApksInfoThread.interrupt();
        }
        uploadApkInfoModel = new UploadApkInfoModel(BaseApplication.context());
        // A plain thread rather than Rx, so the scan can be cancelled through the thread's
        // interrupt flag.
        installedApksInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                uploadApkInfoModel.getInstalledApkInfos(new UploadApkInfoModel.Callback() {
                    @Override
                    public boolean isInterrupt() {
                        // Reports the interrupt flag of whichever thread calls it, which is the
                        // scan thread when the model calls back synchronously.
                        return Thread.currentThread().isInterrupted();
                    }

                    @Override
                    public void addApkInfo(UploadApkInfo apkInfo) {
                        // The view update sits inside the same lock, so map insertion and the
                        // addData call for one APK are not interleaved with another thread
                        // touching the map.
                        synchronized (installedApksInfo) {
                            // Keyed by path, so a second report for the same path replaces the
                            // earlier entry.
                            installedApksInfo.put(apkInfo.getPath(), apkInfo);
                            if (mView != null) {
                                mView.addData(apkInfo);
                            }

                        }
                        return;
                    }

                    @Override
                    public void end() {

                    }
                }, new UploadApkInfoModel.FastInstalledCallback() {
                    @Override
                    public void update(int total) {
                        // Only logs the visible package count; nothing else depends on this
                        // callback.
                        MLog.e("addApkInfo", "visible package total==>" + total);

                    }
                });

            }
        });

        installedApksInfoThread.start();
    }

    //上传
    @Override
    public void toUpload(UploadApkInfo uploadApkInfo, String FileType) {
        // The wait dialog shown here must be dismissed on every exit: each early return below does
        // it explicitly because this variant's onComplete does nothing.
        mView.showWait();
        // Hashing the whole file can be slow, so it runs on the IO scheduler; onNext then runs on
        // the main thread, where the Realm queries and view calls happen.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(MD5Util.getFileMD5(new File(uploadApkInfo.getPath())));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            // The record key is md5 plus the file's extension, e.g. "<md5>.apk", and is used for
            // the Realm lookup, the ObsManager key and toAddData.
            @Override
            public void onNext(@NonNull String fileMd5) {
                File file = new File(uploadApkInfo.getPath());
                String fileSuffix = "";
                // When the file is missing the suffix stays "", so the key is the bare md5.
                if (file.exists()) {
                    String fileName = file.getName();
                    fileSuffix = fileName.substring(fileName.lastIndexOf("."));
                }
                //先查本地数据库，有没有上传了
                List<? extends RealmModel> upLoadRealmBeanList = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + fileSuffix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                // Any row for this key and the current user, whether in progress, done or failed,
                // stops the upload with a "file loading" toast.
                if (upLoadRealmBeanList != null && upLoadRealmBeanList.size() > 0) {
                    //有正在上传的数据
                    if (mView != null) {
                        mView.showToastFileLoading();
                        mView.dismissWait();
                    }
                    return;
                }

                //云文件容量
                if ((UserManager.getInstance().getUserInfo().UploadFileSize + uploadApkInfo.getSize()) / 1024.00 / 1024.00 > UserManager.getInstance().getUserInfo().UploadTotalSize * 1024) {
                    //提示空间不足
                    if (mView != null) {
                        // Reached when used bytes plus this APK's size, divided by 1024 twice,
                        // exceed UploadTotalSize × 1024; e.g. 1000 MB used plus a 100 MB APK gives
                        // 1100, which is over 1 × 1024 = 1024, so it is rejected.
                        mView.showToastSpaceNot();
                        mView.dismissWait();
                    }
                    return;
                }

                //查询个人云同步总文件数
                if ((UserManager.getInstance().getUserInfo().UploadTotalCount > 0 && UserManager.getInstance().getUserInfo().UploadFileCount >= UserManager.getInstance().getUserInfo().UploadTotalCount)) {
                    //提示同步文件总数了
                    if (mView != null) {
                        // The count limit only applies when UploadTotalCount is positive; e.g. a
                        // limit of 100 with 100 already stored rejects, while a limit of 0 never
                        // rejects.
                        mView.showToastSpaceCountNot();
                        mView.dismissWait();
                    }
                    return;
                }

                // Runs before the APK request so the returned Base64 icon can be stored on the
                // record; the icon's own upload continues asynchronously.
                String logoBase64 = toUploadLogo(fileMd5, uploadApkInfo);

                // Object key under a folder named for today's date, so the same file gets a
                // different key on another day.
                String obsFilePath = getUploadFile(fileMd5 + fileSuffix);

                //再查数据库，上传过没，如果上传过，获取上传信息。重启obs
                List<? extends RealmModel> list = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + fileSuffix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                if (list.size() > 0) {
                    UpLoadRealmBean bean = (UpLoadRealmBean) list.get(0);

                    if (bean.isFail) {
                        //上一次失败，不再继续
                        mView.dismissWait();
                        return;
                    }
                    //上一次没失败，如果obs list里存在。 开启obs。再次访问，只获取地址并展示上传
                    if (ObsManager.getInstance().getSpeedBeanMap().containsKey(fileMd5 + fileSuffix)) {
                        ObsManager.getInstance().upload(file, uploadApkInfo.getName(), fileMd5 + fileSuffix, bean.rUpLoadFilePath, bean.uploadUrl);
                        if (mView != null) {
                            mView.showToastFileLoading();
                            mView.dismissWait();
                        }
                        return;
                    }
                }


                // The key, name and upload-type lists are parallel single-element lists, matched
                // by index; 1002 is passed here and 1001 for the icon.
                List<String> keyList = new ArrayList<>();
                keyList.add(obsFilePath);

                List<String> names = new ArrayList<>();
                names.add(fileMd5);


                List<Integer> uploadTypes = new ArrayList<>();
                uploadTypes.add(1002);
                // Asks the server for a signed PUT URL for the object key; the response also says
                // whether the object already exists.
                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(keyList, "Put", names, uploadTypes), new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse response) throws Exception {
                        if (response != null) {
                            for (SignFilePath signFilePath : response.SignFilePaths) {
                                MLog.d("getLoadUrl path:" + signFilePath.FilePath);
                            }
                            // Existing object: no bytes are sent; the record is added at progress
                            // 50 and the server is told the upload is complete.
                            if (response.SignFilePaths != null && response.SignFilePaths.get(0) != null&& response.SignFilePaths.get(0).FileExists) {
                                //已经存在了
                                mView.dismissWait();
                                //取现有URL  存库，显示上传中
                                toAddDataProgress50(fileMd5, obsFilePath,
                                        FileType, logoBase64, response.SignFilePaths.get(0).FilePath, uploadApkInfo);
                                // Both key arguments receive the response Key, so the stored path
                                // and the reported key are the same value.
                                fileHasExists(fileMd5, response.SignFilePaths.get(0).Key,
                                        file, FileType, uploadApkInfo, response.SignFilePaths.get(0).Key);
                                return;
                            } else {
                                // Without a signed URL nothing is recorded or uploaded, and the
                                // dialog is simply dismissed below.
                                if (response.SignFilePaths.get(0).FilePath != null) {
                                    //上传记录本地库
                                    toAddData(fileMd5, obsFilePath,
                                            FileType, logoBase64, response.SignFilePaths.get(0).FilePath, uploadApkInfo);
                                    if (file.exists()) {
                                        String fileName = file.getName();
                                        // Recomputed here because this lambda's scope has its own
                                        // local; it yields the same value as the outer suffix.
                                        String fileSuffix = fileName.substring(fileName.lastIndexOf("."));
                                        //调用OBS方法上传
                                        ObsManager.getInstance().upload(file, uploadApkInfo.getName(), fileMd5 + fileSuffix, obsFilePath, response.SignFilePaths.get(0).FilePath);
                                    }
                                }
                            }
                        }
                        // Reached after both the no-response case and a started upload, but not
                        // the existing-object branch, which returned after its own dismissal.
                        mView.dismissWait();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures only hide the dialog; no record has been written at
                        // this point.
                        mView.dismissWait();
                    }
                });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Fires when hashing throws, e.g. an unreadable file, before any database or
                // network work.
                mView.dismissWait();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Variant that takes path and size directly. The quota check uses totalByte instead of
     * uploadApkInfo's size. toReUpLoad calls it with the scanned UploadApkInfo for the stored path.
     */
    public void toUpload(String path, String fileName, String FileType, long totalByte, UploadApkInfo uploadApkInfo) {
        // Unlike the first variant, this onComplete dismisses the wait dialog, so the early
        // returns in onNext leave dismissal to it.
        mView.showWait();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(MD5Util.getFileMD5(new File(path)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull String fileMd5) {
                File file = new File(path);
                String fileSuffix = "";
                if (file.exists()) {
                    String fileName = file.getName();
                    fileSuffix = fileName.substring(fileName.lastIndexOf("."));
                }
                //先查本地数据库，有没有上传了
                List<? extends RealmModel> upLoadRealmBeanList = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + fileSuffix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                // The same key and quota checks as the first variant, but with the path given by
                // the caller.
                if (upLoadRealmBeanList != null && upLoadRealmBeanList.size() > 0) {
                    //有正在上传的数据
                    if (mView != null) {
                        mView.showToastFileLoading();
                    }
                    return;
                }

                //云文件容量
                if ((UserManager.getInstance().getUserInfo().UploadFileSize + totalByte) / 1024.00 / 1024.00 > UserManager.getInstance().getUserInfo().UploadTotalSize * 1024) {
                    //提示空间不足
                    if (mView != null) {
                        // The quota check mirrors the first variant with totalByte in place of the
                        // scanned size.
                        mView.showToastSpaceNot();
                    }
                    return;
                }

                //查询个人云同步总文件数
                if ((UserManager.getInstance().getUserInfo().UploadTotalCount > 0 && UserManager.getInstance().getUserInfo().UploadFileCount >= UserManager.getInstance().getUserInfo().UploadTotalCount)) {
                    //提示同步文件总数了
                    if (mView != null) {
                        mView.showToastSpaceCountNot();
                    }
                    return;
                }

                // The scanned UploadApkInfo still supplies the icon, display name, package and
                // version.
                String logoBase64 = toUploadLogo(fileMd5, uploadApkInfo);

                // Same dated object key format as the first variant, built from md5 plus suffix.
                String uploadFile = getUploadFile(fileMd5 + fileSuffix);
                //再查数据库，上传过没，如果上传过，获取上传信息。重启obs
                List<? extends RealmModel> list = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + fileSuffix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                if (list.size() > 0) {
                    UpLoadRealmBean bean = (UpLoadRealmBean) list.get(0);

                    if (bean.isFail) {
                        //上一次失败，不再继续
                        return;
                    }
                    //上一次没失败，如果obs list里存在。 开启obs。再次访问，只获取地址并展示上传
                    if (ObsManager.getInstance().getSpeedBeanMap().containsKey(fileMd5 + fileSuffix)) {
                        ObsManager.getInstance().upload(file, uploadApkInfo.getName(), fileMd5 + fileSuffix, uploadFile, bean.uploadUrl);
                        mView.showToastFileLoading();
                        mView.dismissWait();
                        return;
                    }
                }

                // Same single-element parallel lists as the first variant, with type 1002.
                List<String> keyList = new ArrayList<>();
                keyList.add(uploadFile);

                List<String> names = new ArrayList<>();
                names.add(fileMd5);


                List<Integer> uploadTypes = new ArrayList<>();
                uploadTypes.add(1002);
                // onComplete has already hidden the dialog by the time this response arrives,
                // since it runs right after onNext returns.
                mHttpTask.startTask(HttpManager.getInstance()
                                .getLoadUrl(keyList, "Put", names, uploadTypes),
                        new Consumer<CreateSignUrlResponse>() {
                            @Override
                            public void accept(CreateSignUrlResponse response) throws Exception {
                                if (response != null) {
                                    // Here the progress-50 record stores the response Key as its
                                    // object path, where the first variant stores the locally
                                    // built key.
                                    if (response.SignFilePaths != null && response.SignFilePaths.get(0) != null && response.SignFilePaths.get(0).FileExists) {
                                        mView.dismissWait();
                                        //已经存在了
                                        //取现有URL  存库，显示上传中
                                        toAddDataProgress50(fileMd5, response.SignFilePaths.get(0).Key,
                                                FileType, logoBase64, response.SignFilePaths.get(0).FilePath, uploadApkInfo);
                                        // Both key arguments again receive the response Key.
                                        fileHasExists(fileMd5, response.SignFilePaths.get(0).Key,
                                                file, FileType, uploadApkInfo, response.SignFilePaths.get(0).Key);
                                        return;
                                    } else {
                                        // Records the row at progress 0 before starting the
                                        // upload, so the sending list shows it immediately.
                                        if (response.SignFilePaths.get(0).FilePath != null) {
                                            //上传记录本地库
                                            toAddData(fileMd5, uploadFile,
                                                    FileType, logoBase64, response.SignFilePaths.get(0).FilePath, uploadApkInfo);
                                            if (file.exists()) {
                                                String fileName = file.getName();
                                                String fileSuffix = fileName.substring(fileName.lastIndexOf("."));
                                                //调用OBS方法上传
                                                ObsManager.getInstance().upload(file, uploadApkInfo.getName(), fileMd5 + fileSuffix, uploadFile, response.SignFilePaths.get(0).FilePath);
                                            }
                                        }
                                    }
                                }
                                // Hides the dialog again in case a later call showed it while this
                                // request was pending.
                                mView.dismissWait();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.dismissWait();
                            }
                        });
            }

            @Override
            public void onError(@NonNull Throwable e) {
                mView.dismissWait();
            }

            @Override
            public void onComplete() {
                // Called right after onNext since the source emits one value then completes,
                // hiding the dialog for every early return above.
                mView.dismissWait();
            }
        });

    }

    //本地已经上传过，模拟进度
    private void fileHasExists(String fileMD5, String key, File file, String FileType, UploadApkInfo uploadApkInfo, String key1) {
        // Reports an already-stored file as uploaded; both callers run it only after
        // toAddDataProgress50 has written the progress-50 row for this key.
        mView.showWait();
        // Sends name, key, md5, size, the file type, 5, "package,versionCode", package and version
        // code as a string.
        mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccess(uploadApkInfo.getFileName(), key, fileMD5, uploadApkInfo.getSize(), FileType, 5, uploadApkInfo.getPackageName() + "," + uploadApkInfo.getVercode(), uploadApkInfo.getPackageName(), uploadApkInfo.getVercode() + ""), new Consumer<UploadFileSuccessRespInfo>() {
            @Override
            public void accept(UploadFileSuccessRespInfo response) throws Exception {
                mView.dismissWait();
                // This Realm instance is used both for the lookup and for the transactions below
                // on the main thread.
                Realm realm = RealmManager.getRealm();
                if (file.exists()) {

                    // Same suffix rule as the upload path, so the lookup key matches the row
                    // written by toAddDataProgress50.
                    String fileSuffix = getPreFix(file);
                    //再查数据库
                    RealmResults<UpLoadRealmBean> upLoadRealmBean = realm.where(UpLoadRealmBean.class).equalTo("fileMD5", fileMD5 + fileSuffix).equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).findAll();
                    // The capacity event is posted before the branch below, so the UI gets the
                    // server's new used size and count even when the record is then removed.
                    if (response != null) {

                        // Carries the server's current used size and file count so the capacity
                        // display can refresh.
                        Event.toRefreshCapacity refreshCapacity = new Event.toRefreshCapacity(response.UploadFileSize, response.UploadFileCount);
                        org.greenrobot.eventbus.EventBus.getDefault().post(refreshCapacity);

                        // Both the new file id and the storage total must be positive to keep a
                        // tracking row; otherwise any matching rows are cleared.
                        if (response.UploadFileId > 0 && response.SynchroStorageTotalNum > 0) {
                            // A second row for the same key, with uploadType 2, progress 50 and
                            // the server's file id, written in addition to the earlier progress-50
                            // row.
                            UpLoadRealmBean bean = new UpLoadRealmBean();
                            bean.Uid = UserManager.getInstance().getUserInfo().UserID;
                            bean.fileMD5 = fileMD5 + fileSuffix;
                            bean.filePath = key1;
                            bean.fileName = uploadApkInfo.getFileName();
                            bean.FileType = "apk";
                            bean.progress = 50;
                            bean.isSuccess = false;
                            bean.isFail = false;
                            bean.FileID = response.UploadFileId;
                            bean.SynchroStorageTotalNum = response.SynchroStorageTotalNum;
                            bean.uploadType = 2;
                            bean.packageName = uploadApkInfo.getPackageName();
                            // Written through RealmManager before the transaction, so the bean
                            // passed to toSseTask is this separate object.
                            RealmManager.getInstance().add(bean);
                            // Hands the new bean to ObsManager.toSseTask when the query from above
                            // matched any row for this key and user.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    if (upLoadRealmBean.size() > 0) {
                                        bean.FileID = response.UploadFileId;
                                        if (bean.FileID > 0 && response.SynchroStorageTotalNum > 0) {
                                            // The earlier check guarantees both values are
                                            // positive here.
                                            ObsManager.getInstance().toSseTask(bean);
                                        } else {
                                            Event.removeSendItem removeSendItem = new Event.removeSendItem(bean, true, false);
                                            org.greenrobot.eventbus.EventBus.getDefault().post(removeSendItem);

                                            upLoadRealmBean.deleteAllFromRealm();
                                            Event.post(new Event.toRefreshFileList());

                                            org.greenrobot.eventbus.EventBus.getDefault().post(new Event.QuickUploadAppEvent(fileMD5, key));
                                            mView.doFinish();
                                        }
                                    }
                                }
                            });
                        } else {
                            //清楚正在发送
                            if (upLoadRealmBean.size() > 0) {
                                // A bean carrying only the key is enough to identify the item in
                                // the removeSendItem event.
                                UpLoadRealmBean bean = new UpLoadRealmBean();
                                bean.fileMD5 = fileMD5 + fileSuffix;
                                Event.removeSendItem removeSendItem = new Event.removeSendItem(bean, true, false);
                                org.greenrobot.eventbus.EventBus.getDefault().post(removeSendItem);

                                // Realm only allows deletes inside a write transaction, hence the
                                // explicit begin and commit.
                                realm.beginTransaction();
                                upLoadRealmBean.deleteAllFromRealm();
                                realm.commitTransaction();
                                Event.post(new Event.toRefreshFileList());

                                // After the rows are gone, the file list refreshes, the
                                // quick-upload event carries md5 and key, and the screen is
                                // closed.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Event.QuickUploadAppEvent(fileMD5, key));
                                mView.doFinish();
                            }
                        }
                    }
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures leave the progress-50 row in place and only hide the dialog.
                mView.dismissWait();
            }
        });
    }


    //OBS 下载路径获取
    private void getObsDownloadUrl(String uploadFilePath) {
        List<String> downloadFilePaths = new ArrayList<>();
        downloadFilePaths.add(uploadFilePath + ".apk");

        List<String> names = new ArrayList<>();
        names.add(uploadFilePath);
        mHttpTask.startTask(HttpManager.getInstance()
                        .getLoadUrl(downloadFilePaths, "Get", names),
                new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse response) throws Exception {
                        mView.dismissWait();
                        mView.showToastUploadSuccessful();
                        if (response.SignFilePaths != null && response.SignFilePaths.get(0) != null) {
                            //下载路径
                            content = response.SignFilePaths.get(0).FilePath;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Returns the text from the last dot, e.g. "app.v2.apk" gives ".apk", or "" when the name has
     * no dot.
     */
    private String getPreFix(File file) {
        String fileName = file.getName();
        String suffix = "";
        if (fileName.contains("."))
            suffix = fileName.substring(fileName.lastIndexOf("."));
        return suffix;
    }

    //生成文件上传的key地址与文件名
    private String getUploadFile(String MD5) {
        // Builds "FileUpload/<yyyyMMdd>/<name>" from the device's current date, e.g.
        // "FileUpload/<yyyyMMdd>/<md5>.apk".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        String time = TimeUtils.getNowString(simpleDateFormat);
        return "FileUpload/" + time + "/" + MD5;
    }

    //添加到上传列表
    private void toAddData(String MD5, String uploadFile, String FileType, String logoBase64, String url, UploadApkInfo uploadApkInfo) {
        //上传记录本地库
        UpLoadRealmBean bean = new UpLoadRealmBean();
        // Writes the progress-0 row that identifies this upload, adds it to the view's list and
        // posts a sending-list refresh.
        bean.Uid = UserManager.getInstance().getUserInfo().UserID;
        File file = new File(uploadApkInfo.getPath());
        // fileMD5 and rUpLoadFilePath are set only for an existing file, so a missing file gives a
        // row without a key or object path.
        if (file.exists()) {
            String fileName = file.getName();
            String fileSuffix = fileName.substring(fileName.lastIndexOf("."));
            bean.fileMD5 = MD5 + fileSuffix;
            bean.rUpLoadFilePath = uploadFile;
        }
        bean.filePath = uploadApkInfo.getPath();
        bean.fileName = uploadApkInfo.getFileName();
        bean.totalByte = uploadApkInfo.getSize();
        bean.FileType = FileType;
        bean.progress = 0;
        bean.isSuccess = false;
        bean.isFail = false;
        // The signed URL is stored in both uploadUrl and token.
        bean.uploadUrl = url;
        bean.token = url;
        // A blank package name is stored as "".
        bean.packageName = !StringUtil.isBlank(uploadApkInfo.getPackageName()) ? uploadApkInfo.getPackageName() : "";
        bean.versionCode = uploadApkInfo.getVercode();
        bean.logoBase64 = logoBase64;
        bean.uploadType = 5;
        // Persisted before the view and event see it, so a later key lookup in toUpload will find
        // this row.
        RealmManager.getInstance().add(bean);
        mView.toUploadList(bean);
        Event.post(new Event.toRefreshSendingList(bean));
    }

    //添加到上传列表
    private void toAddDataProgress50(String MD5, String uploadFile, String FileType, String logoBase64, String url, UploadApkInfo uploadApkInfo) {
        //上传记录本地库
        UpLoadRealmBean bean = new UpLoadRealmBean();
        // Same row as toAddData but at progress 50, for files the server already holds.
        bean.Uid = UserManager.getInstance().getUserInfo().UserID;
        File file = new File(uploadApkInfo.getPath());
        if (file.exists()) {
            String fileName = file.getName();
            String fileSuffix = fileName.substring(fileName.lastIndexOf("."));
            bean.fileMD5 = MD5 + fileSuffix;
            bean.rUpLoadFilePath = uploadFile;
        }
        bean.filePath = uploadApkInfo.getPath();
        bean.fileName = uploadApkInfo.getFileName();
        bean.totalByte = uploadApkInfo.getSize();
        bean.FileType = FileType;
        bean.progress = 50;
        bean.isSuccess = false;
        bean.isFail = false;
        bean.uploadUrl = url;
        bean.token = url;
        bean.packageName = !StringUtil.isBlank(uploadApkInfo.getPackageName()) ? uploadApkInfo.getPackageName() : "";
        bean.versionCode = uploadApkInfo.getVercode();
        bean.logoBase64 = logoBase64;
        bean.uploadType = 5;
        RealmManager.getInstance().add(bean);
        mView.toUploadList(bean);
        Event.post(new Event.toRefreshSendingList(bean));
    }

    /**
     * Returns the icon as Base64 PNG text, or "" when there is no info or icon; the icon upload is
     * started here but finishes later.
     */
    private String toUploadLogo(String fileMD5, UploadApkInfo uploadApkInfo) {
        //上传LOGO
        String logoBase64 = "";
        if (uploadApkInfo != null && uploadApkInfo.getIcon() != null) {
            Drawable drawable = uploadApkInfo.getIcon();
            Bitmap bitmap;
            // A BitmapDrawable already holds a bitmap; other drawables are drawn at their
            // intrinsic size into a new ARGB_8888 bitmap.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                bitmap = bitmapDrawable.getBitmap();
            } else {
                // The canvas matches the bitmap, so setBounds makes the drawable fill it exactly.
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            // Saved in the app's files directory as "<md5>logo.png", so each APK hash gets its own
            // file and a repeat overwrites it.
            File logoFile = new File(LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + fileMD5 + "logo.png");
            try {
                // Creates parent folders and the file only when it is missing; an existing file is
                // rewritten below.
                if (!logoFile.exists()) {
                    logoFile.getParentFile().mkdirs();
                    logoFile.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(logoFile);
                // PNG is lossless, so Android ignores the quality value of 50.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
                out.flush();
                out.close();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //压缩图片
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
                // Base64.DEFAULT inserts line breaks into the encoded text.
                logoBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                baos.flush();
                baos.close();
                FileUtil.getFileMD5(logoFile);

                String uploadFile = getUploadFile(fileMD5 + "logo.png");
                // Icon key uses the same dated folder with "<md5>logo.png" and type 1001.
                List<String> keyList = new ArrayList<>();
                keyList.add(uploadFile);

                List<String> names = new ArrayList<>();
                names.add(fileMD5);
                List<Integer> uploadTypes = new ArrayList<>();
                uploadTypes.add(1001);
                // If the server already has the icon nothing is sent; otherwise it is uploaded
                // from the saved file when a signed URL came back.
                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(keyList, "Put", names, uploadTypes), new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse response) throws Exception {
                        if (response != null) {
                            if (response.SignFilePaths != null && response.SignFilePaths.get(0) != null && response.SignFilePaths.get(0).FileExists) {
                                //已经存在了，无需上传
                            } else {
                                if (response.SignFilePaths.get(0).FilePath != null && logoFile.exists()) {
                                    //调用OBS方法上传
                                    ObsManager.getInstance().upload(logoFile, "logo.png", fileMD5 + "logo.png", uploadFile, response.SignFilePaths.get(0).FilePath);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
            } catch (IOException e) {
                // An IO failure after encoding still returns the Base64 text built so far; one
                // before it returns "".
                e.printStackTrace();
            } catch (Throwable e) {
                //其它异常忽略，返回已生成的内容
            }

        }
        // Returned before the icon upload's response, so callers never wait on the network.
        return logoBase64;
    }

    /**
     * Stops the current scan and clears the shared handle; the collected map entries are kept.
     */
    @Override
    public void uInit() {
        if (installedApksInfoThread != null) {
            installedApksInfoThread.interrupt();
            // Nulling it keeps a later init from interrupting a thread that has already been
            // stopped.
            installedApksInfoThread = null;
        }
    }

    /**
     * Registration lets toReUpLoad receive events; it must be paired with unsubscribe to stop
     * delivery.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    /**
     * After this, re-upload events no longer reach this presenter.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);

    }

    /**
     * Runs on the main thread and re-uploads a stored row through the path-based toUpload.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void toReUpLoad(Event.toReUpLoad toReUpLoad){
        if(toReUpLoad !=null && toReUpLoad.upLoadRealmBean!=null){
            UpLoadRealmBean upLoadRealmBean = toReUpLoad.upLoadRealmBean;
            // Re-uploads from a stored row, using the scanned UploadApkInfo for its path.
            UploadApkInfo uploadApkInfo;
            // Same lock as the scan thread's writes.
            synchronized (installedApksInfo) {
                uploadApkInfo = installedApksInfo.get(upLoadRealmBean.filePath);
            }
            // A path not yet seen by the scan, or no longer installed, makes the request do
            // nothing.
            if (uploadApkInfo == null) {
                return;
            }
            // The stored totalByte, not the scanned size, drives the quota check in this variant.
            toUpload(upLoadRealmBean.filePath,upLoadRealmBean.fileName,upLoadRealmBean.FileType,upLoadRealmBean.totalByte,uploadApkInfo);
        }
    }
}
