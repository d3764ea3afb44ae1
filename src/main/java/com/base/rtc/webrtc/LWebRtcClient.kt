/*
 * Sets up WebRTC on Android as the side that receives an offer. The init block sets global field
 * trials once for each client. create then builds a PeerConnectionFactory, which is reused until
 * release, and hands it to a fresh LRtcPeer. Signalling comes in through onOfferDataReceived and
 * onCandidateDataReceived, which parse a JSON envelope whose "msg" string holds the payload. It
 * goes out through sendAnswerData and sendOfferData, which serialize the SDP and pass it to
 * CallBack.sendMessage. create must run before the signalling methods, because until then lpeer is
 * null and each call on it is skipped.
 */
package com.base.rtc.webrtc

import android.content.Context

import com.base.rtc.LRtcLifeCallBack
import com.base.rtc.RtcConnectionStatus
import com.base.rtc.webrtc.peer.LPeer
import com.base.rtc.webrtc.peer.LRtcPeer
import com.base.rtc.webrtc.stats.WebRtcStatsCollector

import org.json.JSONObject
import org.webrtc.DataChannel
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.SoftwareVideoEncoderFactory
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule


/**
 * Implements LRtcPeer.CallBack so the peer it creates reports its SDP back through this object;
 * statsCallback is passed through to each new peer.
 */
