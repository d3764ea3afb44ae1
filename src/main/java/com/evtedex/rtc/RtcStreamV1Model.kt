/*
 * Wraps an LRtcModel behind the IStream interface, building it in init from the MediaCfgInfo
 * settings: socket URL, fill mode, video info, STUN address and at most five reconnection
 * attempts. Status updates from the life callback set isSuccess and pass success or errors on to
 * StreamCallBack, while stats reports become MediaLogsInfo strings. Bitrate and fps changes go out
 * through the model as messages. init must run before connect, mute or the change calls, because
 * those do nothing while the model reference is null. onDestory clears the reference and then
 * releases the old model.
 */
package com.evtedex.rtc

import android.content.Context
import android.view.View
import com.base.rtc.LRtcLifeCallBack
import com.base.rtc.LRtcModel
import com.base.rtc.RtcConnectionStatus
import com.base.rtc.RtcLog
import com.base.rtc.recount.LRtcReOptions
import com.base.rtc.webrtc.LWebRtcOptions
import com.base.rtc.webrtc.stats.WebRtcStatsCollector
import com.base.rtc.websocket.LWebSocketOptions
import com.evtedex.stream.IStream
import com.evtedex.stream.StreamCallBack
import com.evtedex.utils.JsonUtil
import org.webrtc.VideoSink

class RtcStreamV1Model(private val context: Context, private val info: MediaCfgInfo,private val view: View,private val callBack: StreamCallBack
): IStream {
    /**
     * Null until init and again after onDestory, so every call through it is skipped in those
     * states.
     */
    private var mWebRtcModel: LRtcModel? = null
    private var isSuccess = false

    override fun changeBitrate(bitrate: Int) {
        // VideoBitrate is serialized first and carried as a string in VideoAudioInfo.data, so
        // changeBitrate(1500) sends cmd 5001 and param 1500 nested in a type 30001, code 5
        // envelope.
        val vb = VideoBitrate(5001,bitrate)
        val vai = VideoAudioInfo(30001,5, JsonUtil.toJson(vb))
        mWebRtcModel?.sendMessage(JsonUtil.toJson(vai))
    }

    override fun changeFps(fps: Int) {
        // Uses the same envelope as changeBitrate, but with cmd 5002 and the fps value placed in
        // param.
        val vb = VideoBitrate(5002,fps)
        val vai = VideoAudioInfo(30001,5, JsonUtil.toJson(vb))
        mWebRtcModel?.sendMessage(JsonUtil.toJson(vai))
    }

    override fun connect() {
        mWebRtcModel?.connect()
    }

    override fun init() {
        // Releases any model left from an earlier init before a new one replaces the reference.
        mWebRtcModel?.destory()

        val mLWebSocketOptions = LWebSocketOptions.builder()
            .url(info.url)
            .build()

        val mLWebRtcOptions = LWebRtcOptions.builder()
            .fillModel(info.fillModel)
            .videoInfo(info.videoInfo)
            .stun(info.stun)
            .build()

        val recountOptions = LRtcReOptions.builder()
            .maxCount(5)
            .build()

        val lifeCallBack = object: LRtcLifeCallBack {
            override fun statue(status: RtcConnectionStatus, message: String?) {
                when (status) {
                    // Only MEDIA_CONNECTED sets the flag to true, and it reports success with an
                    // empty message.
                    RtcConnectionStatus.MEDIA_CONNECTED -> {isSuccess = true
                        callBack.onSuccess("")
                    }
                    RtcConnectionStatus.WEBSOCKET_CONNECTED -> {}
                    // These error states only clear the flag without notifying callBack, while
                    // ERROR calls onError and leaves the flag unchanged.
                    RtcConnectionStatus.WEBSOCKET_ERROR -> {isSuccess = false}
                    RtcConnectionStatus.RTC_ERROR -> {isSuccess = false}
                    RtcConnectionStatus.ANSWER_ERROR -> {isSuccess = false}
                    RtcConnectionStatus.OFFER_ERROR -> {isSuccess = false}
                    RtcConnectionStatus.ERROR -> {callBack.onError(message)}
                    else -> {}
                }
            }
        }
        val webRtcStatsCollectorCallback = object: WebRtcStatsCollector.StatsReportCallback {
            override fun onStatsCollectionError(error: String?) {

            }

            override fun onStatsReportAvailable(statsData: WebRtcStatsCollector.StatsReportData?) {
                // A null report gives the text "null" in all three fields, since toString on a
                // null value returns "null".
                val mediaLogsInfo = MediaLogsInfo(
                    statsData?.packetsLost.toString(),
                    statsData?.fps.toString(),
                    statsData?.rttMs.toString(),
                )
                callBack.mediaLogs(mediaLogsInfo)
            }
        }
        mWebRtcModel = LRtcModel(
            context,
            mLWebSocketOptions,
            mLWebRtcOptions,
            recountOptions,
            view as VideoSink,
            lifeCallBack,
            webRtcStatsCollectorCallback
        )

    }

    override fun isSuccess(): Boolean {
        return isSuccess
    }

    override fun mute(mute: Boolean) {
        mWebRtcModel?.mute(mute)
    }

    /**
     * 释放媒体流
     */
    override fun onDestory(isForce: Boolean) {
        RtcLog.d("媒体流onDestory，强制=$isForce，流模型存在=${mWebRtcModel != null}，连接成功=$isSuccess，线程=${Thread.currentThread().name}", "PipRtcTrace")
        // Reset first so isSuccess reads false even while the old model is still being released.
        isSuccess = false
        // 先将模型引用置null，再释放旧模型
        val tempModel = mWebRtcModel
        mWebRtcModel = null
        RtcLog.d("媒体流调用LRtcModel.destory，流模型已置空=${mWebRtcModel == null}", "PipRtcTrace")
        tempModel?.destory()
    }
}
