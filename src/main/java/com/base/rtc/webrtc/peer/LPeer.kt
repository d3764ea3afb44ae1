/*
 * Declares the peer operations a caller drives: build the connection from a STUN address and
 * factory, apply the remote description and answer it, feed ICE candidates, switch remote audio,
 * query connection state, and release it.
 */
package com.base.rtc.webrtc.peer

import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

interface LPeer {

    /**
     * 创建答复消息
     */
    fun createAnswer(mediaConstraints: MediaConstraints)

    /**
     * 设置另一端RTC信息
     */
    fun setRemoteDescription(sdp: SessionDescription)

    /**
     * 添加ice
     */
    fun addIceCandidate(candidate: IceCandidate): Boolean

    /**
     * 设置音频开启
     */
    fun setAudioTrackEnable(isEnable: Boolean)

    fun createPeerConnectionInternal(stun: String, factory: PeerConnectionFactory?)

    fun isConnected(): Boolean

    fun connectionState(): PeerConnection.PeerConnectionState?

    fun release()
}
