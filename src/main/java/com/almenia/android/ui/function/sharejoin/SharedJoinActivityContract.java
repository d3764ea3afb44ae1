/*
 * Contract between the join screen and its presenter: the presenter keeps the microphone and
 * speaker values and runs the join for an invite code, and toYunInfoActivity tells the view which
 * device and room to open.
 */
package com.almenia.android.ui.function.sharejoin;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

/**
 * 共享-加入共享页面
 */
public interface SharedJoinActivityContract {

    interface View extends com.lib.base.mvp.view.BaseView2 {
        void toYunInfoActivity(UserMobileDevice userMobileDevice, RemoteAssistanceRespInfo remoteAssistanceRespInfo);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract boolean isMicrophoneEnabled();

        public abstract boolean isSpeakerEnabled();

        public abstract void setMicrophoneEnabled(boolean microphoneEnabled);

        public abstract void setSpeakerEnabled(boolean speakerEnabled);

        public abstract void shareJoin(String authCode);

    }
}
