/*
 * Drives the AI shopping-search screen for one device. It takes a chosen photo, uploads the photo
 * and a square 600×600 crop to object storage through signed URLs, registers the upload, and then
 * starts the AI search for the device order. Control runs from addPic, which also triggers the
 * crop upload through getCropPic and addCropPic, to a signed-URL request. That leads to an
 * ObsManager upload, or a skip when the file already exists, then toUpSuccess and toStartAiTask.
 * The device comes from initData's bundle and is read by the requests, so initData must run first.
 * apiGetAiLog uses the newest task state to choose between a dialog, the picker and the record
 * screen.
 */
package com.almenia.android.ui.function.ai.buy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.application.BaseApplication;
import com.qiniu.android.http.ResponseInfo;
import com.almenia.android.model.PreDataModel;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.GetAIBuyLogResInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.StartAIBuySearchReqInfoResInfo;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import request.RequestManager;

public class AiBuyNewPresenter extends AiBuyNewContract.Presenter {

    /**
     * The photo picked through addPic(Photo). toUpSuccess reads its path, name and size, and does
     * nothing while it is null.
     */
    private Photo currentUpPhoto;
    /**
     * Device whose order ID keys the requests and preferences here. It is set only by initData
     * from the bundle.
     */
    private UserMobileDevice userMobileDevice;
    private Handler handler;
    /**
     * Object key of the cropped image, sent with StartAIBuySearch. It is assigned in addCropPic's
     * main-thread callback once the crop's MD5 is known, and keeps its previous value, null at
     * first, until that callback runs.
     */
    public String cropImageUrl;
    /**
     * Holds the MD5 stream built in toUpSuccess. unsubscribe checks it before disposing
     * upSuccessDisposable.
     */
    private Observable observable;
    private Disposable upSuccessDisposable;

    private AiBuyInitListener aiBuyInitListener;

    @Override
    public void addPic(Photo photo) {
        // Stored before the upload starts so the later success path can send the photo's name and
        // size.
        currentUpPhoto = photo;
        String filePath = photo.path;
        addPic(filePath);
    }