class LWebRtcClient(
    private val context: Context,
    private val rtcOptions: LWebRtcOptions,
    private val eglContext: EglBase.Context? = null,
    private val callback: CallBack,
    private val lifeCallBack: LRtcLifeCallBack,
    private var statsCallback: WebRtcStatsCollector.StatsReportCallback?,
) : LRtcPeer.CallBack {

    /**
     * initSuccess fires after each create that builds a peer, and sendMessage carries the
     * serialized SDP JSON out to the signalling channel.
     */
    interface CallBack {
        fun initSuccess();

        fun sendMessage(message: String?)
    }

    private var factory: PeerConnectionFactory? = null;
    private var videoEncoderFactory: DefaultVideoEncoderFactory? = null;
    private var lpeer: LPeer? = null;

    /**
     * Field trials are written as name/value/ pairs joined with no separator, so with usersfec off
     * the result is "WebRTC-SpsPpsIdrIsH264Keyframe/Enabled/WebRTC-FrameDropper/Disabled/". This
     * runs in the constructor, so initialize is called before any factory is built.
     */
    init {
        //设置Android上WebRTC的全局参数
        var fieldTrials: String = ""

        //启用H264 SPS PPS
        fieldTrials += "WebRTC-SpsPpsIdrIsH264Keyframe" + "/" + "Enabled" + "/"

        //禁用帧丢弃
        fieldTrials += "WebRTC-FrameDropper" + "/" + "Disabled" + "/"

        if (rtcOptions.usersfec) {
            //启用fec
            fieldTrials += "WebRTC-USERSFEC" + "/" + "Enabled" + "/"
        }
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(context).setFieldTrials(fieldTrials)
                .setEnableInternalTracer(true).createInitializationOptions()
        )
    }

    /**
     * Any earlier peer is released before it is replaced, so calling create twice leaves one live
     * peer; initSuccess is reported once createPeerConnectionInternal returns.
     */
    private fun createPeer(sink: VideoSink) {
        lpeer?.release()
        lpeer = LRtcPeer(
            videoSink = sink,
            callback = this,
            lifeCallBack = lifeCallBack,
            statsCallback = statsCallback
        )
        lpeer?.createPeerConnectionInternal(rtcOptions.stun, factory)
        callback.initSuccess()
    }

    //创建工厂
    private fun createPeerConnectionFactory() {
        // The null guard makes repeated create calls reuse the same factory until release disposes
        // it.
        if (factory == null) {
            val peerFactoryOptions = PeerConnectionFactory.Options()
            peerFactoryOptions.disableNetworkMonitor = true

            videoEncoderFactory =
                DefaultVideoEncoderFactory(eglContext, false, false);
            val videoDecoderFactory =
                DefaultVideoDecoderFactory(eglContext);

            val videoDecoderSoftware = SoftwareVideoDecoderFactory();
            val videoEncoderSoftware = SoftwareVideoEncoderFactory();
            val options = JavaAudioDeviceModule.builder(context).setUseHardwareAcousticEchoCanceler(true)
                .setUseHardwareNoiseSuppressor(true)
                .setAudioRecordContextNull(true) //不采集音频
                .createAudioDeviceModule()

            // With useHardware on, the hardware-capable factories share eglContext. Otherwise the software
            // factories are used.
            factory = PeerConnectionFactory.builder().setVideoEncoderFactory(
                if (rtcOptions.useHardware) videoEncoderFactory else videoEncoderSoftware
            ).setVideoDecoderFactory(if (rtcOptions.useHardware) videoDecoderFactory else videoDecoderSoftware)
                .setAudioDeviceModule(options)
                .setOptions(peerFactoryOptions).createPeerConnectionFactory()

            // The Java-side audio module handle is released once the factory has been built with
            // it.
            options.release()
        }
    }

    /**
     * A factory that could not be built is reported as an ERROR status instead of a thrown
     * exception, and no peer is created and no initSuccess follows.
     */
    fun create(videoSink: VideoSink) {
        createPeerConnectionFactory();
        if (factory == null) {
            lifeCallBack.statue(RtcConnectionStatus.ERROR, "创建PeerConnectionFactory失败")
        } else {
            createPeer(videoSink)
        }
    }

    /**
     * msg must carry a "msg" string that is itself JSON with "type" (a canonical form such as
     * "offer") and "sdp"; a missing key makes getString throw JSONException. The remote
     * description is set before the answer is requested, following the offer/answer order that
     * WebRTC requires.
     */
    fun onOfferDataReceived(msg: JSONObject) {
        lifeCallBack.statue(RtcConnectionStatus.OFFER_RECEIVED, "收到offer")
        val payload = JSONObject(msg.getString("msg"))
        val sdp = SessionDescription(
            SessionDescription.Type.fromCanonicalForm(
                payload.getString("type")
            ), payload.getString("sdp")
        )
        lpeer?.setRemoteDescription(sdp);
        lpeer?.createAnswer(MediaConstraints())
    }

    /**
     * Uses the same envelope as offers, with the payload holding "sdpMid", "sdpMLineIndex" and
     * "candidate". The payload is parsed even when the candidate is then ignored, and ICE_RECEIVED
     * is reported in both branches.
     */
    fun onCandidateDataReceived(msg: JSONObject) {
        val payload = JSONObject(msg.getString("msg"))
        if (lpeer?.connectionState() == PeerConnection.PeerConnectionState.CONNECTED) {
            //在连接后收到candidate，不进行添加

        } else {
            val candidate = IceCandidate(
                payload.getString("sdpMid"),
                payload.getInt("sdpMLineIndex"),
                payload.getString("candidate")
            )
            lpeer?.addIceCandidate(candidate)

        }
        lifeCallBack.statue(RtcConnectionStatus.ICE_RECEIVED, "收到ice")
    }

    /**
     * mute(true) disables the audio track and mute(false) enables it.
     */
    fun mute(mute: Boolean) {
        lpeer?.setAudioTrackEnable(!mute)
    }

    /**
     * The peer is released before the factory is disposed, and both fields are nulled so a later
     * create rebuilds them.
     */
    fun release() {
        lpeer?.release()
        lpeer = null
        factory?.dispose()
        factory = null
    }

    /**
     * Builds {"type": canonicalForm, "sdp": description}, the same shape that onOfferDataReceived
     * reads from its inner payload, but without the outer "msg" wrapper.
     */
    override fun sendAnswerData(description: String?, canonicalForm: String?) {
        val msg = JSONObject().apply {
            put("type", canonicalForm)
            put("sdp", description)
        }

        callback.sendMessage(msg.toString())
    }

    /**
     * Serializes exactly as sendAnswerData does.
     */
    override fun sendOfferData(description: String?, canonicalForm: String?) {
        val msg = JSONObject().apply {
            put("type", canonicalForm)
            put("sdp", description)
        }
        callback.sendMessage(msg.toString())

    }

    override fun dataChannelMessage(buffer: DataChannel.Buffer?) {
    }
}
