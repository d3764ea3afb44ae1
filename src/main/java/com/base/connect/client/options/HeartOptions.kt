/*
 * Describes the heartbeat as an on/off flag, an interval and a text payload. Instances come from
 * the Builder or from the shared default.
 */
package com.base.connect.client.options

data class HeartOptions private constructor(
    val enable: Boolean,
    val interval: Long,
    val data: String,
) {
    class Builder {
        private var enable: Boolean = true
        /**
         * The default interval is 60000 ms, which is one minute.
         */
        private var interval: Long = 1000 * 60L
        private var data: String = ""
        fun enable(enable: Boolean) = apply { this.enable = enable }
        fun interval(interval: Long) = apply { this.interval = interval }
        fun data(data: String) = apply { this.data = data }
        fun build() =
            HeartOptions(enable, interval, data)
    }

    companion object {
        /**
         * Built once when the companion initialises, so getDEFAULT returns the same immutable
         * instance on every call.
         */
        private val DEFAULT = Builder().build()

        fun builder() = Builder()

        fun getDEFAULT(): HeartOptions {
            return DEFAULT
        }

    }
}
