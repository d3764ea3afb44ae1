/*
 * Serializable holder of surface state flags and sizes, with the display defaulting to 720 by
 * 1280.
 */
package com.evtedex.rtc

import java.io.Serializable

@Suppress("ktlint:standard:property-naming")
class SurfaceViewInfo : Serializable {
    var mIsNewSurfaceViewCreated = false
    var mIsSurfaceDestroyed = true
    var mDisplayHeight = 1280
    var mDisplayWidth = 720
    var mViewHeight = 0
    var mViewWidth = 0
}
