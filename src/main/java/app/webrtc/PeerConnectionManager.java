/*
 * Runs one WebRTC peer connection that makes the first offer, trades SDP and ICE candidates
 * through a SignalClient, and passes the remote media stream to a MediaStreamCallback.
 * setSignalingClient must come before initContext. initContext stores the Context and EglBase the
 * factory is built from, then creates a Peer that opens a data channel and starts createOffer. The
 * resulting SDP and every local ICE candidate go straight to signalingClient. Remote SDP and
 * candidates are queued on a single-thread executor and applied to the current Peer. close2 tears
 * down the connection, stream and data channel but keeps the factory.
 */
package app.webrtc;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;

import com.base.cmd.data.req.CmdPrepareConnectReqInfo;
import com.base.webrtc.bean.CmdSensor;
import com.blankj.utilcode.util.LogUtils;
import com.evtedex.commcon.manager.AppDataColletManager;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.soket.SdpInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.audio.JavaAudioDeviceModule;

public class PeerConnectionManager implements CameraVideoCapturer.CameraEventsHandler {
    public static final String TAG = "rtcpeer1";
    public double pendingLatency = 0;
    /**
     * Round-trip time in seconds from candidate-pair stats; getLatencyMs multiplies it by 1000, so
     * before any report the starting 50 yields 50000.
     */
    public double networkLatency = 50;

    public Peer getPeer(){
        return this.peer;
    }

    /**
     * Closes the connection before disposing its native object, then drops the Peer, the remote
     * stream and the data channel. Executor tasks already queued read peer when they run, so after
     * this they log and skip. peerConnectionFactory is kept, so the next initContext builds its
     * Peer from the same factory.
     */
    public void close2() {
        if (peer != null && peer.getConnection() != null) {
            peer.getConnection().close();
            peer.getConnection().dispose();
            peer.setConnection(null);

            pendingLatency = 0;
        }
        peer = null;

        //断开连接的时候，移除远程流
        this.remoteStream = null;

        // The observer is unregistered before dispose, so no callback reaches a freed channel.
        if (null != dataChannel) {
            dataChannel.unregisterObserver();
            dataChannel.dispose();
            dataChannel = null;
        }
    }

    public void dispose() {
    }

    /**
     * Camera events required by CameraEventsHandler are accepted here and ignored.
     */
    @Override
    public void onCameraError(String errorDescription) {

    }

    @Override
    public void onCameraDisconnected() {

    }

    @Override
    public void onCameraFreezed(String errorDescription) {

    }

    @Override
    public void onCameraOpening(String cameraName) {

    }

    @Override
    public void onFirstFrameAvailable() {

    }

    @Override
    public void onCameraClosed() {

    }

    /**
     * One negotiation session. It owns a PeerConnection and is both its observer and the
     * SdpObserver for every create and set call, so offer, answer and set results all come back to
     * these methods. As an inner class it reads and writes the manager's fields, such as
     * dataChannel, localDescription and remoteStream.
     */
    public class Peer implements SdpObserver, PeerConnection.Observer {
        public PeerConnection connection;

        public PeerConnection getConnection() {
            return connection;
        }

        public Peer() {
            //Peer 创建的时候，peerConnection 也一起创建了
            this.connection = this.createPeerConnection2();
            // If the factory returns null, no data channel or offer is made and negotiation never
            // starts, though initContext still stores this Peer.
            if (connection != null) {

                //创建dataChannel
                this.createDataChannel();

                LogUtils.d("连接排查", "Peer 创建成功，发起 createOffer");
                // The offer comes back in onCreateSuccess, which applies and sends it.
                this.connection.createOffer(this, createMediaConstraints());
            } else {
                LogUtils.d("连接排查", "Peer 创建失败：createPeerConnection 返回 null");
            }
            MLog.e(TAG, "pc初始化");
        }

        public final void createDataChannel() {
            MLog.e(TAG, "onDataChannel  createDataChannel: " + connection.connectionState());
            DataChannel.Init init = new DataChannel.Init();
            init.id = -1;           // 自动生成唯一的 ID
            init.ordered = true;    // 有序传输
            init.maxRetransmits = -1; // 不设置最大重传次数
            // registerDataChannelObserver reads this manager field, so the assignment must come
            // first; sendMessage and close2 reach the channel through it too.
            dataChannel = this.connection.createDataChannel("chumo", init);
            registerDataChannelObserver();
        }

