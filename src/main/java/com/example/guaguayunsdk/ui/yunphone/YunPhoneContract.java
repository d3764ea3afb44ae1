/*
 * Declares the contract between a remote WebRTC screen view and its presenter. The view side
 * supplies a context and the remote renderer, and takes callbacks for connection state, streams,
 * delay, screen size, dialogs and mute status. The presenter side takes connection setup,
 * commands, touch points, lifecycle hooks and mute toggling.
 */
package com.example.guaguayunsdk.ui.yunphone;

import android.content.Context;

import com.almenia.data.bean.cmd.CmdTochpointInfo;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;

public interface YunPhoneContract {

    interface View2 extends BaseView2 {
        Context getContext();

        void setConnectState(int state);
        /**
         * The EglBase is passed with the stream so the view renders with the same EGL context the
         * presenter creates and later releases.
         */
        void showRemoteStream(org.webrtc.MediaStream stream, org.webrtc.EglBase eglBase);
        void showPlaceholder();
        org.webrtc.SurfaceViewRenderer getRemoteView();
        void showReconnecting();
        void showFunction(boolean functionVisible);
        void showDelay(int delay);
        void timeout();
        void showDisconnected();
        void updateScreenSize(int screenType, int screenWidth, int screenHeight);
        void showConnectTimeoutDialog();
        void showKickOut(boolean flag,int showType);
        void showChatTip(boolean isShow);
        void setMuteStatus(boolean isMuted); // 设置静音状态回调
        void onDailyCheckConfirm();
    }

    /**
     * Bound to View2 through BasePresenter's type parameter; in YunPhonePresenter, initData saves
     * the token, user id, ip and port that reconnect reuses, so initData has to run first.
     */
    abstract class Presenter extends BasePresenter<View2> {
        public abstract void initData(String token, long userId, String ip, String port);
        public abstract void reconnect();
        public abstract void sendCommand(int code);
        public abstract void onServerStatus(int code, int status);
        public abstract void toggleFunction();
        public abstract void sendTapPoints(int tapStatus, int type, java.util.List<CmdTochpointInfo> list);
        public abstract void onStart();
        public abstract void onStop();
        public abstract void stopAllOutTimer();
        public abstract void toClickMute(); // 切换静音
    }
}
