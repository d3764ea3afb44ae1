/*
 * Runs the AI picture-video creation screen. initData loads the device from the bundle and fetches
 * its config: music list, keyword list, conflate image URL and remaining count. A single
 * MediaPlayer previews the chosen music, and a Handler polls its progress. toCreate compresses the
 * photo on an IO thread, hashes it and uploads it through a signed URL unless the server already
 * has that hash. It then saves the task, marks the device job state and finishes. toCreate also
 * opens a command connection to the device, whose replies can show KL dialogs or submit again.
 */
package com.almenia.android.ui.function.ai.pic;

import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.base.cmd.CmdAnnotation;
import com.base.cmd.connect.client.CmdClientModel;
import com.base.cmd.connect.client.CmdStateRespInfo;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.req.CmdAiKLLoginReqInfo;
import com.base.cmd.data.req.CmdAiKlTryCountRespInfo;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.FileUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.TokensManager;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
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
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.req.GetAIImageVideoConfigRespInfo;
import com.almenia.data.bean.resp.AIImageVideoConfigBean;
import com.almenia.data.bean.resp.BackgroundMusicBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.SaveAIImageVideoResInfo;
import com.almenia.data.bean.resp.SignFilePath;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.cfg.FileCfg;
import com.almenia.data.model.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

public class AiPicPresenter extends AiPicContract.Presenter {
    /**
     * Music options from the config response, appended on each initData call and never cleared, so
     * a second call duplicates entries.
     */
    private List<BackgroundMusicBean> localAudioList = new ArrayList<>();
    private BackgroundMusicBean currentAudio;
    private Photo currentPhoto;
    /**
     * Candidate intro texts for sjIntro, filled from the config response.
     */
    private List<String> KeyWordList = new ArrayList<>();
    /**
     * Last intro picked, kept so sjIntro never shows the same text twice in a row.
     */
    private String currentIntro = "";
    private int RemainNum = 0;
    /**
     * True once AiHeTuFinal has replaced the photo path with a hetu result. unsubscribe then posts
     * delHetuFile for that path, and delIcon resets it.
     */
    private boolean isHetu = false;
    /**
     * One player is reused for every track: it is reset before each new source, then released and
     * set to null in unsubscribe.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Track length in milliseconds, set in onPrepared. While it is 0 the progress runnable pushes
     * nothing to the view.
     */
    private long totalTime = 0;
    private UserMobileDevice userMobileDevice;

    /**
     * ConflateImageUrl from the config, handed to the view by toHeTu.
     */
    private String aiCropPicUrl = "";
    /**
     * Set by toRePlayLocalAudio so that the next onPrepared starts playback itself; it is cleared
     * after one use.
     */
    private boolean isReply = false;
    /**
     * Device IP and MessagePort joined with a colon. toCreate uses it to build the command
     * connection id.
     */
    private String mMsgUrl = "";

    /**
     * Null until toCreate first runs, so earlier send calls are dropped.
     */
    private CmdClientModel cmdClientModel;

    /**
     * Looks up the access token stored for this device's DeviceOrderID. Returns an empty string
     * when there is no device or no stored token.
     */
    private String getCurrentToken() {
        String deviceToken = "";
        if (userMobileDevice != null) {
            MLog.e("当前设备token", TokensManager.getInstance().getTokenObject(userMobileDevice.DeviceOrderID) != null ? TokensManager.getInstance().getTokenObject(userMobileDevice.DeviceOrderID).AccessToken : "");
        }
        if (userMobileDevice != null && TokensManager.getInstance().getTokenObject(userMobileDevice.DeviceOrderID) != null) {
            deviceToken = TokensManager.getInstance().getTokenObject(userMobileDevice.DeviceOrderID).AccessToken;
        }
        return deviceToken;
    }

