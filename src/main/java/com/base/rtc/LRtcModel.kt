/*
 * Runs one RTC session by pairing a WebRTC client with a WebSocket signaling client and rendering
 * into the given VideoSink. connect builds a fresh LWebRtcClient, then a fresh LWebSocketClient.
 * Once the socket opens, the videoInfo is sent. Incoming codes 16001 and 16002 go to the WebRTC
 * client, and its outgoing messages go back over the socket. Statuses pass through the reconnect
 * proxy when reconnect options were given, otherwise straight to the lifecycle callback.
 * disconnect tears down only the two clients, while destory also cancels the scope and releases
 * the EglBase.
 */
package com.base.rtc

import android.content.Context
import android.view.View
import com.base.rtc.recount.LRtcReOptions
import com.base.rtc.recount.LRtcReconnectProxy
import com.base.rtc.webrtc.LWebRtcClient
import com.base.rtc.webrtc.LWebRtcOptions
import com.base.rtc.webrtc.stats.WebRtcStatsCollector
import com.base.rtc.websocket.LWebSocketClient
import com.base.rtc.websocket.LWebSocketOptions
import com.evtedex.utils.log.MLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.TextureViewRenderer
import org.webrtc.VideoSink

class LRtcModel(
    private val context: Context,//上下文
    private val lWebSocketOptions: LWebSocketOptions,
    private val lWebRtcOptions: LWebRtcOptions,
    private val lWebRtcReOptions: LRtcReOptions?,
    private val videoSink: VideoSink,
    private val lifeCallBack: LRtcLifeCallBack,
    private val statsCallback: WebRtcStatsCollector.StatsReportCallback,
) {

    private var lWebRtcClient: LWebRtcClient? = null
    private var lWebSocketClient: LWebSocketClient? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; after destory cancels the
     * scope, new launches no longer run.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val mWebRtcCallBack = object : LWebRtcClient.CallBack {
        // Binds the renderer to this model's own EglBase context once the WebRTC client reports it
        // is ready.
        override fun initSuccess() {
            initSurfaceView(eglBase?.eglBaseContext)
        }

        // While no socket client has been created yet, the safe call drops the message.
        override fun sendMessage(data: String?) {
            lWebSocketClient?.sendMessage(data)
        }

    }

    /**
     * Created per model, not taken from EglBaseSingleton. It is shared by the WebRTC client and
     * the renderer and released only in destory.
     */
    private var eglBase: EglBase? = EglBase.create()
    private fun initSurfaceView(context: EglBase.Context?) {
        // Runs on the main thread because it changes View properties; it is skipped once destory
        // has cancelled the scope.
        scope.launch(Dispatchers.Main) {
            try{
                // Any other VideoSink type is left untouched here.
                if (videoSink is SurfaceViewRenderer) {
                    videoSink.let { surfaceViewRenderer ->
                        surfaceViewRenderer.release()
                        surfaceViewRenderer.init(context, mRenderEvent)
                        surfaceViewRenderer.setMirror(false)
                        surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                        surfaceViewRenderer.setKeepScreenOn(true)
                        // Places the surface above other media surfaces; the TextureViewRenderer
                        // branch has no counterpart.
                        surfaceViewRenderer.setZOrderMediaOverlay(true)
                        surfaceViewRenderer.setEnableHardwareScaler(true)
                        surfaceViewRenderer.disableFpsReduction()
                        surfaceViewRenderer.visibility = View.VISIBLE
                        surfaceViewRenderer.isClickable = true
                    }
                } else if (videoSink is TextureViewRenderer) {
                    videoSink.let { textureViewRenderer ->
                        textureViewRenderer.release()
                        textureViewRenderer.init(context, mRenderEvent)
                        textureViewRenderer.setMirror(false)
                        textureViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                        textureViewRenderer.setKeepScreenOn(true)
                        textureViewRenderer.setEnableHardwareScaler(true)
                        textureViewRenderer.disableFpsReduction()
                        textureViewRenderer.visibility = View.VISIBLE
                        textureViewRenderer.isClickable = true
                    }
                }
            }catch (e:Exception){
                // A setup failure is only logged; no status is reported and no reconnect starts.
                MLog.error("LRtcModel",e)
            }

        }
    }

    private val mRenderEvent: RendererCommon.RendererEvents = object : RendererCommon.RendererEvents {
        override fun onFirstFrameRendered() {
            RtcLog.d("真正连接成功第一帧返回")
            // MEDIA_CONNECTED is reported from here once the renderer draws its first frame, which
            // comes after WEBSOCKET_CONNECTED.
            getLifeCallBack().statue(RtcConnectionStatus.MEDIA_CONNECTED, "完全连接成功了")
        }

        override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, orientation: Int) {
            RtcLog.d("onFrameResolutionChanged $videoWidth $videoHeight $orientation")
        }

    }

    private val mWebSocketCallBack = object : LWebSocketClient.CallBack {
        override fun message(data: String?) {
            RtcLog.e("socket发来消息 "+data)
            // optInt yields 0 when "code" is missing, so such a message falls through to the else
            // branch.
            val jsonObject = JSONObject(data)
            val code = jsonObject.optInt("code")
            when (code) {
                // Offer (16001) and candidate (16002) data are handed to the WebRTC client on IO,
                // off the socket callback thread.
                16001 -> {
                    scope.launch(Dispatchers.IO) {
                        lWebRtcClient?.onOfferDataReceived(jsonObject)
                    }
                }
                16002 -> {
                    scope.launch(Dispatchers.IO) {
                        lWebRtcClient?.onCandidateDataReceived(jsonObject)
                    }
                }
                else -> onWebSocketMessage(jsonObject)
            }
        }

        override fun connectSuccess() {
            RtcLog.e("socket连接成功")
            getLifeCallBack().statue(RtcConnectionStatus.WEBSOCKET_CONNECTED, "socket连接成功")

            RtcLog.e("scoekt发送 videoInfo   "+lWebRtcOptions.videoInfo)
            // The videoInfo string from the options is sent unchanged as the first message on
            // every new socket.
            lWebSocketClient?.sendMessage(
                lWebRtcOptions.videoInfo
            )
        }

        override fun connectError(exception: Exception?) {
            getLifeCallBack().statue(
                RtcConnectionStatus.WEBSOCKET_ERROR,
                "socket异常退出 code=" + exception?.message
            )
        }

        override fun connectClose(code: Int, reason: String?, remote: Boolean) {
            RtcLog.e("socket关闭 code=" + code + " reason=" + reason + "  remote=" + remote)

            // 1000 is the WebSocket normal-closure code and maps to DISCONNECTED; any other code,
            // such as 1006, maps to WEBSOCKET_ERROR.
            if (code == 1000) {
                getLifeCallBack().statue(
                    RtcConnectionStatus.DISCONNECTED,
                    "socket关闭 code=" + code + " reason=" + reason + "  remote=" + remote
                )
            } else {
                getLifeCallBack().statue(
                    RtcConnectionStatus.WEBSOCKET_ERROR,
                    "socket关闭 code=" + code + " reason=" + reason + "  remote=" + remote
                )
            }
        }

    }

    private var lRtcReconnectProxy:LRtcReconnectProxy?=null
    private fun getLifeCallBack(): LRtcLifeCallBack {
        // The proxy, when present, wraps the real callback, so every status goes through it first.
        return lRtcReconnectProxy ?: lifeCallBack
    }

    init {
        if (lWebRtcReOptions != null) {
            // The proxy's reconnect action is a full disconnect followed by connect on this same
            // model.
            lRtcReconnectProxy= LRtcReconnectProxy(lWebRtcReOptions,lifeCallBack){
                disconnect()
                connect()
            }
        }
    }

    private fun onWebSocketMessage(data: JSONObject) {

    }

    private fun startWebSocket() {
        // Any old client is disconnected, whether connected or still connecting. It is then
        // replaced unconditionally.
        if (lWebSocketClient != null) {
            lWebSocketClient?.disconnect()
        }

        lWebSocketClient = LWebSocketClient(lWebSocketOptions)
        // Reported before connect, so listeners see it ahead of any callback from the new client.
        getLifeCallBack().statue(RtcConnectionStatus.WEBSOCKET_CONNECTING, "socket开始连接")
        lWebSocketClient?.connect(mWebSocketCallBack)
    }

    private fun startWebrtc() {
        // The old client is released first, so a repeated connect replaces it instead of adding a
        // second client.
        lWebRtcClient?.release()
        lWebRtcClient =
            LWebRtcClient(
                context,
                lWebRtcOptions,
                eglBase?.getEglBaseContext(),
                mWebRtcCallBack,
                getLifeCallBack(),
                statsCallback
            )
        lWebRtcClient?.create(videoSink)
    }

    fun connect() {
        try{
            // WebRTC is created before the socket so that lWebRtcClient already exists when the
            // first offer or candidate arrives.
            startWebrtc()
            startWebSocket()
        }catch (e:Exception){
            MLog.error("LRtcModel",e)
            // Only an exception thrown here triggers a reconnect; with no reconnect options it is
            // just logged.
            lRtcReconnectProxy?.handleReconnect()
        }
    }

    fun destory() {

        RtcLog.d("RTC destory开始，线程=${Thread.currentThread().name}，WebRTC存在=${lWebRtcClient != null}，Socket存在=${lWebSocketClient != null}，重连代理存在=${lRtcReconnectProxy != null}", "PipRtcTrace")

        try{
            RtcLog.d("destory " + Thread.currentThread().name + " ")

            // The renderer is released before eglBase, whose context it was initialized with.
            when (videoSink) {
                is SurfaceViewRenderer -> {
                    try {
                        videoSink.release()
                    } catch (e: Exception) {
                        RtcLog.d("SurfaceViewRenderer already released: ${e.message}")
                    }
                }
                is TextureViewRenderer -> {
                    try {
                        videoSink.release()
                    } catch (e: Exception) {
                        RtcLog.d("TextureViewRenderer already released: ${e.message}")
                    }
                }
            }

            // Stopped before disconnect, because closing the socket can still report a status
            // through the proxy.
            lRtcReconnectProxy?.stop()
            RtcLog.d("RTC destory已停止重连代理", "PipRtcTrace")
            // After this, initSurfaceView launches no longer run, so a later connect would not set
            // up the renderer.
            scope.cancel()
            disconnect()
            RtcLog.d("RTC destory已完成disconnect", "PipRtcTrace")
            try {
                eglBase?.release()
            } catch (e: Exception) {
                RtcLog.d("EglBase already released: ${e.message}")
            } finally {
                // Nulled in finally so that a second destory skips the release.
                eglBase = null
            }
        }catch (e:Exception){
            MLog.error("LRtcModel",e)
        }
    }

    fun disconnect() {
        RtcLog.d("RTC disconnect，线程=${Thread.currentThread().name}，WebRTC存在=${lWebRtcClient != null}，Socket存在=${lWebSocketClient != null}", "PipRtcTrace")
        try{
            // The reference is kept after release, so a repeated disconnect or the next
            // startWebrtc releases it again. Errors are swallowed here so the socket is still
            // closed.
            lWebRtcClient?.release()
        } catch (e: Exception) {
            RtcLog.d("WebRtcClient already released: ${e.message}")
        }
        lWebSocketClient?.disconnect()
    }

    fun mute(mute:Boolean){
        // Has no effect while lWebRtcClient is null, that is, before the first connect.
        lWebRtcClient?.mute(mute)
    }

    fun sendMessage(data: String) {
        // Unlike the internal relay in mWebRtcCallBack, this public send is dropped unless the
        // socket reports it is connected.
        if (lWebSocketClient?.isConnected() == true) {
            lWebSocketClient?.sendMessage(data)
        }
    }

}
