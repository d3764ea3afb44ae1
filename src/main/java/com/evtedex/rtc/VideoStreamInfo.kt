/*
 * Describes one stream connection; only param lacks a default, so every caller must supply it.
 */
package com.evtedex.rtc

/**
 * servermsg comes from the rtc.stream.servermsg system property when that property is set.
 */
data class VideoStreamInfo(var conntype: Int = 1,
                           var apptype: String = "yunphone",
                           var roomkey:String = "1754990745836",
                           var servermsg:String = System.getProperty("rtc.stream.servermsg", "10.132.98.1:17001"),
                           var isroommgr:Int = 1,
                           var videotype:Int = 1,
                           var param:String)
