/*
 * Holds reconnect limits and delays as plain values, set either by named constructor arguments or
 * by the chained Builder.
 */
package com.base.connect.client.options

data class ReconnectOptions(
    val maxAttempts: Int = 5,        // 最大重连次数
    val initialDelay: Long = 2000L,  // 首次重连延迟(ms)
    val maxDelay: Long = 30000L,     // 最大延迟时间(ms)
    val enableAutoReconnect: Boolean = true
) {
    /**
     * The Builder repeats the constructor defaults, so ReconnectOptions() and builder().build()
     * produce equal data-class objects.
     */
    class Builder {
        private var maxAttempts: Int = 5
        private var initialDelay: Long = 2000L
        private var maxDelay: Long = 30000L
        private var enableAutoReconnect: Boolean = true

        fun maxAttempts(maxAttempts: Int) = apply { this.maxAttempts = maxAttempts }
        fun initialDelay(initialDelay: Long) = apply { this.initialDelay = initialDelay }
        fun maxDelay(maxDelay: Long) = apply { this.maxDelay = maxDelay }
        fun enableAutoReconnect(enable: Boolean) = apply { this.enableAutoReconnect = enable }
        fun build() =
            ReconnectOptions(maxAttempts, initialDelay, maxDelay, enableAutoReconnect)
    }

    companion object {
        fun builder() = Builder()
    }
}
