/*
 * Wraps one WebRTC peer connection: createPeerConnectionInternal builds it with a single STUN
 * server and registers this object as its observer, and setRemoteDescription, createAnswer and
 * addIceCandidate then act on it, doing nothing while it is null. Each created description is
 * handed to the CallBack for signalling and then set locally, while lifecycle milestones and
 * errors go to lifeCallBack. Remote tracks arriving in onAddTrack are kept: video feeds the sink,
 * and audio starts muted until setAudioTrackEnable. Once ICE connects, a stats collector polls the
 * connection, and release tears everything down.
 */
package com.base.rtc.webrtc.peer

import com.base.rtc.LRtcLifeCallBack
import com.base.rtc.RtcConnectionStatus
import com.base.rtc.RtcLog
import com.base.rtc.webrtc.stats.WebRtcStatsCollector
import org.json.JSONException
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoSink
import org.webrtc.VideoTrack

/**
 * statsCallback is handed to every new stats collector and may be null.
 */
class LRtcPeer(
    private val videoSink: VideoSink,
    private val callback: CallBack,
    private val lifeCallBack: LRtcLifeCallBack,
    private var statsCallback: WebRtcStatsCollector.StatsReportCallback?
) : SdpObserver, PeerConnection.Observer, DataChannel.Observer, LPeer {

    /**
     * Null until createPeerConnectionInternal gets a connection and again after release; every
     * call routed through it is skipped while null.
     */
    private var pc: PeerConnection? = null
    private var mRemoteVideoTrack: VideoTrack? = null
    /**
     * Kept so setAudioTrackEnable can mute or unmute remote audio after onAddTrack stored it.
     */
    private var mRemoteAudioTrack: AudioTrack? = null
    /**
     * Starts DISCONNECTED and follows onIceConnectionChange; isConnected reads it.
     */
    private var iceConnectionState: PeerConnection.IceConnectionState = PeerConnection.IceConnectionState.DISCONNECTED
    /**
     * Replaced on each ICE CONNECTED event; release destroys the current one.
     */
    private var mStatsCollector: WebRtcStatsCollector? = null


    private fun setVideoTrackEnable(isEnable: Boolean) {
        if (mRemoteVideoTrack != null) {
            try {
                mRemoteVideoTrack?.setEnabled(isEnable)
            } catch (e: IllegalStateException) {
                // An IllegalStateException from setEnabled is printed and ignored.
                e.printStackTrace()
            }
        }
    }

    private fun startStatsCollector() {
        // Stops any earlier collector so a repeated CONNECTED event does not leave two polling.
        mStatsCollector?.stopCollecting()
        mStatsCollector = WebRtcStatsCollector(pc).apply {
            this.setStatsCallback(statsCallback)
        }
        // Callback and interval are set before startCollecting so the first poll already uses
        // them.
        mStatsCollector?.setCollectInterval(1000)
        mStatsCollector?.startCollecting()
    }

    /**
     * 添加ice候选
     */
    override fun addIceCandidate(candidate: IceCandidate): Boolean {
        // Returns false instead of throwing when no connection exists.
        return pc?.addIceCandidate(candidate) ?: false
    }


    /**
     * 获取连接状态
     */
    override fun connectionState() = pc?.connectionState()

    /**
     * 创建回复
     */
    override fun createAnswer(mediaConstraints: MediaConstraints) {
        // This object is the SdpObserver, so the result lands in onCreateSuccess or
        // onCreateFailure.
        pc?.createAnswer(this@LRtcPeer, mediaConstraints)
    }

    /**
     * 创建连接
     */
    override fun createPeerConnectionInternal(stun: String, factory: PeerConnectionFactory?) {
        // Only one ICE server, the given STUN address, is configured.
        val ownStunList =  listOf(PeerConnection.IceServer.builder(stun).createIceServer())
        val configuration = PeerConnection.RTCConfiguration(ownStunList)
        // Unified Plan reports remote media per track, which onAddTrack handles.
        configuration.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN
        // Caps the audio jitter buffer at 50 packets.
        configuration.audioJitterBufferMaxPackets = 50
        // Stays null when factory is null, so later calls do nothing.
        pc = factory?.createPeerConnection(configuration, this@LRtcPeer)
    }

    override fun isConnected(): Boolean {
        // CONNECTED alone is enough; COMPLETED counts only if the peer connection state is also
        // CONNECTED, e.g. ICE COMPLETED with connection state CONNECTING gives false.
        return iceConnectionState == PeerConnection.IceConnectionState.CONNECTED || (iceConnectionState == PeerConnection.IceConnectionState.COMPLETED
                && connectionState() == PeerConnection.PeerConnectionState.CONNECTED)
    }

    //多媒体流
    override fun onAddStream(stream: MediaStream?) {
        RtcLog.d("onAddStream timestamp: ${System.currentTimeMillis()}")
    }

    /**
     * 获取多媒体流
     */
    override fun onAddTrack(receiver: RtpReceiver?, mediaStreams: Array<out MediaStream>?) {
        RtcLog.d("onAddTrack timestamp:${System.currentTimeMillis()}")

        // Stream tracks are only logged; the track that is used comes from the receiver below.
        mediaStreams?.forEach {
            val videoTracks = it.videoTracks
            if (videoTracks != null) {
                for ((i, videoTrack) in videoTracks.withIndex()) {
                    RtcLog.d(" videoTracks i: ${i}, videoTrack.id: ${videoTrack.id()} ")
                }
            }
        }

        val streamTrack = receiver?.track()
        try {
            // A video track is enabled and attached to the sink; an audio track is kept but
            // disabled, so remote sound stays off until setAudioTrackEnable(true).
            when (streamTrack) {
                is VideoTrack -> {
                    mRemoteVideoTrack = streamTrack
                    streamTrack.setEnabled(true)
                    mRemoteVideoTrack?.addSink(videoSink)
                }
                is AudioTrack -> {
                    mRemoteAudioTrack = streamTrack
                    // Volume 1.0 is full gain; the track is muted only through its enabled flag.
                    streamTrack.setVolume(1.0)
                    //默认关闭声音
                    mRemoteAudioTrack?.setEnabled(false)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }


    }

    override fun onBufferedAmountChange(previousAmount: Long) {
        RtcLog.d("onRenegotiationNeeded")
    }


    override fun onCreateFailure(error: String?) {
        // Reported as ANSWER_ERROR whatever kind of description was being created.
        lifeCallBack.statue(RtcConnectionStatus.ANSWER_ERROR,error)
        RtcLog.d("onCreateFailure: $error")
    }

    /**
     * 创建成功之后，发送消息给另一方
     */
    @Throws(JSONException::class)
    override fun onCreateSuccess(sdp: SessionDescription?) {
        RtcLog.d("onCreateSuccess: ${sdp?.description}")
        // Dispatches on the canonical type string: "answer" goes out through sendAnswerData,
        // "offer" through sendOfferData, and any other type is only set locally.
        if ("answer" == sdp?.type?.canonicalForm()) {
            lifeCallBack.statue(RtcConnectionStatus.ANSWER_SENT,"发送answer")
            callback.sendAnswerData(sdp.description, sdp.type.canonicalForm())
        } else if ("offer" == sdp?.type?.canonicalForm()) {
            lifeCallBack.statue(RtcConnectionStatus.OFFER_SENT,"发送answer")
            callback.sendOfferData(sdp.description,sdp.type.canonicalForm())
        }
        // Set as local description after it was signalled; the result comes back through
        // onSetSuccess or onSetFailure.
        pc?.setLocalDescription(this@LRtcPeer, sdp)
        RtcLog.d("onCreateSuccess iceGatheringState: ${pc?.iceGatheringState()}")
    }

    // 连接管道回调
    override fun onDataChannel(dataChannel: DataChannel?) {
        RtcLog.d("onDataChannel label: ${dataChannel?.label()}")
    }

    /**
     * Local candidates are only logged and not passed to the CallBack.
     */
    override fun onIceCandidate(candidate: IceCandidate?) {
        RtcLog.d("onIceCandidate")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        RtcLog.d("onIceCandidatesRemoved")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState?) {
        RtcLog.d("onIceConnectionChange: ${iceConnectionState?.name}")
        // CONNECTED reports success and restarts stats collection; FAILED reports an error; other
        // states only update the stored state.
        when (iceConnectionState) {
            PeerConnection.IceConnectionState.CONNECTED -> {
                lifeCallBack.statue(RtcConnectionStatus.RTC_CONNECTED, "rtc连接成功")
                startStatsCollector()
            }
            PeerConnection.IceConnectionState.FAILED -> {
                lifeCallBack.statue(RtcConnectionStatus.RTC_ERROR, "rtc连接失败")
            }
            else -> {}
        }
        // A null state keeps the previous value.
        if (iceConnectionState != null) {
            this.iceConnectionState = iceConnectionState
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        RtcLog.d("onIceConnectionReceivingChange: $receiving")
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {
        RtcLog.d("onIceGatheringChange iceGatheringState: $newState")
    }

    override fun onMessage(buffer: DataChannel.Buffer?) {
        // Passes data channel messages unchanged to the CallBack.
        callback.dataChannelMessage(buffer)
    }

    override fun onRemoveStream(stream: MediaStream?) {
        RtcLog.d("onRemoveStream")
    }

    override fun onRenegotiationNeeded() {
        RtcLog.d("onRenegotiationNeeded")
    }

    override fun onSetFailure(error: String?) {
        // A failure to set either the local or the remote description is reported as OFFER_ERROR.
        lifeCallBack.statue(RtcConnectionStatus.OFFER_ERROR,error)
        RtcLog.d("onSetFailure: $error")
    }

    override fun onSetSuccess() {
        RtcLog.d("onSetSuccess iceGatheringState ${pc?.iceGatheringState()}")
    }

    override fun onSignalingChange(newState: PeerConnection.SignalingState?) {
        RtcLog.d("onSignalingChange signaling state: ${newState?.name}")
    }


    override fun onStateChange() {
        RtcLog.d("onStateChange dc state: ")
    }

    override fun release() {
        // The collector is destroyed before the connection it polls is disposed.
        mStatsCollector?.destroy()
        pc?.dispose()
        // Clearing the fields turns later calls into no-ops instead of touching a disposed
        // connection.
        pc = null
        mRemoteVideoTrack = null
        mRemoteAudioTrack = null
    }

    /**
     * 设置音频打开
     */
    override fun setAudioTrackEnable(isEnable: Boolean) {
        try {
            mRemoteAudioTrack?.setEnabled(isEnable)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * 设置另一端的RTC信息 offer/answer
     */
    override fun setRemoteDescription(sdp: SessionDescription) {
        // The result arrives in onSetSuccess or onSetFailure; nothing happens without a
        // connection.
        pc?.setRemoteDescription(this@LRtcPeer, sdp)
    }

    /**
     * The send methods receive the SDP text and its type string, "offer" or "answer".
     */
    interface CallBack {
        @Throws(JSONException::class)
        fun sendOfferData(description: String?, canonicalForm: String?)
        @Throws(JSONException::class)
        fun sendAnswerData(description: String?, canonicalForm: String?)
        fun dataChannelMessage(buffer: DataChannel.Buffer?)
    }
}
