/*
 * Runs a WebRTC remote-screen session for the view. initData connects through CloudConnectManager
 * with the given token, user id, ip and port. On success, connectSuccess wires the peer and signal
 * clients, hands the remote stream to the view and applies the stored mute setting. One Handler
 * carries four timers keyed by message what: 1 is a two-minute ping, 2 a one-second latency poll,
 * 3 a three-minute idle timeout and 4 a thirty-second connect timeout. reconnect tears down every
 * resource and repeats the connect with the saved parameters. EventBus events, registered in
 * subscribe and dropped in unsubscribe, trigger reconnects, kick-out, screen-size updates and chat
 * tips.
 */
package com.example.guaguayunsdk.ui.yunphone;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.evtedex.commcon.manager.AppDataColletManager;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.cmd.ChuKongReq;
import com.almenia.data.bean.cmd.CmdTochpointInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.EglBase;

import app.dialog.LineChangeListener;
import app.dialog.NoTipDialog;
import app.webrtc.CloudConnectManager;
import app.webrtc.ConnectCallback;
import app.webrtc.MediaStreamCallback;
import app.webrtc.PeerConnectionManager;
import app.webrtc.SignalClient;
import com.evtedex.commcon.config.AppPageUrlConfig;

public class YunPhonePresenter extends YunPhoneContract.Presenter {

