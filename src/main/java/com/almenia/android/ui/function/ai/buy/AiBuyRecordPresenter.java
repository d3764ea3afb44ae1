/*
 * Runs the AI buy screen for one device: it uploads a picked photo, starts a search, polls its
 * progress, and shows past tasks and their results in the view. addPic checks that the device is
 * not busy and hashes the photo. It then gets a signed PUT location and uploads through ObsManager
 * unless the object already exists. toUpSuccess registers the upload and toStartAiTask starts the
 * search with the returned file id and the key of a separately uploaded 600x600 crop. apiGetAiLog
 * fills topList with task history and currentResultList with results, and a Handler runnable
 * reruns it every 10 s while currentTask is in state 0, 1 or 7. Most calls read userMobileDevice,
 * which initData must restore first.
 */
package com.almenia.android.ui.function.ai.buy;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.RegexUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.MD5Util;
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
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.AIBuySearchResultRespInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.GetAIBuyLogResInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.StartAIBuySearchReqInfoResInfo;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AiBuyRecordPresenter extends AiBuyRecordContract.Presenter {

    private static final Logger log = LoggerFactory.getLogger(AiBuyRecordPresenter.class);
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the presenter. runnableLog reschedules itself here, and unsubscribe clears and nulls it,
     * which ends that loop.
     */
    private Handler handler;

    /**
     * History shown in the top strip: the state 2 tasks from the last log fetch. Once image URLs
     * are signed, an isAdd placeholder is inserted at index 0, so view positions count that
     * placeholder.
     */
    private List<AIBuyInfo> topList = new ArrayList<>();
    /**
     * Results of the selected or just-finished task. The same list instance is cleared, refilled
     * and handed to the view each time.
     */
    private List<AIBuySearchReSultInfo> currentResultList = new ArrayList<>();

    /**
     * Device this screen works on, restored in initData. Its DeviceOrderID keys every request and
     * the read-flag preference, so most methods rely on initData having set it.
     */
    private UserMobileDevice userMobileDevice;
    /**
     * Task treated as in progress (state 0, 1 or 7). It is set from the newest log entry or a
     * tapped entry. It is cleared when results arrive, a failure is seen, or the task is
     * cancelled. The poller and isAiSearch both test it.
     */
    private AIBuyInfo currentTask;  //当前任务

    /**
     * Every 10 000 ms it refetches the log with init false, but only while currentTask is in
     * progress. It reposts itself even when idle, so polling resumes as soon as a task becomes
     * current again. It stops only after unsubscribe has nulled handler.
     */
    private Runnable runnableLog = new Runnable() {
        @Override
        public void run() {
            if (currentTask != null &&
                    (currentTask.State == 0 || currentTask.State == 1
                    || currentTask.State == 7)) {
                apiGetAiLog(false);
            }
            if (handler != null) {
                handler.postDelayed(runnableLog, 10000);
            }
        }
    };

    public AiBuyRecordPresenter() {
        handler = new Handler();
    }

    /**
     * Latest upload pipeline and its subscription, kept so unsubscribe can dispose it. addPic and
     * toUpSuccess each overwrite both, so only the most recent one is tracked.
     */
    private Observable observable;
    private Disposable disposable;

    /**
     * Storage key of the cropped copy, "public/ai/<userId>/<md5>.png". addCropPic writes it once
     * the crop's MD5 is known, and toStartAiTask sends whatever value it holds at that moment.
     */
    private String cropImageUrl;

    /**
     * Runs on the io thread inside addPic's pipeline. It scales the bitmap from
     * BitmapUtil.fillToSquare to 600x600 and writes it as PNG to a fixed temp.png in the app files
     * dir, overwriting any earlier one. Only after a successful save does it pass that file to
     * addCropPic; a null bitmap or failed save ends here with no crop uploaded.
     */
    private void getCropPic(String path) {
        Bitmap bitmap = BitmapUtil.fillToSquare(path);
        if (bitmap != null) {
            String file = Utils.getApp().getFilesDir() + "/" + "temp" + ".png";
            Bitmap bcp = ImageUtils.scale(bitmap, 600, 600);
            boolean result = ImageUtils.save(bcp, file, Bitmap.CompressFormat.PNG);
            if (result) {
                addCropPic(file);
            }
        }
    }

    //提交cropImage
    public void addCropPic(String path) {
        // Hashes the file on the io thread and handles the MD5 on the main thread. The hash names
        // the object, so identical crops map to the same key.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            e.onNext(MD5Util.getFileMD5(new File(path)));
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {
                // A blank hash stops here: nothing is uploaded and cropImageUrl keeps its previous
                // value.
                if (StringUtil.isBlank(value)) {
                    return;
                }

                final List<String> file = new ArrayList<>();
                // Assigned before the signed-URL request, so the key is available to toStartAiTask
                // even when the file already exists remotely and no upload happens.
                cropImageUrl = "public/ai/" + UserManager.getInstance().getUserId() + "/" + value + ".png";
                file.add(cropImageUrl);
                final List<String> fileMd5 = new ArrayList<>();
                fileMd5.add(value);
                // The PUT location is requested only when a request runner is attached; without
                // one the key is still set, but the crop is not uploaded.
                if (mHttpTask != null) {
                    //先获取上传地址
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Put", fileMd5, null), new Consumer<CreateSignUrlResponse>() {
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if (createSignUrlResponse != null && createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null) {
                                //没有存在，即需上传
                                if (!createSignUrlResponse.SignFilePaths.get(0).FileExists) {
                                    String key = createSignUrlResponse.SignFilePaths.get(0).Key;
                                    String filePath = createSignUrlResponse.SignFilePaths.get(0).FilePath;
                                    File file = new File(path);
                                    // Of the four callbacks, only success does anything, and it
                                    // just logs the key.
                                    ObsManager.getInstance().upLoadImage(file, key, filePath, new ObsCallBack() {
                                        @Override
                                        public void start(String key) {
                                        }

                                        @Override
                                        public void sucess(String key) {
                                            MLog.d("addCropPic" + " key:" + key);
                                        }

                                        @Override
                                        public void onProgress(String key, String upkey, double percent, int size, int total) {
                                        }

                                        @Override
                                        public void error(String key, ResponseInfo info) {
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
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Setup runs only when a saved-state Bundle is passed. It must carry the device under
        // "userMobileDevice"; if that is missing, a data-error toast is shown and the view closes
        // before any request.
        if (savedInstanceState != null) {
            userMobileDevice = savedInstanceState.getParcelable("userMobileDevice");
            if (userMobileDevice == null) {
                Toaster.show("数据错误");
                mView.finish();
                return;
            }
            // The first load rebuilds the history strip; the first poll follows 10 s later.
            apiGetAiLog(true);

            if (handler != null) {
                handler.postDelayed(runnableLog, 10000);
            }
        }
    }


    //添加图片进行查询
    private Photo currentUpPhoto;
    @Override
    public void addPic(Photo addResultPhotos) {
        // Looks up this device by DeviceOrderID in PreDataModel's list. It refuses a new photo
        // while that entry's JobState is 1002 or 1003 and shows a toast that another type of AI
        // task is running. For example, 1001, the value toStartAiTask sets, does not block here.
        for (UserMobileDevice device : PreDataModel.getInstance().list) {
            MobileDevice mobileDeviceInfo = device.MobileDeviceInfo;
            if (mobileDeviceInfo.DeviceOrderID == userMobileDevice.DeviceOrderID) {
                if (mobileDeviceInfo.JobState == 1002 || mobileDeviceInfo.JobState == 1003) {
                    Toaster.show("当前存在其他类型的ai任务");
                    return;
                }
            }
        }

        // Remembered for toUpSuccess, which needs the photo's path, name and size after the
        // asynchronous upload finishes.
        currentUpPhoto = addResultPhotos;
        // On the io thread the crop is prepared first, which starts its own upload through
        // addCropPic. Then the original photo's MD5 is emitted, and that is handled on the main
        // thread.
        observable = Observable.create((ObservableOnSubscribe<String>) e -> {
            getCropPic(addResultPhotos.path);
            e.onNext(MD5Util.getFileMD5(new File(addResultPhotos.path)));
            e.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(String value) {
                // A blank MD5 ends the flow; no upload location is requested.
                if (StringUtil.isBlank(value)) {
                    return;
                }

                final List<String> file = new ArrayList<>();
                // The original photo's key is "ai/<userId>/<md5>.png", unlike the crop's
                // "public/ai/" prefix. The same MD5 is also sent as the file's checksum.
                file.add("ai/" + UserManager.getInstance().getUserId() + "/" + value + ".png");
                final List<String> fileMd5 = new ArrayList<>();
                fileMd5.add(value);
                if (mHttpTask != null) {
                    //先获取上传地址
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Put", fileMd5, null), new Consumer<CreateSignUrlResponse>() {
                        @Override
                        public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                            if (createSignUrlResponse != null && createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null) {
                                //没有存在，即需上传
                                if (!createSignUrlResponse.SignFilePaths.get(0).FileExists) {
                                    String key = createSignUrlResponse.SignFilePaths.get(0).Key;
                                    String filePath = createSignUrlResponse.SignFilePaths.get(0).FilePath;
                                    File file = new File(addResultPhotos.path);
                                    ObsManager.getInstance().upLoadImage(file, key, filePath, obsCallBack);
                                } else {
                                    toUpSuccess(createSignUrlResponse.SignFilePaths.get(0).Key);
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
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Shared upload callback for original photos. Only success continues the flow, passing the key
     * the upload reports; start, progress and error do nothing.
     */
    private ObsCallBack obsCallBack = new ObsCallBack() {
        @Override
        public void start(String key) {

        }

        @Override
        public void sucess(String key) {
            toUpSuccess(key);
        }

        @Override
        public void onProgress(String key, String upkey, double percent, int size, int total) {
        }

        @Override
        public void error(String key, ResponseInfo info) {

        }

    };

    //图片上传成功
    private void toUpSuccess(String key) {
        // Does nothing if no photo was picked. It hashes currentUpPhoto's file again because the
        // MD5 from addPic is not kept, then registers the upload.
        if (currentUpPhoto != null) {
            observable = Observable.create((ObservableOnSubscribe<String>) e -> {
                e.onNext(MD5Util.getFileMD5(new File(currentUpPhoto.path)));
                e.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(String value) {
                    if (StringUtil.isBlank(value)) {
                        return;
                    }
                    if (currentUpPhoto != null) {
                        // Registers the uploaded file with the photo's name, storage key, MD5 and
                        // size. The returned UploadFileId is what starts the search; a null
                        // response stops here.
                        mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccessAi(currentUpPhoto.name, key, value, currentUpPhoto.size),
                                new Consumer<UploadFileSuccessRespInfo>() {
                                    @Override
                                    public void accept(UploadFileSuccessRespInfo respInfo) throws Exception {
                                        if (respInfo != null) {
                                            toStartAiTask(respInfo.UploadFileId);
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
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }


    //开始任务，提交ai
    private void toStartAiTask(long uploadFleId) {
        // Starts the search for this device with the uploaded file id and the current
        // cropImageUrl. A failure is only printed, and no state changes.
        mHttpTask.startTask(HttpManager.getInstance().StartAIBuySearch(userMobileDevice.DeviceOrderID, uploadFleId, cropImageUrl), new Consumer<StartAIBuySearchReqInfoResInfo>() {
            @Override
            public void accept(StartAIBuySearchReqInfoResInfo searchReqInfoResInfo) throws Exception {
                // On success, the results area is emptied and the progress view shown before the
                // log reload brings in the new task.
                currentResultList.clear();
                mView.setAiResultList(currentResultList);
                mView.showSearch(true);
                // Sets the local JobState to 1001 and posts it so other screens showing this
                // device refresh. The reload with init true then makes the new task currentTask,
                // which lets the poller start fetching it.
                userMobileDevice.MobileDeviceInfo.JobState = 1001;
                EventBus.getDefault().post(new Event.RefreshMainDeviceItem(userMobileDevice.MobileDeviceInfo));
                apiGetAiLog(true);

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Registers for bus events such as the device time-out handled by aiDeviveTimeOut.
        Event.register(this);
    }

    @Override
    public void unsubscribe() {
        // Unregisters, then disposes the latest upload pipeline if it is still live. It removes
        // every pending Handler message before nulling the handler, so runnableLog cannot
        // reschedule itself.
        super.unsubscribe();
        Event.unregister(this);
        if (observable != null) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                observable = null;
            }
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean isAiSearch() {
        if (currentTask != null && (currentTask.State == 0
                || currentTask.State == 1
                || currentTask.State == 7)) {
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aiDeviveTimeOut(Event.AiDeviceTimeOut timeOut) {
        mView.toFinish();
    }

    //获取智购任务列表
    public void apiGetAiLog(boolean init) {
        // With init true, topList is rebuilt, the newest task (index 0) becomes currentTask, and
        // the code branches on its state. With init false, as the poller calls it, only a newest
        // task in state 2, 4 or 5 changes anything. Exceptions raised synchronously inside this
        // block are rethrown unchecked.
        try {
            mHttpTask.startTask(HttpManager.getInstance().GetAIBuyLog(userMobileDevice.DeviceOrderID), new Consumer<GetAIBuyLogResInfo>() {
                @Override
                public void accept(GetAIBuyLogResInfo getAIBuyLogResInfo) throws Exception {
                    if (getAIBuyLogResInfo != null) {
                        if (init) {
                            topList.clear();
                            // With no history at all, the strip holds only the add placeholder.
                            if (Util.isCollectionEmpty(getAIBuyLogResInfo.AIBuyList)) {
                                AIBuyInfo addInfo = new AIBuyInfo();
                                addInfo.isAdd = true;
                                topList.add(0, addInfo);
                                mView.setTopList(topList);
                            } else {
                                // Newest task: states 0, 1 and 7 show the progress view, state 2
                                // loads its results, and states 4 and 5 may show the failure
                                // dialog and clear currentTask.
                                currentTask = getAIBuyLogResInfo.AIBuyList.get(0);
                                if (getAIBuyLogResInfo.AIBuyList.get(0).State == 0 || getAIBuyLogResInfo.AIBuyList.get(0).State == 1
                                        || getAIBuyLogResInfo.AIBuyList.get(0).State == 7) {
                                    mView.showSearch(true);
                                } else if (getAIBuyLogResInfo.AIBuyList.get(0).State == 2) {
                                    // State 2: results are fetched, and the callback clears
                                    // currentTask, so the poller stops fetching.
                                    mHttpTask.startTask(HttpManager.getInstance().AIBuySearchResult(getAIBuyLogResInfo.AIBuyList.get(0).TaskID), new Consumer<AIBuySearchResultRespInfo>() {
                                        @Override
                                        public void accept(AIBuySearchResultRespInfo searchResultRespInfo) throws Exception {
                                            currentTask = null;
                                            currentResultList.clear();
                                            if (searchResultRespInfo != null) {
                                                if (!Util.isCollectionEmpty(searchResultRespInfo.AIBuySearchReSultList)) {
                                                    List<String> file = new ArrayList<>();
                                                    for(int i=0;i<searchResultRespInfo.AIBuySearchReSultList.size();i++) {
                                                        // The first result gets itemType 1 and the rest 0,
                                                        // so the adapter can render the top result
                                                        // differently. Icons that fail the URL check are
                                                        // storage keys that need signed GET URLs. For
                                                        // example, three results with one full URL and two
                                                        // bare keys send a two-key request, while all-URL
                                                        // icons show the list at once.
                                                        searchResultRespInfo.AIBuySearchReSultList.get(i).itemType = i == 0 ? 1 : 0;
                                                        currentResultList.add(searchResultRespInfo.AIBuySearchReSultList.get(i));
                                                        //App图标
                                                        if(!RegexUtils.isURL(searchResultRespInfo.AIBuySearchReSultList.get(i).IconUrl)) {
                                                            file.add(searchResultRespInfo.AIBuySearchReSultList.get(i).IconUrl);
                                                        }
                                                    }
                                                    if(file.isEmpty()) {
                                                        mView.setAiResultList(currentResultList);
                                                    }
                                                    else {
                                                        ArrayList<String> fileMd5 = new ArrayList<>();
                                                        mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Get", fileMd5), new Consumer<CreateSignUrlResponse>() {
                                                            @Override
                                                            public void accept(CreateSignUrlResponse getAIBuyLogResInfo) throws Exception {
                                                                if(getAIBuyLogResInfo!=null) {
                                                                    mView.setAdapterIcons(getAIBuyLogResInfo.SignFilePaths);
                                                                }
                                                                // The list is shown only after the signed icon paths
                                                                // reach the adapter, so icons can resolve on the
                                                                // first bind.
                                                                mView.setAiResultList(currentResultList);
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    mView.setAiResultList(currentResultList);
                                                }
                                            } else {
                                                mView.setAiResultList(currentResultList);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                                    // Hides the progress view straight away; the results arrive
                                    // later through the callback above.
                                    mView.showSearch(false);
                                } else if (getAIBuyLogResInfo.AIBuyList.get(0).State == 4 || getAIBuyLogResInfo.AIBuyList.get(0).State == 5) {
                                    // The failure dialog appears once per task per device. The
                                    // flag under "sp_is_read_error_ai_<DeviceOrderID>_<TaskID>"
                                    // becomes 1 through toSaveErrorTaskID, after which this check
                                    // skips the dialog.
                                    int isRead = SharedPreUtil.getInt(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + getAIBuyLogResInfo.AIBuyList.get(0).TaskID);
                                    if (isRead != 1) {
                                        mView.showClickDlg(4, getAIBuyLogResInfo.AIBuyList.get(0).TaskID, getAIBuyLogResInfo.AIBuyList.get(0).NoLoginPlatformList);
                                    }
                                    currentTask = null;
                                    mView.showSearch(false);
                                }

                                // Every task's ImageUrl is signed, but only state 2 tasks go into
                                // topList. isSelect is set only when the newest task (index 0) has
                                // state 2, which matches the results loaded for it above.
                                List<String> file = new ArrayList<>();
                                //先将结果添加到topList
                                for (int i = 0; i < getAIBuyLogResInfo.AIBuyList.size(); i++) {
                                    if (getAIBuyLogResInfo.AIBuyList.get(i).State == 2) {
                                        if (i == 0) getAIBuyLogResInfo.AIBuyList.get(i).isSelect = true;
                                        topList.add(getAIBuyLogResInfo.AIBuyList.get(i));
                                    }
                                    file.add(getAIBuyLogResInfo.AIBuyList.get(i).ImageUrl);
                                }
                                ArrayList<String> fileMd5 = new ArrayList<>();
                                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Get", fileMd5), new Consumer<CreateSignUrlResponse>() {
                                    @Override
                                    public void accept(CreateSignUrlResponse getAIBuyLogResInfo) throws Exception {
                                        if (getAIBuyLogResInfo != null) {
                                            mView.setTopAdapterIcons(getAIBuyLogResInfo.SignFilePaths);
                                        }

                                        // The placeholder is put in front only when signing
                                        // succeeds, which shifts history positions by one; the pos
                                        // values getResult receives include it.
                                        AIBuyInfo addInfo = new AIBuyInfo();
                                        addInfo.isAdd = true;
                                        topList.add(0, addInfo);
                                        mView.setTopList(topList);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });

                            }
                        } else {
                            // Poll path: states 0, 1 and 7 need nothing here, since currentTask
                            // already tracks them.
                            if (getAIBuyLogResInfo.AIBuyList.get(0).State == 2) {
                                mHttpTask.startTask(HttpManager.getInstance().AIBuySearchResult(getAIBuyLogResInfo.AIBuyList.get(0).TaskID), new Consumer<AIBuySearchResultRespInfo>() {
                                    @Override
                                    public void accept(AIBuySearchResultRespInfo searchResultRespInfo) throws Exception {
                                        currentTask = null;
                                        currentResultList.clear();
                                        if (searchResultRespInfo != null) {
                                            if (!Util.isCollectionEmpty(searchResultRespInfo.AIBuySearchReSultList)) {
                                                mView.showSearch(false);
                                                List<String> file = new ArrayList<>();
                                                for(int i=0;i<searchResultRespInfo.AIBuySearchReSultList.size();i++) {
                                                    searchResultRespInfo.AIBuySearchReSultList.get(i).itemType = i == 0 ? 1 : 0;
                                                    currentResultList.add(searchResultRespInfo.AIBuySearchReSultList.get(i));
                                                    //App图标
                                                    if(!RegexUtils.isURL(searchResultRespInfo.AIBuySearchReSultList.get(i).IconUrl)) {
                                                        file.add(searchResultRespInfo.AIBuySearchReSultList.get(i).IconUrl);
                                                    }
                                                }
                                                if(file.isEmpty()) {
                                                    mView.setAiResultList(currentResultList);
                                                }
                                                else {
                                                    ArrayList<String> fileMd5 = new ArrayList<>();
                                                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Get", fileMd5), new Consumer<CreateSignUrlResponse>() {
                                                        @Override
                                                        public void accept(CreateSignUrlResponse getAIBuyLogResInfo) throws Exception {
                                                            if(getAIBuyLogResInfo!=null) {
                                                                mView.setAdapterIcons(getAIBuyLogResInfo.SignFilePaths);
                                                            }
                                                            mView.setAiResultList(currentResultList);
                                                        }
                                                    }, new Consumer<Throwable>() {
                                                        @Override
                                                        public void accept(Throwable throwable) throws Exception {
                                                        }
                                                    });
                                                }
                                            } else {
                                                mView.setAiResultList(currentResultList);
                                            }
                                        } else {
                                            mView.setAiResultList(currentResultList);
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {

                                    }
                                });

                                // topList is rebuilt right away while the results request is still
                                // pending. Unlike the init path, no entry is marked selected.
                                topList.clear();

                                List<String> file = new ArrayList<>();
                                //先将结果添加到topList
                                for (int i = 0; i < getAIBuyLogResInfo.AIBuyList.size(); i++) {
                                    if (getAIBuyLogResInfo.AIBuyList.get(i).State == 2) {
                                        topList.add(getAIBuyLogResInfo.AIBuyList.get(i));
                                    }
                                    file.add(getAIBuyLogResInfo.AIBuyList.get(i).ImageUrl);
                                }
                                ArrayList<String> fileMd5 = new ArrayList<>();
                                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Get", fileMd5), new Consumer<CreateSignUrlResponse>() {
                                    @Override
                                    public void accept(CreateSignUrlResponse getAIBuyLogResInfo) throws Exception {
                                        if (getAIBuyLogResInfo != null) {
                                            mView.setTopAdapterIcons(getAIBuyLogResInfo.SignFilePaths);
                                        }

                                        AIBuyInfo addInfo = new AIBuyInfo();
                                        addInfo.isAdd = true;
                                        topList.add(0, addInfo);
                                        mView.setTopList(topList);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // If signing fails, the placeholder is still added and the
                                        // strip shown, just without signed images.
                                        AIBuyInfo addInfo = new AIBuyInfo();
                                        addInfo.isAdd = true;
                                        topList.add(0, addInfo);
                                        mView.setTopList(topList);
                                    }
                                });
                                mView.showSearch(false);
                            } else if (getAIBuyLogResInfo.AIBuyList.get(0).State == 4 || getAIBuyLogResInfo.AIBuyList.get(0).State == 5) {
                                // The same once-per-task failure dialog as in the init path;
                                // currentTask is cleared, so polling stops fetching.
                                int isRead = SharedPreUtil.getInt(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + getAIBuyLogResInfo.AIBuyList.get(0).TaskID);
                                if (isRead != 1) {
                                    mView.showClickDlg(4, getAIBuyLogResInfo.AIBuyList.get(0).TaskID, getAIBuyLogResInfo.AIBuyList.get(0).NoLoginPlatformList);
                                }
                                currentTask = null;
                                mView.showSearch(false);

                            }
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    //选择result结果
    @Override
    public void getResult(int pos) {
        //只选中当前位置，其余恢复false
        for (int j = 0; j < topList.size(); j++) {
            // Selection is exclusive: only pos is marked. pos comes from the view and indexes
            // topList, with the placeholder counted at 0.
            if (j == pos) {
                topList.get(j).isSelect = true;
            } else {
                topList.get(j).isSelect = false;
            }
        }
        mView.setTopList(topList);
        // An in-progress entry becomes currentTask, so the poller and isAiSearch follow it, and
        // the results area is emptied.
        if (topList.get(pos).State == 0 || topList.get(pos).State == 1
                || topList.get(pos).State == 7) {
            currentTask = topList.get(pos);
            mView.showSearch(true);
            currentResultList.clear();
            mView.setAiResultList(currentResultList);
        } else if (topList.get(pos).State == 2) {
            // A finished entry clears currentTask and loads its results, signing the icons the
            // same way apiGetAiLog does.
            mHttpTask.startTask(HttpManager.getInstance().AIBuySearchResult(topList.get(pos).TaskID), new Consumer<AIBuySearchResultRespInfo>() {
                @Override
                public void accept(AIBuySearchResultRespInfo searchResultRespInfo) throws Exception {
                    currentTask = null;
                    currentResultList.clear();
                    if (searchResultRespInfo != null) {
                        if (!Util.isCollectionEmpty(searchResultRespInfo.AIBuySearchReSultList)) {
                            List<String> file = new ArrayList<>();
                            for(int i=0;i<searchResultRespInfo.AIBuySearchReSultList.size();i++) {
                                searchResultRespInfo.AIBuySearchReSultList.get(i).itemType = i == 0 ? 1 : 0;
                                currentResultList.add(searchResultRespInfo.AIBuySearchReSultList.get(i));
                                //App图标
                                if(!RegexUtils.isURL(searchResultRespInfo.AIBuySearchReSultList.get(i).IconUrl)) {
                                    file.add(searchResultRespInfo.AIBuySearchReSultList.get(i).IconUrl);
                                }
                            }
                            if(file.isEmpty()) {
                                mView.setAiResultList(currentResultList);
                            }
                            else {
                                ArrayList<String> fileMd5 = new ArrayList<>();
                                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(file, "Get", fileMd5), new Consumer<CreateSignUrlResponse>() {
                                    @Override
                                    public void accept(CreateSignUrlResponse getAIBuyLogResInfo) throws Exception {
                                        if(getAIBuyLogResInfo!=null) {
                                            mView.setAdapterIcons(getAIBuyLogResInfo.SignFilePaths);
                                        }
                                        mView.setAiResultList(currentResultList);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                    }
                                });
                            }
                        } else {
                            mView.setAiResultList(currentResultList);
                        }
                    } else {
                        mView.setAiResultList(currentResultList);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });

        } else {
            // Remaining states: 3 (cancelled), 4 (script failure) and 5 (other failure) get a
            // toast, and every state in this branch empties the results.
            if (topList.get(pos).State == 3) {
                Toaster.show("任务已取消");
            } else if (topList.get(pos).State == 4) {
                Toaster.show("脚本失败");
            } else if (topList.get(pos).State == 5) {
                Toaster.show("其他失败");
            }
            currentResultList.clear();
            mView.setAiResultList(currentResultList);

        }
    }

    @Override
    public void toCancelAi(boolean isConfirm) {
        if (currentTask != null) {
            // Cancels the current task. On success it clears currentTask, resets the local
            // JobState to 0 and posts the change so other screens refresh. Nothing happens when no
            // task is current.
            mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(currentTask.TaskID, 0L, 1), new Consumer<BaseWrapperResInfo>() {
                @Override
                public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                    currentTask = null;
                    userMobileDevice.MobileDeviceInfo.JobState = 0;
                    EventBus.getDefault().post(new Event.RefreshMainDeviceItem(userMobileDevice.MobileDeviceInfo));
                    mView.showSearch(false);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }

    }

    @Override
    public void toApp(int pos) {
        // Positions past the end are ignored. With a package name, the app is launched and its
        // StoreUrl copied to the clipboard; without one, the view opens StoreUrl as a link.
        if (currentResultList != null && currentResultList.size() > pos) {
            AIBuySearchReSultInfo data = currentResultList.get(pos);
            if (data != null) {
                if (!StringUtil.isBlank(data.AppPackage)) {
                    goApp(data.AppPackage);
                    ClipboardManager clip = (ClipboardManager) BaseApplication.context().getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(data.StoreUrl);
                } else {
                    mView.toLink(data.StoreUrl);
                }
            }
        }

    }

    //跳转到app
    private void goApp(String pkg) {
        // Blank package names are skipped; AppUtils.launchApp opens the app by its package name.
        if (!StringUtil.isBlank(pkg)) {
            com.blankj.utilcode.util.AppUtils.launchApp(pkg);
        }
    }

    //记录该错误任务已读，并通知服务端
    @Override
    public void toSaveErrorTaskID(long taskId) {
        // Marks the failed task as read, which stops apiGetAiLog from showing its dialog again. It
        // then calls the cancel endpoint with last argument 2, where toCancelAi uses 1; both the
        // reply and any error are ignored.
        SharedPreUtil.put(BaseApplication.context(), "sp_is_read_error_ai_" + userMobileDevice.DeviceOrderID + "_" + taskId, 1);
        mHttpTask.startTask(HttpManager.getInstance().CancelAIBuySearch(taskId, 0L, 2), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 收集用户数据
     */
    @Override
    public void collectData(String show) {
        // Forwards the given label to StatisticsManager to collect user data.
        StatisticsManager.getInstance().toCollectUserData(show);
    }

}
