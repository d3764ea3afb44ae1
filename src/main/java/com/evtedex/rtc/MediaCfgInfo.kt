package com.evtedex.rtc

/**
 * Connection settings copied unchanged into the socket and WebRTC option builders during init.
 */
data class MediaCfgInfo(
    /**
     *   填充模式
     */
    val fillModel: Int,

    /**
     * 流地址
     */
    val  url: String,

    /** STUN 服务地址*/
    var stun: String,

    /** 视频分辨率信息*/
    var videoInfo: String,
)