    /**
     * Messages sent before toCreate has built a connection are discarded without error.
     */
    private void send(String data) {
        if (cmdClientModel != null) {
            cmdClientModel.send(data);
        }
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter. unsubscribe clears it and sets it to null.
     */
    private Handler handler = new Handler();
    /**
     * Polls every 200 ms and reschedules itself while the position has not passed the duration.
     * Example: duration 30000 and position 12000 posts again. Only removeCallbacks, or a position
     * beyond the duration, stops it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int duration = mediaPlayer.getDuration();
            long currentPosition = mediaPlayer.getCurrentPosition();
            if (totalTime > 0) {
                mView.setPlayingView(mediaPlayer.isPlaying());
                mView.setLocalProgress(currentPosition, totalTime);
            }
            if (currentPosition <= duration) {
                handler.postDelayed(this, 200);
            }
        }
    };

    /**
     * Runs after prepareAsync. It stores the duration and gives the view seconds by integer
     * division, so 185400 ms shows as 185.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            //获得声音资源总时长
            int duration = mediaPlayer.getDuration();
            MLog.e("devAudioOnPreparedListener", "duration=>" + duration);
            totalTime = duration;
            if (totalTime > 0) {
                if (currentAudio != null) {
                    mView.setCurrentAudio(currentAudio, totalTime / 1000);
                }
                mView.setPlayingView(false);
            }


            // Replay path: playback starts only here, because start is only valid once the player
            // has prepared.
            if (isReply) {
                isReply = false;
                AiPicPresenter.this.mediaPlayer.start();
                handler.post(runnable);
                mView.setPlayingView(true);
            }
        }
    };

    /**
     * Stops polling and moves the progress display back to 0 when a track ends.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            handler.removeCallbacks(runnable);
            if (totalTime > 0) {
                mView.setLocalProgress(0, totalTime);
            }
            mView.setPlayingView(false);

            MLog.e("devAudioOnCompletionListener", "");
        }
    };

    /**
     * The player must be idle before setDataSource, which is why both callers reset it first. An
     * IOException is caught and ignored, so onPrepared never fires for that URL.
     */
    private void toSetAudioInfo(String audioUrl) {
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {

        }
    }

    /**
     * Object key of the uploaded or already stored image; delIcon clears it.
     */
    private String commitPicUrl;

    /**
     * Does nothing without a photo. It pauses the preview, shows the wait view and runs the image
     * work in the background. Every failure path it handles ends in dismissWait.
     */
    private void toCommitHetuTask() {
        if (currentPhoto == null) {
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        mView.showWait();
        try {
            (observable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // If the photo was removed before this runs on the IO thread, nothing is
                    // emitted and the observer's onNext never runs.
                    if (currentPhoto == null) {
                        return;
                    }
                    Bitmap bitmap = BitmapUtil.getBitmapFromFile(currentPhoto.path);
                    bitmap = BitmapUtil.resizeImageToAspectRatio(bitmap);
                    bitmap = BitmapUtil.compressBitmapQuality08(bitmap);
                    FileUtils.delete(FileCfg.SCREEN_AI_TEMP);
                    FileUtils.createOrExistsDir(FileCfg.SCREEN_AI_DIR);
                    BitmapUtil.saveBitmap2file(bitmap, FileCfg.SCREEN_AI_TEMP);
                    String md5 = MD5Util.getFileMD5(new File(FileCfg.SCREEN_AI_TEMP));
                    emitter.onNext(md5);
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so that unsubscribe can cancel pending image work.
                    disposable = d;
                }

                @Override
                public void onNext(String s) {
                    if (StringUtil.isBlank(s)) {
                        return;
                    }
                    // Size in whole MiB by integer division. A file of 6291455 bytes gives 6143
                    // KiB, then 5, and passes; only files of 6 MiB or more are rejected.
                    long fileSize = new File(FileCfg.SCREEN_AI_TEMP).length() / 1024 / 1024;
                    if (fileSize > 5) {
                        Toaster.show("请选择小于5MB的文件");
                        mView.dismissWait();
                        return;
                    }
                    List<String> obsKeys = new ArrayList<>();
                    // The key combines the user id and the content hash, so the same image always
                    // maps to the same object key.
                    obsKeys.add("ai/chat/avatar/" + UserManager.getInstance().getUserId() + "/" + s + ".png");
                    List<String> md5s = new ArrayList<>();
                    md5s.add(s);
                    if (mHttpTask != null) {
                        mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(obsKeys, "Put", md5s, null),
                                new Consumer<CreateSignUrlResponse>() {
                                    @Override
                                    public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                                        if (createSignUrlResponse != null) {
                                            if (createSignUrlResponse.SignFilePaths != null && createSignUrlResponse.SignFilePaths.get(0) != null) {
                                                List<SignFilePath> obsUrlList = createSignUrlResponse.SignFilePaths;
                                                // 检查图片是否已经存在
                                                if (obsUrlList.get(0).FileExists) {
                                                    toUpSuccess(createSignUrlResponse.SignFilePaths.get(0).Key);
                                                } else {
                                                    String key = createSignUrlResponse.SignFilePaths.get(0).Key;
                                                    String upLoadUrl = createSignUrlResponse.SignFilePaths.get(0).FilePath;
                                                    File file = new File(FileCfg.SCREEN_AI_TEMP);
                                                    // Puts the temp file to the signed URL; obsCallBack
                                                    // finishes by calling toUpSuccess with the key.
                                                    ObsManager.getInstance().upLoadImage(file, key, upLoadUrl, obsCallBack);


                                                }
                                            }

                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        mView.dismissWait();
                                    }
                                });
                    }

                }

                @Override
                public void onError(Throwable e) {
                    Toaster.show("未知错误请重新选择图片");
                    mView.dismissWait();
                }

                @Override
                public void onComplete() {

                }
            });


        } catch (Exception e) {
            Toaster.show("未知错误请重新选择图片");
            mView.dismissWait();
        }

    }


    /**
     * 上传成功
     *
     * @param picUrl
     */
    private void toUpSuccess(String picUrl) {
        commitPicUrl = picUrl;
        mHttpTask.startTask(HttpManager.getInstance().SaveAIImageVideo(userMobileDevice.DeviceOrderID,
                        commitPicUrl, mView.getCharacterDesc(), currentAudio != null ? currentAudio.MusicUrl : ""),
                new Consumer<SaveAIImageVideoResInfo>() {
                    @Override
                    public void accept(SaveAIImageVideoResInfo saveAIImageVideoResInfo) throws Exception {
                        mView.dismissWait();
                        File file = new File(currentPhoto.path);
                        if (file.exists()) {
                            file.delete();
                        }
                        // The main list receives this updated MobileDeviceInfo through the event
                        // posted next.
                        userMobileDevice.MobileDeviceInfo.JobState = 1003;

                        EventBus.getDefault().post(new Event.RefreshMainDeviceItem(userMobileDevice.MobileDeviceInfo));
                        if (saveAIImageVideoResInfo != null) {
                            mView.setTimes(saveAIImageVideoResInfo.RemainNum);
                        }
                        mView.toFinish(userMobileDevice.DeviceOrderID);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }


    /**
     * Success saves the task and error dismisses the wait. Start and progress callbacks do nothing.
     */
    private ObsCallBack obsCallBack = new ObsCallBack() {
        @Override
        public void start(String key) {

        }

        @Override
        public void sucess(String key) {
            // Receives the uploaded key, the same value the FileExists path passes.
            toUpSuccess(key);
        }

        @Override
        public void error(String key, ResponseInfo info) {
            mView.dismissWait();
        }

        @Override
        public void onProgress(String key, String pathLocal, double percent, int nowPosition, int allTime) {

        }

    };

    @Override
    public void subscribe() {
        //订阅
        super.subscribe();
        // Registers the presenter through Event.register; AiHeTuFinal is the EventBus subscriber
        // method here.
        Event.register(this);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle != null) {
            userMobileDevice = bundle.getParcelable("userMobileDevice");
            if (userMobileDevice == null) {
                Toaster.show("数据错误");
                return;
            }
        }

        /**
         * 试用次数
         */
        AIImageVideoConfigBean cache = JsonUtil.parsData(CommonConstant.AIImageVideoConfig, AIImageVideoConfigBean.class);
        if (cache != null && cache.DayTryNum > 0) {
            mView.setTimes(cache.DayTryNum);
        } else {
            mView.setTimes(0);
        }
        if (userMobileDevice.MobileDeviceInfo != null) {
            mMsgUrl = userMobileDevice.MobileDeviceInfo.IP
                    + ":" + userMobileDevice.MobileDeviceInfo.MessagePort;
        }

        // Config results arrive asynchronously. The create button is enabled below before they
        // land, so aiCropPicUrl and the lists may still be empty when first used.
        mHttpTask.startTask(HttpManager.getInstance().GetAIImageVideoConfig(userMobileDevice.DeviceOrderID),
                new Consumer<GetAIImageVideoConfigRespInfo>() {
                    @Override
                    public void accept(GetAIImageVideoConfigRespInfo getAIImageVideoConfigRespInfo) throws Exception {
                        if (getAIImageVideoConfigRespInfo != null) {
                            if (!Util.isCollectionEmpty(getAIImageVideoConfigRespInfo.BackgroundMusicList)) {
                                localAudioList.addAll(getAIImageVideoConfigRespInfo.BackgroundMusicList);
                            }
                            if (!Util.isCollectionEmpty(getAIImageVideoConfigRespInfo.KeyWordList)) {
                                KeyWordList.addAll(getAIImageVideoConfigRespInfo.KeyWordList);
                            }
                            if (!StringUtil.isBlank(getAIImageVideoConfigRespInfo.ConflateImageUrl)) {
                                aiCropPicUrl = getAIImageVideoConfigRespInfo.ConflateImageUrl;
                            }

                            // setInfo gets the server's RemainNum. setTimes keeps the cached day
                            // count until a save reply or a command 100086 reply replaces it.
                            RemainNum = getAIImageVideoConfigRespInfo.RemainNum;
                            mView.setInfo(RemainNum);
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        mView.setCreateEnable(true);
    }

    @Override
    public void setSelectAudio(BackgroundMusicBean selectModel) {
        this.currentAudio = selectModel;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }

        mView.setCurrentAudio(currentAudio, 0);
        toSetAudioInfo(currentAudio.MusicUrl);
    }

    @Override
    public void addPic(Photo photo) {
        this.currentPhoto = photo;
        mView.setTopPic(currentPhoto.path, isHetu);
    }

    @Override
    public void klOk(String phone, String code) {
        CmdAiKLLoginReqInfo klLogin = new CmdAiKLLoginReqInfo();
        klLogin.phone = phone;
        klLogin.code = code;
        send(CmdWrapModel.createCmdWrapReqInfoForStr(100086, JsonUtil.toJson(klLogin), getCurrentToken()));
    }

    @Override
    public void klSendCode(String phone) {
        send(CmdWrapModel.createCmdWrapReqInfoForStr(100085, phone, getCurrentToken()));
    }

    @Override
    public void sjIntro() {
        if (!Util.isCollectionEmpty(KeyWordList)) {
            if (KeyWordList.size() > 1) {
                int random = new Random().nextInt(KeyWordList.size());
                String intro = KeyWordList.get(random);
                if (intro.equals(currentIntro)) {
                    sjIntro();
                } else {
                    currentIntro = intro;
                    mView.setIntro(intro);
                }
            } else {
                currentIntro = KeyWordList.get(0);
            }

        }
    }

    @Override
    public void delIcon() {
        this.isHetu = false;
        this.currentPhoto = null;
        commitPicUrl = "";
    }

    @Override
    public void showLocalAudioPop() {
        mView.showLocalAudioPop(localAudioList);
    }

    @Override
    public void toPlayLocalAudio() {
        if (currentAudio != null && mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                handler.post(runnable);
                mView.setPlayingView(true);
            } else {
                mediaPlayer.pause();
                handler.removeCallbacks(runnable);
                mView.setPlayingView(false);
            }
        }
    }

    @Override
    public void toRePlayLocalAudio() {
        if (currentAudio != null) {
            isReply = true;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                toSetAudioInfo(currentAudio.MusicUrl);

                mView.setPlayingView(true);
            }

        }
    }

    @Override
    public void toHeTu(Photo photo) {
        mView.toHeTu(currentPhoto, aiCropPicUrl, photo);
    }

    @Override
    public void toCreate() {
        List<UserMobileDevice> selectedDeviceList = PreDataModel.getInstance().list;
        for (UserMobileDevice device : selectedDeviceList) {

            if (device.MobileDeviceInfo.DeviceOrderID == userMobileDevice.DeviceOrderID) {

                if (device.MobileDeviceInfo.JobState == 1001 || device.MobileDeviceInfo.JobState == 1002) {
                    Toaster.show("当前存在其他类型的ai任务");
                    return;
                }
            }

        }

        if (currentPhoto == null) {
            Toaster.show("请选添加图片");
            return;
        }

        toCommitHetuTask();
        MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
        if (mobileDevice != null) {
            if (cmdClientModel != null) {
                cmdClientModel.onDestroy();
            }
            cmdClientModel = new CmdClientModel();
            cmdClientModel.init();
            // id根据MsgUrl主要注意唯一
            cmdClientModel.setId(mMsgUrl + "_main");
            //注册监听
            cmdClientModel.registerCallBack(this);
            //连接
            cmdClientModel.connect(mobileDevice.IP, mobileDevice.MessagePort, "tcp", UserManager.getInstance().getUserId());
        }
    }

    @Override
    public void toRecord() {
        mView.toRecord(userMobileDevice.DeviceOrderID);
    }

    @Override
    public void unsubscribe() {
        //取消订阅
        super.unsubscribe();
        if (isHetu && currentPhoto != null) {
            EventBus.getDefault().post(new Event.delHetuFile(currentPhoto.path));
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            observable = null;
        }
        if (cmdClientModel != null) {
            cmdClientModel.onDestroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AiHeTuFinal(Event.AiHeTuFinal aiHeTuFinal) {
        if (aiHeTuFinal != null) {
            isHetu = true;
            this.currentPhoto.path = aiHeTuFinal.hetuPath;
            mView.setTopPic(this.currentPhoto.path, true);
        }
    }

    private Observable observable;
    private Disposable disposable;

    /***********************************cmd*************************************************/

    @CmdAnnotation(cmdCode = 999999)
    public void connectSuccess(CmdStateRespInfo stateRespInfo, String data) {
        String token = SharedPreUtil.getString(BaseApplication.context(), "sp_ai_kl_token");
        if (StringUtil.isBlank(token)) {
            token = "";
        }
        send(CmdWrapModel.createCmdWrapReqInfoForStr(100084, token, (getCurrentToken())));
    }

    @CmdAnnotation(cmdCode = 100085)
    public void aiKLSendCode(CmdStateRespInfo stateRespInfo, String data) {
        MLog.e("aiKLSendCode", "data: " + data);
        if (data.equals("false")) {
            EventBus.getDefault().post(new Event.KLSendCode(false));
        } else {
            EventBus.getDefault().post(new Event.KLSendCode(true));
        }

    }

    @CmdAnnotation(cmdCode = 100086)
    public void aiKLLogin(CmdStateRespInfo stateRespInfo, String data) {
        MLog.e("aiKLLogin", "data: " + data);
        if (!StringUtil.isBlank(data)) {
            CmdAiKlTryCountRespInfo countRespInfo = JsonUtil.parsData(data, CmdAiKlTryCountRespInfo.class);
            if (countRespInfo != null) {
                switch (countRespInfo.type) {
                    case 3:
                        mView.dismissWait();
                        mView.showErrorKl();
                        break;
                    case 2:
                        mView.dismissWait();
                        mView.showKLDlg();
                        break;
                    case 1:
                        mView.dismissWait();
                        Toaster.show("已无可用次数，请查看使用说明");
                        break;
                    case 0:
                        SharedPreUtil.put(BaseApplication.context(), "sp_ai_kl_token", countRespInfo.msg);
                        toCommitHetuTask();
                        break;
                }
                mView.setTimes(countRespInfo.total);
            }
        }
    }

    @Override
    public void collectData(String uuId) {
        StatisticsManager.getInstance().toCollectUserData(uuId);
    }
}
