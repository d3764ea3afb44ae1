/*
 * Holds video and audio stream settings in one mutable data class whose equality and copy cover
 * all eleven fields.
 */
package com.evtedex.rtc

/**
 * Every parameter is defaulted, so no argument is required.
 */
data class VideoParam (var phoneGuid:String = "YOUR_PHONE_GUID",
                        var token:String = "YOUR_TOKEN",
                        var datatype : Int = 2,
                        var width : Int = -1,
                        var height : Int = -1,
                        var bitrate : Int = 2000,
                        var fps : Int = 30,
                        var version :Int = 1002,
                        var audiotype : Int = 1,
                        var x264:Int = 1,
                        var rtcip : String = "")
