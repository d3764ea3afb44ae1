package com.evtedex.rtc

/**
 * Command payload in which cmd selects the setting (5001 bitrate, 5002 fps) and param holds its
 * value.
 */
data class VideoBitrate(
    var cmd:Int = 5001,
    var param: Int = 1500
)