    private String token;
    private long userId;
    private String serverIp, serverPort;
    private PeerConnectionManager peerManager;
    private SignalClient streamClient;
    private EglBase eglBase;
    /**
     * Flipped by toggleFunction and pushed to the view each time.
     */
    private boolean functionVisible = false;
    private NoTipDialog checkDateDialog;
    private static final int DELAY_SAMPLE_COUNT = 10;
    private static final int HIGH_DELAY_LIMIT = 3;
    private static final long RETRY_DELAY_MS = 800L;
    /**
     * Latency samples of the current window: delayCount counts them and both are reset every
     * DELAY_SAMPLE_COUNT samples. highDelayCount counts consecutive windows averaging above 100,
     * and lastDelay holds the last positive reading.
     */
    private java.util.ArrayList<Integer> delayHistory = new java.util.ArrayList<>();
    private int delayCount = 0;
    private int highDelayCount = 0;
    private int lastDelay = 0;
    /**
     * Fallback reconnect that onServerStatus posts for code 5030 after RETRY_DELAY_MS; a socket
     * reconnect event, reconnect and unsubscribe cancel it.
     */
    private Runnable noReplyReconnectTask = new Runnable() {
        @Override
        public void run() {
            MLog.e("reconnect", "5030 无回推，兜底页面内重连");
            reconnect();
        }
    };
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //心跳间隔
                CloudConnectManager.getInstance().sendPing();
                MLog.e("mHandle", "Ping");
                // Reschedules itself, so a single message keeps a ping going every two minutes
                // until removed.
                sendEmptyMessageDelayed(1, 1000 * 60 * 2);
            } else if (msg.what == 2) {
                // Readings above 6000 are treated as invalid and turned into 0.
                int delay = peerManager.getPeer().getLatencyMs();
                if (delay > 6000) delay = 0;

                // A zero reading falls back to the last positive value, e.g. readings 40 then 0
                // show 40 twice; lastDelay only changes on a positive reading.
                if (delay <= 0 && lastDelay > 0) {
                    delay = lastDelay;
                } else if (delay > 0) {
                    lastDelay = delay;
                }
                mView.showDelay(delay);

                delayHistory.add(delay);
                delayCount++;

                // After 10 samples the window average decides. Three windows in a row averaging
                // above 100, about 30 seconds of one-second polls, open the daily check dialog and
                // reset the count; any window at or below 100 also resets it.
                if (delayCount >= DELAY_SAMPLE_COUNT) {
                    int sum = 0;
                    for (int v : delayHistory) sum += v;
                    double avg = (double) sum / delayHistory.size();
                    MLog.e("AVG_TIPS", "过去 " + delayHistory.size() + " 次延迟平均值: " + avg);

                    if (avg > 100) {
                        highDelayCount++;
                        if (highDelayCount >= HIGH_DELAY_LIMIT) {
                            MLog.e("AVG_TIPS", "开始弹窗");
                            showDailyCheckDialog();
                            highDelayCount = 0;
                        }
                    } else {
                        highDelayCount = 0;
                    }

                    delayCount = 0;
                    delayHistory.clear();
                }

                // Polls again in one second; the chain runs until reconnect or unsubscribe removes
                // message 2.
                sendEmptyMessageDelayed(2, 1000);
            } else if (msg.what == 3) {
                if (mView != null) {
                    mView.timeout();
                }
            } else if (msg.what == 4) {
                LogUtils.d("连接排查", "msg4 连接超时(30s)：仍未连接成功，弹网络异常弹窗");
                if (mView != null) {
                    mView.showConnectTimeoutDialog();
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateUserInfo(Event.SoketReconnetEvent event) {
        // Cancels any pending 5030 fallback so that only this reconnect runs.
        timerHandler.removeCallbacks(noReplyReconnectTask);
        mView.showReconnecting();
        reconnect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateUserInfo(Event.TrukOUtEvent event) {
        AppDataColletManager.getInstance().toAppDataCollect("tickouterror", "");
        mView.showKickOut(false, event.mtype);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateUserInfo(Event.ScrieeOrienTation event) {
        if (event != null) {
            mView.updateScreenSize(event.mtype, event.Weight, event.Hight);
        }
    }

  
    /**
     * Shows the dialog only when the stored last_check_date differs from today's yyyy-MM-dd
     * string. The dialog is built once and reused, and is shown again only if it is not already
     * showing; confirming it calls the view's onDailyCheckConfirm.
     */
    private void showDailyCheckDialog() {
        String lastCheckDate = SharedPreUtil.getString(mView.getContext(), "last_check_date");
        String today = getTodayDate();

        if (!today.equals(lastCheckDate)) {
            if (checkDateDialog == null) {
                checkDateDialog = new NoTipDialog(mView.getContext(), new LineChangeListener() {
                    @Override
                    public void onLineChanged(int line) {
                        if (mView != null) {
                            mView.onDailyCheckConfirm();
                        }
                    }
                });
                checkDateDialog.show();
            } else if (!checkDateDialog.isShowing()) {
                checkDateDialog.show();
            }
        }
    }

    private String getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /**
     * Reads the per-user mute flag (default unmuted) and enables audio as its inverse. The view
     * update is posted to the main looper, so it runs on the main thread whatever thread calls
     * this.
     */
    private void applyMuteStateNow() {
        boolean isMuted = SharedPreUtil.getBoolean(mView.getContext(), "sp_device_mute" + userId, false);
        CloudConnectManager.getInstance().setAudioEnabled(!isMuted);
        if (mView != null) {
            new Handler(android.os.Looper.getMainLooper()).post(() -> mView.setMuteStatus(isMuted));
        }
    }

    /**
     * Removing message 4 first keeps a single pending connect timeout; connectSuccess cancels it.
     */
    private void startConnectTimeout() {
        timerHandler.removeMessages(4);
        timerHandler.sendEmptyMessageDelayed(4, 30 * 1000);
    }

    @Override
    public void initData(String token, long userid, String ip, String port) {
        this.token = token;
        this.userId = userid;
        this.serverIp = ip;
        this.serverPort = port;
        LogUtils.d("连接排查", "Presenter.initData 开始连接 userid=" + userid + " ip=" + ip + " port=" + port);
        // The URL is the base URL followed by port and then ip, each followed by a slash. The
        // fields are saved first because reconnect reuses them.
        CloudConnectManager.getInstance().connect(AppPageUrlConfig.getInstance().getBaseUrl() + port + "/" + ip + "/", AppPageUrlConfig.getInstance().getConnectParam(), token, userid, 750, 1334, new ConnectCallback() {
            @Override
            public void onSuccess() {
                connectSuccess();
                // The ping chain starts only after a successful connect, first firing two minutes
                // later.
                timerHandler.sendEmptyMessageDelayed(1, 1000 * 60 * 2);

            }
        });

        startConnectTimeout();


    }

    //重连
    @Override
    public void reconnect() {
        MLog.e("reconnect", "开始刷新重连...");
        LogUtils.d("连接排查", "reconnect 开始页面内重连");
        // Stops ping, latency polling and the 5030 fallback before teardown, so the latency poll
        // does not read the peer after it is closed and nulled.
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
            timerHandler.removeMessages(2);
            timerHandler.removeCallbacks(noReplyReconnectTask);
        }
        mView.showDisconnected();
        // Closes the peer, then the signal client, then the manager connection, and releases EGL.
        // Because eglBase is nulled, connectSuccess creates a fresh one.
        if (peerManager != null) {
            peerManager.close2();
            peerManager = null;
        }
        if (streamClient != null) {
            streamClient.disconnect();
            streamClient = null;
        }
        CloudConnectManager.getInstance().disconnect();
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        // Resets the delay window so the high-delay count starts fresh; lastDelay is kept.
        delayHistory.clear();
        delayCount = 0;
        highDelayCount = 0;
        // Same connect as initData with the saved fields; the connect timeout restarts after it.
        CloudConnectManager.getInstance().connect(AppPageUrlConfig.getInstance().getBaseUrl() + serverPort + "/" + serverIp + "/", AppPageUrlConfig.getInstance().getConnectParam(), token, userId, 750, 1334, new ConnectCallback() {
            @Override
            public void onSuccess() {
                MLog.e("reconnect", "重连成功！");
                connectSuccess();
                timerHandler.sendEmptyMessageDelayed(1, 1000 * 60 * 2);
            }
        });

        startConnectTimeout();
    }

    private void connectSuccess() {
        // Reused when one already exists; after reconnect it is null and a new one is created.
        if (eglBase == null) {
            eglBase = EglBase.create();
        }
        LogUtils.d("连接排查", "connectSuccess 5001 认证通过，初始化 Peer/回调");
        CloudConnectManager.getInstance().startRendering(mView.getContext(), eglBase);
        peerManager = CloudConnectManager.getInstance().getPeerClient();
        streamClient = CloudConnectManager.getInstance().getSignalClient();
        // Each added stream re-applies the mute flag, so a new stream follows the stored setting.
        peerManager.setCallback(new MediaStreamCallback() {
            @Override
            public void onAddStream(org.webrtc.MediaStream stream) {
                //创建peerconnection成功后添加视频流
                MLog.e("计算", "addstram");
                LogUtils.d("连接排查", "WebRtcDataCallBack.onAddStream 通知 Activity 挂载视频流");
                mView.showRemoteStream(stream, eglBase);
                applyMuteStateNow();
            }
        });
        //视频链接设置状态
        mView.setConnectState(streamClient.getQuality());
        // Delay 0 starts the one-second latency poll at once.
        timerHandler.sendEmptyMessageDelayed(2, 0);
        // Success cancels the 30-second connect timeout and restarts the three-minute idle
        // timeout.
        stopConnectTimeout();
        stopAllOutTimer();
        applyMuteStateNow();
    }

    //透传指令
    @Override
    public void sendCommand(int code) {
        // Commands are dropped while no signal client exists.
        if (streamClient != null) {
            String content = "";
            // Only code 5008 carries content, the clipboard text; every other code sends an empty
            // string, always with status 1.
            if (code == 5008) {
                content = Util.getClipboardContent(mView.getContext());
            }

            streamClient.sendCommand(code, content, 1);
        }
    }

    @Override
    public void onServerStatus(int code, int status) {
        // Forwards the code with the caller's status and empty content.
        if (streamClient != null) {
            streamClient.sendCommand(code, "", status);
        }

        // For 5030, schedules a reconnect 800 ms later, replacing any pending one; a socket
        // reconnect event arriving first cancels it.
        if (code == 5030) {
            timerHandler.removeCallbacks(noReplyReconnectTask);
            timerHandler.postDelayed(noReplyReconnectTask, RETRY_DELAY_MS);
        }
    }

    //切换手控
    @Override
    public void toggleFunction() {
        functionVisible = !functionVisible;
        mView.showFunction(functionVisible);
    }


    //点触
    @Override
    public void sendTapPoints(int tapStatus, int type, java.util.List<CmdTochpointInfo> tapList) {
        // Each touch restarts the idle timeout. The points are serialized with fastjson as type
        // 5002, sent over the peer, and dropped if no peer exists.
        stopAllOutTimer();
        ChuKongReq req = new ChuKongReq();
        req.type = 5002;
        req.TapPoints = tapList;
        req.TapStatus = tapStatus;
        String json = com.alibaba.fastjson.JSON.toJSONString(req);
        if (peerManager != null) {
            peerManager.sendMessage(json);
        }

    }

  
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTip(Event.ChatTip event) {
        if (event != null && mView != null) {
            mView.showChatTip(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTipHide(Event.ChatTipHide event) {
        if (mView != null) {
            mView.showChatTip(false);
        }
    }

    @Override
    public void onStart() {
        // Re-applies the stored mute flag when the view is attached; onStop turns audio off
        // without changing the stored flag.
        if (mView != null) {
            applyMuteStateNow();
        }
    }

    @Override
    public void onStop() {
        CloudConnectManager.getInstance().setAudioEnabled(false);
    }

    private void startAllOutTimer() {
        timerHandler.removeMessages(3);
    }

    @Override
    public void stopAllOutTimer() {
        // Restarts the idle countdown: each call replaces any pending message 3 with one due in
        // three minutes, after which the view's timeout() runs.
        timerHandler.removeMessages(3);
        this.timerHandler.sendEmptyMessageDelayed(3, 3 * 60 * 1000);
    }

    private void stopConnectTimeout() {
        timerHandler.removeMessages(4);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Registering here lets the @Subscribe methods receive events until unsubscribe
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void toClickMute() {
        // Flips the stored per-user flag, e.g. stored false becomes true: it is saved, shown as
        // muted and audio is disabled.
        boolean currentMute = !SharedPreUtil.getBoolean(mView.getContext(), "sp_device_mute" + userId, false);
        SharedPreUtil.put(mView.getContext(), "sp_device_mute" + userId, currentMute);
        mView.setMuteStatus(currentMute);
        CloudConnectManager.getInstance().setAudioEnabled(!currentMute);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Tears down the manager connection, all four timer messages and the fallback task, the
        // signal client, the peer and EGL, then leaves EventBus.
        CloudConnectManager.getInstance().disconnect();
        if (timerHandler != null) {
            timerHandler.removeMessages(1);
            timerHandler.removeMessages(2);
            timerHandler.removeMessages(3);
            timerHandler.removeMessages(4);
            timerHandler.removeCallbacks(noReplyReconnectTask);
        }
        if (streamClient != null) {
            streamClient.disconnect();
        }

        if (peerManager != null) {
            peerManager.close2();
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        EventBus.getDefault().unregister(this);
    }

}
