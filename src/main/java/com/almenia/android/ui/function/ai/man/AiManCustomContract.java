/*
 * Pairs the screen's view callbacks with the abstract presenter that drives them. The activity
 * forwards user actions to Presenter methods, and the presenter answers through View methods. The
 * activity reads selection state only through the two commit URL getters.
 */
package com.almenia.android.ui.function.ai.man;

import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.BackgroundMusicBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface AiManCustomContract {


    interface View extends BaseView2 {

        void resetAudio();

        void setAudioConfirm(String name);

        /**
         * totalSecond is a length in seconds, shown as m:ss or 00:ss.
         */
        void setCurrentAudio(BackgroundMusicBean audio, long totalSecond);

        void setInfo();

        /**
         * currentMillisecond is in milliseconds, and duration becomes the progress bar's max
         * unchanged.
         */
        void setLocalProgress(long currentMillisecond, long duration);

        void setLocalProgress2(int progress);

        void setPlayingView(boolean isPlaying);

        /**
         * A null photo clears the shown selection.
         */
        void setSelectVideo(Photo photo);

        void showLocalAudioPop(List<BackgroundMusicBean> medias);

        void toFinish();
    }


    abstract class Presenter extends BasePresenter<View> {

        public abstract void initData(Bundle extras);

        public abstract void collectData(String type);

        public abstract void delCurrentVideo();

        /**
         * The activity passes the picked file's path and its file name as s.
         */
        public abstract void setSelectMineAudio(String path, String s);

        public abstract void setSelectVideo(Photo photo);

        public abstract void toRePlayLocalAudio();

        public abstract void toPlayLocalAudio();

        public abstract void showLocalAudioPop();

        public abstract void toChooseLocalAudioConfirm();

        public abstract void setSelectAudio(BackgroundMusicBean audio);

        public abstract void toDelCurrentAudio();


        public abstract void toSaveBack();

        /**
         * A blank value from either URL getter stops the save dialog from opening.
         */
        public abstract String getCommitVideoUrl();

        public abstract String getCommitAudioUrl();
    }
}
