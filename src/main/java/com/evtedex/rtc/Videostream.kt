/*
 * Wraps one VideoStreamInfo under a field named videostream, adding one named outer level.
 */
package com.evtedex.rtc

data class Videostream(var videostream: VideoStreamInfo)
