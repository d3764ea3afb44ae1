package com.evtedex.rtc

/**
 * Message envelope whose data field holds a payload already serialized to JSON.
 */
data class VideoAudioInfo(
    var type:Int = 30001,
    var code: Int = 3,
    var data: String
)