    /**
     * Entry point for a file path. The upload reaches the AI task only if currentUpPhoto was set
     * first by the Photo overload, because toUpSuccess returns early without it.
     */
    public void addPic(String filePath) {


        //检查是否有其他的类型ai任务
        List<UserMobileDevice> list = PreDataModel.getInstance().list;
        // Refuses to start while the same device order in the cached device list reports job state
        // 1002 or 1003. Any other state, or a device not in the list, lets the upload go on.
        for (UserMobileDevice uDevice : list) {
            MobileDevice mobileDevice = uDevice.MobileDeviceInfo;
            if (mobileDevice.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                if (mobileDevice.JobState == 1002 || mobileDevice.JobState == 1003) {
                    Toaster.show("当前存在其他类型的ai任务");
                    return;
                }
            }
        }

        // On the io thread it first builds and uploads the crop, then hashes the original file.
        // The hash is delivered on the main thread, where the network calls start. An exception
        // from either step goes to onError and shows the upload-failed toast.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            getCropPic(filePath);
            String fileMD5 = com.evtedex.utils.MD5Util.getFileMD5(new File(filePath));
            emitter.onNext(fileMD5);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String MD5) {
                // A blank hash stops the flow without any message.
                if (StringUtil.isBlank(MD5)) return;
                List<String> key = new ArrayList<>();
                // The storage key is content-addressed. For example, user 12 and hash abc123 give
                // ai/12/abc123.png, so the same picture from the same user maps to one object.
                key.add("ai/" + UserManager.getInstance().getUserId() + "/" + MD5 + ".png");
                List<String> md5 = new ArrayList<>();
                md5.add(MD5);
                if (mHttpTask != null) {
                    // Asks the server for a signed Put URL for that single key. Only the first
                    // entry of SignFilePaths is read.
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(key, "Put", md5, null), (Consumer<CreateSignUrlResponse>)
                            createSignUrlResponse -> {
                                if (createSignUrlResponse != null && createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null) {

                                    // When the server already holds that key, the upload is
                                    // skipped and the flow goes straight to registration with the
                                    // returned key.
                                    if (createSignUrlResponse.SignFilePaths.get(0).FileExists == true) {
                                        toUpSuccess(createSignUrlResponse.SignFilePaths.get(0).Key);
                                    } else {
                                        String upKey = createSignUrlResponse.SignFilePaths.get(0).Key;
                                        String upFilePath = createSignUrlResponse.SignFilePaths.get(0).FilePath;
                                        File f = new File(filePath);
                                        // Uploads the original file, not the crop. obsCallBack
                                        // continues the flow on success.
                                        ObsManager.getInstance().upLoadImage(f, upKey, upFilePath, obsCallBack);
                                    }
                                }
                            }, (Consumer<Throwable>) throwable -> {
                        Toaster.show("上传失败");
                    });
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toaster.show("上传失败");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 获取截图
     *
     * @param filePath
     */
    private void getCropPic(String filePath) {
        // The crop is the picture padded to a square, scaled to 600×600 and saved as PNG to one
        // fixed temp.png in the app's files directory, which each call overwrites. Nothing is
        // uploaded when decoding or saving fails.
        Bitmap bitmap = BitmapUtil.fillToSquare(filePath);
        if (bitmap != null) {
            String path = Utils.getApp().getFilesDir() + "/temp.png";

            Bitmap scale = ImageUtils.scale(bitmap, 600, 600);
            if (ImageUtils.save(scale, path, Bitmap.CompressFormat.PNG)) {
                addCropPic(path);
            }
        }
    }

    /**
     * Callback for uploads of the original photo. On success it hands the stored key to
     * registration; on failure it only toasts. Start and progress events are ignored.
     */
    private ObsCallBack obsCallBack = new ObsCallBack() {

        @Override
        public void sucess(String key) {
            toUpSuccess(key);
        }

        @Override
        public void error(String key, ResponseInfo info) {
            Toaster.show("上传失败");
        }

        @Override
        public void start(String key) {
        }

        @Override
        public void onProgress(String key, String percent, double v1, int v, int v2) {
        }
    };

    /**
     * Used when no task blocks the user. When adding, the picker opens; otherwise the record
     * screen opens with the device.
     */
    private void isClickNoState(boolean isAdd) {
        if (isAdd) {
            mView.toaddPic();
        } else {
            mView.toRecordActivity(userMobileDevice);
        }
    }

    /**
     * Starts the search with the device order, the upload ID from registration and the crop key.
     * On success the device is marked job state 1001 locally, EventBus tells other screens to
     * refresh its item, and the record screen opens. Failures are only printed.
     */
    private void toStartAiTask(long uploadId) {
        mHttpTask.startTask(HttpManager.getInstance().StartAIBuySearch(userMobileDevice.DeviceOrderID, uploadId, cropImageUrl), (Consumer<StartAIBuySearchReqInfoResInfo>) startAIBuySearchReqInfoResInfo -> {
            userMobileDevice.MobileDeviceInfo.JobState = 1001;
            EventBus.getDefault().post(new Event.RefreshMainDeviceItem(userMobileDevice.MobileDeviceInfo));
            mView.toRecordActivity(userMobileDevice);
        }, (Consumer<Throwable>) throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Registers the stored object with the server. The MD5 is computed again from currentUpPhoto's
     * path on the io thread, and the returned UploadFileId is passed to toStartAiTask.
     */
    private void toUpSuccess(String key) {

        if (currentUpPhoto == null) return;

        observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String fileMD5 = com.evtedex.utils.MD5Util.getFileMD5(new File(currentUpPhoto.path));
                emitter.onNext(fileMD5);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept so unsubscribe can cancel the hashing if the screen goes away.
                upSuccessDisposable = d;
            }

            @Override
            public void onNext(@NonNull String MD5) {
                if (StringUtil.isBlank(MD5)) return;

                // Checked again because the hash finished asynchronously.
                if (currentUpPhoto != null) {
                    mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccessAi(currentUpPhoto.name, key, MD5, currentUpPhoto.size), new Consumer<UploadFileSuccessRespInfo>() {
                        @Override
                        public void accept(UploadFileSuccessRespInfo uploadFileSuccessRespInfo) throws Exception {
                            if (uploadFileSuccessRespInfo != null) {
                                toStartAiTask(uploadFileSuccessRespInfo.UploadFileId);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toaster.show("上传失败");
                        }
                    });
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Uploads the square crop under public/ai/<userId>/<md5>.png. The key is recorded in
     * cropImageUrl before the signed URL is requested, so it is set even if the upload later
     * fails. Request and upload errors are ignored here, and success is only logged.
     */
    public void addCropPic(String path) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                String fileMD5 = com.evtedex.utils.MD5Util.getFileMD5(new File(path));
                emitter.onNext(fileMD5);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String MD5) {

                if (StringUtil.isBlank(MD5)) return;
                List<String> key = new ArrayList<>();
                cropImageUrl = "public/ai/" + UserManager.getInstance().getUserId() + "/" + MD5 + ".png";
                key.add(cropImageUrl);
                List<String> md5 = new ArrayList<>();
                md5.add(MD5);
                if (mHttpTask != null) {
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(key, "Put", md5, null), new Consumer<CreateSignUrlResponse>() {
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if (createSignUrlResponse != null && createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null) {
                                // An existing object needs no further step here, since only the
                                // key is used later.
                                if (createSignUrlResponse.SignFilePaths.get(0).FileExists == false) {
                                    File f = new File(path);
                                    String upDateKey = createSignUrlResponse.SignFilePaths.get(0).Key;
                                    ObsManager.getInstance().upLoadImage(f, upDateKey, createSignUrlResponse.SignFilePaths.get(0).FilePath, new ObsCallBack() {

                                        @Override
                                        public void sucess(String key) {
                                            MLog.d("addCropPic AiBuyRecordPresenter key:" + key);
                                        }

                                        @Override
                                        public void error(String key, ResponseInfo info) {
                                        }

                                        @Override
                                        public void start(String key) {
                                        }

                                        @Override
                                        public void onProgress(String key, String percent, double v1, int v, int v2) {
                                        }
                                    });
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the device's AI task log and branches on the first entry's state only. With isAdd
     * true it decides whether the user may pick a new photo; with false, any non-null response
     * leads to the record screen. An empty list, or a state outside 0, 1, 4, 5 and 7, counts as no
     * task.
     */
    @Override
    public void apiGetAiLog(boolean isAdd) {

        mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
            @Override
            public void accept(GetAIBuyLogResInfo response) throws Exception {
                if (response != null) {
                    if (Util.isCollectionEmpty(response.AIBuyList)) {
                        //无状态时
                        isClickNoState(isAdd);
                    } else if ((response.AIBuyList.get(0).State == 0 || response.AIBuyList.get(0).State == 1 || response.AIBuyList.get(0).State == 7)) {
                        if (isAdd) {
                            // States 0, 1 and 7 count as a running task. When adding, this shows
                            // dialog type 1 with the task ID and the platforms not logged in.
                            mView.showClickDlg(1, response.AIBuyList.get(0).TaskID, response.AIBuyList.get(0).NoLoginPlatformList);
                        } else {
                            mView.toRecordActivity(userMobileDevice);
                        }

                    } else if (response.AIBuyList.get(0).State == 4 || response.AIBuyList.get(0).State == 5) {//出错的任务
                        // For failed states 4 and 5, a preference flag per device order and task
                        // decides the outcome; order 7 and task 42 read sp_is_read_error_ai_7_42.
                        // Once toSaveErrorTaskID has stored 1 there, adding goes straight to the
                        // picker; otherwise dialog type 4 is shown.
                        int isNoRead = SharedPreUtil.getInt(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + response.AIBuyList.get(0).TaskID);
                        if (isAdd) {
                            if (isNoRead == 1) {
                                mView.toaddPic();
                            } else {
                                mView.showClickDlg(4, response.AIBuyList.get(0).TaskID, response.AIBuyList.get(0).NoLoginPlatformList);
                            }
                        } else {
                            mView.toRecordActivity(userMobileDevice);
                        }

                    } else {
                        isClickNoState(isAdd);
                    }

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toaster.show("请求失败");
            }
        });
    }


    @Override
    public void collectData(String eventCode) {
        StatisticsManager.getInstance().toCollectUserData(eventCode);
    }

    @Override
    public UserMobileDevice getUserMobileDevice() {
        return userMobileDevice;
    }

    /**
     * Reads the device from the bundle key userMobileDevice. A missing value only toasts, and a
     * null bundle leaves the field unchanged, so the later requests that read the device order
     * depend on this succeeding.
     */
    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            userMobileDevice = bundle.getParcelable("userMobileDevice");
            if (userMobileDevice == null) {
                Toaster.show("数据错误");
                return;
            }

        }


    }


    @Override
    public void subscribe() {
        super.subscribe();
    }

    @Override
    public void toCancelAi(long taskID) {
        // Cancels the task with mode 1, then opens the picker. Failures are only printed.
        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(taskID, 0L, 1), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                mView.toaddPic();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void toInitOk() {
        mView.initOk(userMobileDevice);
    }

    @Override
    public void toSaveErrorTaskID(long taskID) {
        // Marks this failed task as seen before cancelling it with mode 2. apiGetAiLog then stops
        // showing the error dialog for it even if the cancel request fails. The cancel result is
        // ignored.
        SharedPreUtil.put(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + taskID, 1);
        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(taskID, 0L, 2), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }


    @Override
    public void unsubscribe() {
        // Runs the base teardown first, then disposes toUpSuccess's MD5 stream if it is still
        // running, and finally clears RequestManager.
        super.unsubscribe();
        if (observable != null) {
            if (upSuccessDisposable != null && !upSuccessDisposable.isDisposed()) {
                upSuccessDisposable.dispose();
                observable = null;
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        RequestManager.getInstance().clear();
    }


}