        /**
         * The factory is built lazily for the first Peer and then shared. It needs context and
         * eglBase, so initContext must have set them. Each connection is configured with the ICE
         * servers added in the constructor.
         */
        public final PeerConnection createPeerConnection2() {
            if (peerConnectionFactory == null) {
                peerConnectionFactory = createPeerConnectionFactory2();
            }
            PeerConnection.RTCConfiguration config = new PeerConnection.RTCConfiguration(iceServers);
            return peerConnectionFactory.createPeerConnection(config, this);
        }

        /**
         * Non-Double values also give 0.0, which getLatencyMs rejects with its latency > 0 test.
         */
        public final double getStatValue(RTCStats stats, String key) {
            Object value = stats.getMembers().get(key);

            return (value instanceof Double) ? (Double) value : 0.0; // Default to 0.0 if the value is not found
        }

        /**
         * Requests a stats report but does not wait for it: the return value comes from
         * networkLatency as it stands, so a fresh RTT only shows on a later call. A report of
         * 0.042 stores 0.042, and the next call returns Math.round(42.0) = 42. Math.toIntExact
         * throws if the rounded value exceeds int range.
         */
        public int getLatencyMs() {
            if (connection != null) {
                connection.getStats(new RTCStatsCollectorCallback() {
                    // New per request, so within one report only the first candidate pair with a
                    // positive RTT is kept; later pairs in that report are ignored, but each new
                    // call can update networkLatency again.
                    public Double firstLatency = null;

                    @Override
                    public void onStatsDelivered(RTCStatsReport statsReport) {
                        Map<String, RTCStats> stats = statsReport.getStatsMap();
                        for (Map.Entry<String, RTCStats> entry : stats.entrySet()) {
                            RTCStats stat = entry.getValue();
                            if (stat.getType().equals("candidate-pair")) {
                                double latency = getStatValue(stat, "currentRoundTripTime");
                                MLog.e("获取数据", "Network Latency: " + latency + " ms" + networkLatency);
                                if (latency > 0 && firstLatency == null) {
                                    firstLatency = latency; // 保存第一次获取的有效网络延迟
                                    networkLatency = firstLatency;
                                    MLog.e("获取数据", "最终选择的网络延迟: " + firstLatency + " ms");
                                }
                            }
                        }
                    }
                });
            }
            return Math.toIntExact(Math.round(networkLatency * 1000));
        }

        /**
         * Reapplies the last offer or answer stored by onCreateSuccess and sends it again; nothing
         * happens before the first one is created.
         */
        public void sendLocalDescription() {
            if (localDescription != null) {
                connection.setLocalDescription(this, localDescription);
                signalingClient.sendLocalSdp(localDescription);
            }
        }

        /**
         * Does nothing when no channel exists; the observer only logs buffer, state and message
         * events.
         */
        public void registerDataChannelObserver() {
            if (null != dataChannel) {
                dataChannel.registerObserver(new DataChannel.Observer() {
                    @Override
                    public void onBufferedAmountChange(long previousAmount) {
                        MLog.e(TAG, "onDataChannel: onBufferedAmountChange");
                    }

                    @Override
                    public void onStateChange() {
                        MLog.e(TAG, "onDataChannel: onStateChange");

                    }

                    @Override
                    public void onMessage(DataChannel.Buffer buffer) {
                        MLog.e(TAG, "onDataChannel: onMessage");
                    }
                });
                MLog.e(TAG, "onDataChannel当前数据通道状态: " + dataChannel.state());
            }
        }

        public void setConnection(PeerConnection connection) {
            this.connection = connection;
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState signalingState) {
            MLog.e(TAG, "onSignalingChange: ");
        }

