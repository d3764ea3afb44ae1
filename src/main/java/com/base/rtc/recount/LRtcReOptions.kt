/*
 * Immutable reconnect settings: the attempt limit, the minimum gap between attempts and the base
 * backoff delay, both in milliseconds. Builder is the only way to create one; its setters return
 * the same builder for chaining and apply no range checks.
 */
package com.base.rtc.recount

/**
 * 类描述：重连配置
 */
data class LRtcReOptions private constructor(
    val maxCount: Int,
    //最小连接间隔（毫秒）
    val minConnectTime: Int,
    //基础重连延迟（毫秒）
    val baseDelay: Int
) {

    companion object {
        fun builder(): Builder {
            return Builder()
        }

        /**
         * Built from the builder defaults: 10 attempts, a 1500 ms gap and a 1500 ms base delay.
         */
        val DEFAULT: LRtcReOptions = builder().build()
    }

    class Builder {
        //最大重连次数
        private var maxCount: Int = 10
        //最小连接间隔（毫秒）
        private var minConnectTime: Int = 1500
        private var baseDelay: Int = 1500

        fun maxCount(maxCount: Int): Builder {
            this.maxCount = maxCount
            return this
        }

        fun minConnectTime(minConnectTime: Int): Builder {
            this.minConnectTime = minConnectTime
            return this
        }

        fun baseDelay(baseDelay: Int): Builder {
            this.baseDelay = baseDelay
            return this
        }

        fun build(): LRtcReOptions {
            return LRtcReOptions(maxCount, minConnectTime, baseDelay)
        }
    }
}
