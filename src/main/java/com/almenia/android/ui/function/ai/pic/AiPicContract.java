/*
 * Connects the AI picture screen to its presenter. The presenter takes user actions: picking and
 * swapping a photo, choosing and previewing background music, the KL code and login steps, and
 * creating the task. It reports results back through the View callbacks for the picture, audio
 * progress, remaining counts, dialogs and navigation.
 */
package com.almenia.android.ui.function.ai.pic;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.BackgroundMusicBean;

import java.util.List;

public interface AiPicContract {

    interface View extends BaseView2 {
        void setTopPic(String picPath,boolean isHetu);
        void setIntro(String intro);
        void setCurrentAudio(BackgroundMusicBean selectModel,long totalTime);
        void setLocalProgress(long current ,long total);
        void setInfo(int total);
        void setPlayingView(boolean isPlaying);
        void setTimes(int count);
        void showLocalAudioPop(List<BackgroundMusicBean> list);
        void toHeTu(Photo photo,String picUrl,Photo current);
        String getCharacterDesc();
        void toRecord(long deviceId);
        void setCreateEnable(boolean isEnable);
        void toFinish(long deviceID);
        void showKLDlg();
        void showErrorKl();
    }

    /**
     * initData has to run first with a bundle holding userMobileDevice, because the other actions
     * read that device.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void initData(Bundle bundle);

        public abstract void setSelectAudio(BackgroundMusicBean selectModel);

        public abstract void addPic(Photo photo);

        /**
         * AiPicPresenter puts the first argument into the login request's phone field and the
         * second into its code field.
         */
        public abstract void klOk(String code,String number);

        public abstract void klSendCode(String number);

        public abstract void sjIntro();

        public abstract void delIcon();

        public abstract void showLocalAudioPop();

        public abstract void toPlayLocalAudio();

        public abstract void toRePlayLocalAudio();

        public abstract void toHeTu(Photo photo);

        public abstract void toCreate();

        public abstract void toRecord();

        public abstract void collectData(String value);

    }
}