        /**
         * CONNECTED records a media success event. FAILED and DISCONNECTED record an error and
         * post Event.TrukOUtEvent(2) on the default EventBus. Other states, such as CHECKING, are
         * only logged.
         */
        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            MLog.e(TAG, "onIceConnectionChange: " + iceConnectionState);
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED) { //ICE连接建立，传输通道建立
                MLog.e(TAG, "ICE 连接状态: " + iceConnectionState);
                LogUtils.d("连接排查", "ICE CONNECTED 媒体通道已打通");
                AppDataColletManager.getInstance().toAppDataCollect("connect_media_success", signalingClient.buildLogInfo());
            } else if (iceConnectionState == PeerConnection.IceConnectionState.FAILED || iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                LogUtils.d("连接排查", "ICE " + iceConnectionState + " 媒体连接失败/断开");
                AppDataColletManager.getInstance().toAppDataCollect("connect_media_error", signalingClient.buildLogInfo());
                EventBus.getDefault().post(new Event.TrukOUtEvent(2));
            } else {
                LogUtils.d("连接排查", "ICE 状态变化: " + iceConnectionState);
            }
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            MLog.e(TAG, "onIceConnectionReceivingChange: ");
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
            MLog.e(TAG, "onIceGatheringChange ");
        }

        /**
         * Each locally gathered candidate is sent at once; signalingClient must already be set or
         * this throws.
         */
        @Override
        public void onIceCandidate(IceCandidate iceCandidate) {
            signalingClient.sendLocalIce(iceCandidate);
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
            MLog.e(TAG, "onIceCandidatesRemoved: ");
        }

        /**
         * The callback runs on whatever thread delivered this event. If no callback is set the
         * stream is only logged here, though onAddTrack may still keep it as remoteStream.
         */
        @Override
        public void onAddStream(MediaStream mediaStream) {
            MLog.e(TAG, "onAddStream: " + mediaStream.videoTracks.toString() + "   线程: " + Thread.currentThread().getName());
            LogUtils.d("连接排查", "onAddStream 远端媒体流到达，视频轨数=" + mediaStream.videoTracks.size());
            if (webRtcDataCallBack != null) {
                webRtcDataCallBack.onAddStream(mediaStream);
            } else {
                LogUtils.d("连接排查", "onAddStream 但 webRtcDataCallBack 为空，流未挂载");
            }

        }

        @Override
        public void onRemoveStream(MediaStream mediaStream) {
            MLog.e(TAG, "onRemoveStream: ");
        }

        @Override
        public void onDataChannel(DataChannel dataChannel) {
            MLog.e(TAG, "onDataChannel:wai ");
        }


        /**
         * Keeps only the first stream listed for the track as remoteStream, which the audio and
         * video toggles act on; an empty list leaves remoteStream unchanged.
         */
        @Override
        public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStream) {
            MLog.e(TAG, "onAddTrack: " + mediaStream.length);
            if (mediaStream.length > 0) {
                remoteStream = mediaStream[0];
            }
        }

        @Override
        public void onRenegotiationNeeded() {
            MLog.e(TAG, "onRenegotiationNeeded: ");
        }

        /**
         * Handles both the first offer and any answer made in onSetSuccess. The description is
         * stored for sendLocalDescription, applied locally (which calls onSetSuccess again) and
         * sent. Exceptions, such as one from a missing signalingClient, are logged and swallowed.
         */
        @Override
        public void onCreateSuccess(SessionDescription sessionDescription) {
            try {
                localDescription = sessionDescription;
                MLog.e(TAG, "onCreateSuccess:    SDP回写成功");
                LogUtils.d("连接排查", "onCreateSuccess 本地 Offer SDP 生成成功");
                connection.setLocalDescription(this, sessionDescription);
                signalingClient.sendLocalSdp(sessionDescription);
            } catch (Exception e) {
                LogUtils.d("连接排查", "onCreateSuccess 异常: " + e);
                e.printStackTrace();
            }
        }

        /**
         * Runs after both local and remote descriptions are applied. HAVE_LOCAL_OFFER means the
         * local offer is set and an answer is awaited. HAVE_REMOTE_OFFER means the remote side
         * sent an offer, so an answer is created and flows through onCreateSuccess. After a remote
         * answer the state is STABLE and nothing more happens.
         */
        @Override
        public void onSetSuccess() {
            MLog.e(TAG, "onSetSuccess: ");
            PeerConnection.SignalingState signalingState = connection.signalingState();
            MLog.e(TAG, "onSetSuccess: " + signalingState);
            LogUtils.d("连接排查", "onSetSuccess 信令状态=" + signalingState);
            // 判断变量 signalingState 的值与特定状态进行比较
            switch (signalingState) {
                case HAVE_LOCAL_OFFER:
                    break;
                case HAVE_REMOTE_OFFER:
                    // 当前状态为已成功设置远程提议时的处理逻辑
                    MLog.e(TAG, "onSetSuccess signalingState: " + signalingState);
                    connection.createAnswer(this, createMediaConstraints());
                    break;
                default:
                    break;
            }
        }

        /**
         * Failures are only logged; nothing retries the offer or answer.
         */
        @Override
        public void onCreateFailure(String s) {
            MLog.e(TAG, "onCreateFailure: ");
        }

        @Override
        public void onSetFailure(String s) {
            MLog.e(TAG, "onSetFailure: " + s);
        }

    }

    public final boolean enabled;
    public final ExecutorService executor;
    public Context context;
    public EglBase eglBase;

    /**
     * Call after setSignalingClient, because the offer and ICE candidates go out through it, and
     * with a non-null eglBase, which the factory needs on first use. An existing Peer is
     * overwritten, not closed; close2 is what releases it.
     */
    public void initContext(Context context, EglBase eglBase) {
        this.context = context;
        this.eglBase = eglBase;

        LogUtils.d("连接排查", "initContext 创建 Peer（PeerConnection + DataChannel + createOffer）");
        peer = new Peer();
    }

    public Peer peer;
    public MediaStream remoteStream;
    public MediaStream localStream;
    public PeerConnectionFactory peerConnectionFactory;
    /**
     * Filled once in the constructor; every connection's RTCConfiguration is built from it.
     */
    public final ArrayList<PeerConnection.IceServer> iceServers;
    public SessionDescription localDescription;
    //发送消息的dataChannel
    public DataChannel dataChannel;
    public SignalClient signalingClient;

    public void setCallback(MediaStreamCallback webRtcDataCallBack) {
        this.webRtcDataCallBack = webRtcDataCallBack;
    }

    public MediaStreamCallback webRtcDataCallBack;
    public int attempts;

    public PeerConnectionManager(String iceServer) {
        this.enabled = false;
        // Single-threaded, so remote SDP and ICE candidates are applied one at a time, in the
        // order they were queued.
        this.executor = Executors.newSingleThreadExecutor();
        this.iceServers = new ArrayList<>();

        LogUtils.d("连接排查", "初始化 PeerConnectionManager，TURN/ICE 服务器=" + iceServer);
        // The given URL becomes the ICE server, with fixed credentials.
        this.iceServers.add(PeerConnection.IceServer.builder(iceServer).setUsername("admin").setPassword("YOUR_TURN_PASSWORD").createIceServer());
    }

    public CmdSensor cmdSensor;
    public CmdPrepareConnectReqInfo prepareConnectInfo;

    public void setSignalingClient(SignalClient signalingClient) {
        this.signalingClient = signalingClient;
    }

    /**
     * sdpInfo.type must be a canonical name such as "answer" or "offer"; fromCanonicalForm maps
     * "answer" to Type.ANSWER. Applying it calls onSetSuccess on the Peer, which creates an answer
     * if the remote SDP was an offer.
     */
    public void setSdpResource(SdpInfo sdpInfo) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (peer != null) {
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.fromCanonicalForm(sdpInfo.type), sdpInfo.sdp);
                    if(peer.getConnection() != null) {
                        PeerConnection.SignalingState signalingState = peer.getConnection().signalingState();
                        MLog.e(TAG, "设置远端对象的sdp signalingState: " + signalingState);
                        LogUtils.d("连接排查", "setRemoteDescription 设置远端 Answer SDP，当前信令状态=" + signalingState);
                        peer.getConnection().setRemoteDescription(peer, sessionDescription);
                    } else {
                        LogUtils.d("连接排查", "setRemoteDescription 失败：mPeer.pc 为 null");
                    }
                } else {
                    LogUtils.d("连接排查", "setRemoteDescription 失败：mPeer 为 null");
                }
            }
        });
    }

    /**
     * Shares the executor with setSdpResource, so a candidate queued after the remote SDP is added
     * after that SDP is applied.
     */
    public void addRemoteIceCandidate(IceCandidate candidate) {
        this.executor.execute(new Runnable() {
            public void run() {
                if (peer != null) {
                    MLog.e(TAG, "addIceCandidate:  调用addIceCandidate");
                    LogUtils.d("连接排查", "addIceCandidate 添加远端 ICE");
                    peer.getConnection().addIceCandidate(candidate);
                } else {
                    LogUtils.d("连接排查", "addIceCandidate 失败：mPeer 为 null");
                }
            }
        });
    }

    /**
     * Used for both createOffer and createAnswer, so every description asks to receive audio and
     * video.
     */
    public final MediaConstraints createMediaConstraints() {
        MediaConstraints mediaConstraints = new MediaConstraints();
        ArrayList<MediaConstraints.KeyValuePair> keyValuePairs = new ArrayList<>();
        keyValuePairs.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        keyValuePairs.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        mediaConstraints.mandatory.addAll(keyValuePairs);
        return mediaConstraints;
    }

    /**
     * Initializes the library globally, then builds video encoders and decoders on the EglBase
     * context so hardware codecs can be used; the two true flags are the encoder factory's VP8 and
     * H.264 High profile switches. Throws if context or eglBase is null.
     */
    public final PeerConnectionFactory createPeerConnectionFactory2() {
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this.context).setEnableInternalTracer(true).createInitializationOptions());
        DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(this.eglBase.getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(this.eglBase.getEglBaseContext());
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        return PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(JavaAudioDeviceModule.builder(this.context).createAudioDeviceModule()).setVideoDecoderFactory(videoDecoderFactory).setVideoEncoderFactory(videoEncoderFactory).createPeerConnectionFactory();
    }

    /**
     * Sends only when a Peer and a data channel exist and the channel is OPEN; otherwise the
     * message is dropped. Text is encoded with the platform default charset and sent as a text
     * frame (binary is false), and the send result is only logged.
     */
    public void sendMessage(String message) {
        MLog.e("mDataChannel", "消息发送: ");
        if (peer != null && dataChannel != null) {
            if (message != null) {
                if (dataChannel.state() == DataChannel.State.OPEN) {
                    byte[] data = message.getBytes();
                    DataChannel.Buffer buf = new DataChannel.Buffer(ByteBuffer.wrap(data), false);
                    boolean isSuccess = dataChannel.send(buf);
                    MLog.e("mDataChannel", "消息发送: " + message + (isSuccess ? "成功" : "失败"));
                } else {
                    MLog.e("mDataChannel", "不是 open 状态 ");
                }
            } else {
                MLog.e("mDataChannel", "消息为空");
            }
        }
    }

    /**
     * Without a Peer, or before any description exists, nothing is sent.
     */
    public void applyLocalDescription() {
        if (null != peer) {
            peer.sendLocalDescription();
        }
    }


    /**
     * Checks only the first video track of remoteStream; returns false when no stream or track
     * exists.
     */
    public boolean isVideoEnabled() {
        return remoteStream != null && remoteStream.videoTracks.size() > 0 && remoteStream.videoTracks.get(0).enabled();
    }

    /**
     * Toggles only that first track; ignored before onAddTrack supplies a stream or after close2
     * clears it.
     */
    public void setVideoEnabled(boolean enabled) {
        if (remoteStream != null && remoteStream.videoTracks.size() > 0) {
            remoteStream.videoTracks.get(0).setEnabled(enabled);
            MLog.e(TAG, "setVideoEnabled: " + enabled);
        }
    }

    /**
     * Same first-track rule as the video pair, applied to audio tracks.
     */
    public boolean isAudioEnabled() {
        return remoteStream != null && remoteStream.audioTracks.size() > 0 && remoteStream.audioTracks.get(0).enabled();
    }

    public void setAudioEnabled(boolean enabled) {
        if (remoteStream != null && remoteStream.audioTracks.size() > 0) {
            remoteStream.audioTracks.get(0).setEnabled(enabled);
            MLog.e(TAG, "setAudioEnabled: " + enabled);
        }
    }
}
