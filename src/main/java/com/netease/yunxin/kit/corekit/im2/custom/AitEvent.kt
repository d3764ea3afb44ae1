/*
 * Event that carries an optional AitInfo list. It is tagged Arrive by default, or Load or Clear,
 * and always reports one fixed type string.
 */
package com.netease.yunxin.kit.corekit.im2.custom

import com.netease.yunxin.kit.corekit.event.BaseEvent

class AitEvent(val eventType: AitEventType? = AitEventType.Arrive) : BaseEvent() {

    enum class AitEventType {
        Arrive,
        Load,
        Clear
    }

    override fun getType(): String = "AitEvent"

    var aitInfoList: List<AitInfo>? = null
}
