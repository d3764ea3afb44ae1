/*
 * Drives a screen where the user picks a video and a sound, then sends back the chosen URLs.
 * Library tracks come from a JSON constant and are previewed in one MediaPlayer. Its prepare and
 * completion listeners and a polling Runnable push duration, progress and play state to the view.
 * A picked video or own audio file is hashed off the main thread. A signed put URL is then
 * requested for a per-user path named by that hash, and the file is uploaded unless the server
 * reports it already exists. toSaveBack posts the gathered commit fields in one event, and
 * unsubscribe stops the timer, pending hashing and the player.
 */
package com.almenia.android.ui.function.ai.man;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.FileUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.hjq.toast.Toaster;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.android.http.ResponseInfo;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.BackgroundMusicBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.SignFilePath;
import com.almenia.data.model.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AiManCustomPresenter extends AiManCustomContract.Presenter {
    /**
     * Also compared by reference in the video hash and signing callbacks, so clearing or replacing
     * it makes pending results for the old photo be ignored.
     */
    private Photo currentVideo;//选中的视频

    /**
     * Set to the first list entry by initData and replaced by setSelectAudio; play and replay do
     * nothing while it is null.
     */
    private BackgroundMusicBean currentAudio;//当前在进行播放的音频
    //背景音乐列表
    private List<BackgroundMusicBean> localAudioList = new ArrayList<>();

    /**
     * Stored when an own file is picked but shown only once its upload succeeds; cleared by
     * toDelCurrentAudio.
     */
    private String commitAudioName;
    private String commitAudioUrl = "";//声音url
    /**
     * Holds the library track's AudioID after a list pick, or empty after an own-file upload; sent
     * with the URLs in toSaveBack.
     */
    private String commitAudioID;//声音id
    private String commitVideoUrl = "";//最终提交的视频Url

    private MediaPlayer mediaPlayer = new MediaPlayer();//播放器
    /**
     * One-shot flag: set by toRePlayLocalAudio and cleared in onPrepared before playback starts,
     * so later prepares don't start playing on their own.
     */
    private boolean isReplay = false;//是否重新播放：准备完成后自动开始播放

    /**
     * Duration in milliseconds from the latest onPrepared; it is 0 until the first prepare, and
     * progress is only pushed while it is positive.
     */
    private long totalTime = 0; // 音频文件时间
    private Handler handler = new Handler();
    /**
     * Progress poll that reposts itself every 200 ms while the position is not past the duration;
     * pause, completion and unsubscribe remove it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int duration = mediaPlayer.getDuration(); // 获取音频总时间
            long currentPosition = mediaPlayer.getCurrentPosition(); // 获取播放位置
            if (totalTime > 0) {
                mView.setPlayingView(mediaPlayer.isPlaying());
                mView.setLocalProgress(currentPosition, totalTime);
            }
            if (currentPosition <= duration) {
                handler.postDelayed(runnable, 200);
            }
        }
    };
    private Observable observable;
    /**
     * Collects each hash subscription so unsubscribe can cancel work still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 播放完成后调用
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Stopping the poll first keeps the bar at zero instead of being overwritten by the
            // final position on the next tick.
            handler.removeCallbacks(runnable);
            if (totalTime > 0) {
                mView.setLocalProgress(0, totalTime);
            }
            mView.setPlayingView(false);

            MLog.e("wycAudioOnCompletionListener", "");
        }
    };
    /**
     * 准备完成后设置音频时长
     */
    private MediaPlayer.OnPreparedListener onPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // This local shadows the field and is copied into it next; the division by 1000 below
            // turns e.g. 185400 ms into 185 seconds.
            int totalTime = mp.getDuration();
            MLog.e("wycAudioOnPreparedListener", "duration=>" + totalTime);
            AiManCustomPresenter.this.totalTime = totalTime;
            if (AiManCustomPresenter.this.totalTime > 0) {
                if (currentAudio != null) {
                    mView.setCurrentAudio(currentAudio, AiManCustomPresenter.this.totalTime / 1000);

                }
                mView.setPlayingView(false);
            }
            // Preparing is asynchronous, so a replay request can only start the player here, once
            // it is ready.
            if (isReplay) {
                isReplay = false;
                mediaPlayer.start();
                handler.post(AiManCustomPresenter.this.runnable);
                mView.setPlayingView(true);
            }
        }
    };
    private ObsCallBack videoObsCallBack = new ObsCallBack() {
        @Override
        public void start(String url) {

        }

        @Override
        public void onProgress(String key, String url, double percent, int total, int current) {

        }

        @Override
        public void error(String url, ResponseInfo info) {

        }

        @Override
        public void sucess(String url) {
            toUpSuccessVideo(url);
        }
    };

    /**
     * Stores the uploaded or already-existing key as the video commit URL and shows the selected
     * video.
     */
    private void toUpSuccessVideo(String url) {
        commitVideoUrl = url;
        mView.setSelectVideo(currentVideo);
    }

    private ObsCallBack audioObsCallBack = new ObsCallBack() {
        @Override
        public void start(String url) {

        }

        @Override
        public void onProgress(String key, String url, double percent, int total, int current) {

        }

        @Override
        public void error(String url, ResponseInfo info) {

        }

        @Override
        public void sucess(String url) {
            toUpSuccessAudio(url);
        }
    };

    /**
     * 设置播放的音频
     */
    private void toSetAudioInfo(String path) {
        // setDataSource needs an idle player, so callers reset it first, except initData, which
        // uses the new player; the result of prepareAsync arrives in onPreparedListener.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);

            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
        }
    }

    /**
     * An own upload replaces any library pick: the ID is cleared and the view shows the local
     * file's name.
     */
    private void toUpSuccessAudio(String url) {
        commitAudioUrl = url;
        commitAudioID = "";
        mView.setAudioConfirm(commitAudioName);
    }

    @Override
    public void collectData(String tabType) {
        //收集数据
        StatisticsManager.getInstance().toCollectUserData(tabType);
    }

    @Override
    public void delCurrentVideo() {
        // With currentVideo cleared, hashing or signing still running for the old photo discards
        // its result.
        currentVideo = null;
        commitVideoUrl = "";
        mView.setSelectVideo(currentVideo);
    }

    @Override
    public String getCommitAudioUrl() {
        return commitAudioUrl;
    }

    @Override
    public String getCommitVideoUrl() {
        return commitVideoUrl;
    }

    @Override
    public void initData(Bundle argument) {
        //本地数据列表===背景音乐
        if (!StringUtil.isBlank(CommonConstant.AIBackMusicJson)) {
            // The empty default list is replaced only when the JSON constant is not blank.
            localAudioList = JsonUtil.parseToList(CommonConstant.AIBackMusicJson, BackgroundMusicBean.class);
        }
        // 粗略的初始值
        if (!Util.isCollectionEmpty(localAudioList)) {
            // The view first gets a duration of 0, which onPrepared corrects once the track is
            // ready.
            currentAudio = localAudioList.get(0);
            mView.setCurrentAudio(currentAudio, 0);
            toSetAudioInfo(currentAudio.MusicUrl);
        }
    }

    @Override
    public void setSelectAudio(BackgroundMusicBean audio) {
        this.currentAudio = audio;
        if (mediaPlayer != null) {
            // Reset stops any playback and returns the player to idle, so a new data source can be
            // set.
            mediaPlayer.reset();
        }
        mView.setCurrentAudio(currentAudio, 0);
        toSetAudioInfo(currentAudio.MusicUrl);
    }

    @Override
    public void setSelectMineAudio(String audioPath, String audioName) {//最终上传的
        commitAudioName = audioName;
        observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //md5
                emitter.onNext(MD5Util.getFileMD5(new File(audioPath)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Hashing runs on the io scheduler and the hash arrives on the main thread, where the
        // signing request is made.
        observable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String filemd5) {

                // A blank hash ends the flow with no upload and no message.
                if (StringUtil.isBlank(filemd5)) {
                    return;
                }
                List<String> filePath = new ArrayList<>();
                // Path is per user and named by content hash: user 42, hash ab12 and name
                // voice.m4a give ai/chat/audio42/ab12.m4a if the extension helper returns m4a.
                filePath.add("ai/chat/audio" + UserManager.getInstance().getUserId() + "/" + filemd5 + "." + FileUtil.getExtensionName(audioName));
                List<String> md5Names = new ArrayList<>();
                md5Names.add(filemd5);
                if (mHttpTask != null) {//获取签名
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(filePath, "Put", md5Names, null),
                            new Consumer<CreateSignUrlResponse>() {
                                @Override
                                public void accept(CreateSignUrlResponse response) throws Exception {
                                    // Only the first signed entry is read, matching the single
                                    // path requested.
                                    if (response != null && response.SignFilePaths != null && response.SignFilePaths.get(0) != null) {
                                        // An existing file skips the upload and its key becomes
                                        // the commit URL directly.
                                        if (response.SignFilePaths.get(0).FileExists) {
                                            //标识文件已经存在
                                            toUpSuccessAudio(response.SignFilePaths.get(0).Key);
                                        } else {
                                            String key = response.SignFilePaths.get(0).Key;
                                            String signUrl = response.SignFilePaths.get(0).FilePath;
                                            //不存在进行上传
                                            File upDataFile = new File(audioPath);
                                            // The upload result arrives in audioObsCallBack, whose
                                            // success path commits the URL and shows the name.
                                            ObsManager.getInstance().upLoadImage(upDataFile, key, signUrl, audioObsCallBack);
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable ex) throws Exception {
                                    Toaster.show("上传失败");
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
        // Preview playback pauses as soon as an own file is chosen, while hashing and upload go on
        // in the background.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

        }
    }

    @Override
    public void setSelectVideo(Photo photo) {
        // The chosen photo's path is used while hashing and signing. Results are dropped once
        // currentVideo no longer holds that photo.
        currentVideo = photo;
        observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                //md5
                emitter.onNext(MD5Util.getFileMD5(new File(photo.path)));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String filemd5) {

                if (StringUtil.isBlank(filemd5) || currentVideo != photo) {
                    return;
                }
                List<String> filePath = new ArrayList<>();
                // Same scheme as for audio, but under ai/chat/video, with the extension taken from
                // the file path.
                filePath.add("ai/chat/video" + UserManager.getInstance().getUserId() + "/" + filemd5 + "." + FileUtil.getExtensionName(photo.path));
                List<String> md5Names = new ArrayList<>();
                md5Names.add(filemd5);
                if (mHttpTask != null) {//获取签名
                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(filePath, "Put", md5Names, null),
                            new Consumer<CreateSignUrlResponse>() {
                                @Override
                                public void accept(CreateSignUrlResponse response) throws Exception {
                                    if (currentVideo == photo && response != null && response.SignFilePaths != null && response.SignFilePaths.get(0) != null) {
                                        if (response.SignFilePaths.get(0).FileExists) {
                                            //标识文件已经存在
                                            toUpSuccessVideo(response.SignFilePaths.get(0).Key);
                                        } else {
                                            String key = response.SignFilePaths.get(0).Key;
                                            String signUrl = response.SignFilePaths.get(0).FilePath;
                                            //不存在进行上传
                                            File upDataFile = new File(photo.path);
                                            // Success in videoObsCallBack commits the URL without
                                            // checking the selection again.
                                            ObsManager.getInstance().upLoadImage(upDataFile, key, signUrl, videoObsCallBack);
                                        }
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable ex) throws Exception {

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
    public void showLocalAudioPop() {
        mView.showLocalAudioPop(localAudioList);//弹出选择
    }

    @Override
    public void toChooseLocalAudioConfirm() {
        // A library pick overwrites any own upload: URL and ID come from the track, and a playing
        // preview is paused.
        if (currentAudio != null && !StringUtil.isBlank(currentAudio.MusicUrl)) {
            commitAudioUrl = currentAudio.MusicUrl;
            commitAudioID = currentAudio.AudioID;
            mView.setAudioConfirm(currentAudio.Name);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                mView.setPlayingView(false);
            }
        }
    }

    @Override
    public void toDelCurrentAudio() {
        // Clears both library and own-upload choices; the video selection is kept.
        commitAudioUrl = "";
        commitAudioID = "";
        commitAudioName = "";
        mView.resetAudio();
    }

    @Override
    public void toPlayLocalAudio() {
        if (currentAudio == null) {
            return;
        }
        if (mediaPlayer != null) {
            // Works as a toggle: starting also starts the progress poll, and pausing stops it.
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
        if (currentAudio == null) {
            return;
        }
        // The flag makes onPrepared start the reloaded track once it is ready, while the view
        // shows playing at once, before preparing ends.
        isReplay = true;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            toSetAudioInfo(currentAudio.MusicUrl);
            mView.setPlayingView(true);
        }
    }

    @Override
    public void toSaveBack() {
        MLog.e("toSaveBack", commitVideoUrl);
        MLog.e("toSaveBack", commitAudioUrl);
        //发送选中返回视频---
        EventBus.getDefault().post(new Event.AiManHigh(commitVideoUrl, commitAudioUrl, commitAudioID));
        mView.toFinish();

    }


    @Override
    public void unsubscribe() {
        super.unsubscribe();
        if (handler != null) {
            // Poll callbacks are removed before the player is released below, so the poll doesn't
            // read from a released player.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (observable != null) {
            if (!disposables.isDisposed()) {
                // Clearing disposes pending hash subscriptions so their callbacks no longer run
                // after teardown.
                disposables.clear();
                observable = null;
            }
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
