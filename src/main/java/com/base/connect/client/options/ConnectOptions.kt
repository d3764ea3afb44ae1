/*
 * Holds the target address, the timeout and the optional reconnect and heartbeat settings for a
 * connection, built either directly or through the chained Builder.
 */
package com.base.connect.client.options

/**
 * ip and port are fixed once built, but reconnect, heartbeat and timeout stay mutable. The timeout
 * defaults to 5000 ms both here and in the Builder.
 */
data class ConnectOptions(
    val ip: String,
    val port: Int,
    var reconnectOptions: ReconnectOptions? = null,
    var heartOptions: HeartOptions? = null,
    var timeout: Int = 5*1000
) {
    class Builder {
        private var ip: String = ""
        private var port: Int = 0
        private var reconnectOptions: ReconnectOptions? = null
        private var heartOptions: HeartOptions? = null
        private var timeout: Int = 5 * 1000 // 默认超时时间设为5秒

        /**
         * Each setter returns the same Builder through apply, so calls chain until build copies
         * the current fields into a new ConnectOptions.
         */
        fun ip(ip: String) = apply { this.ip = ip }
        fun port(port: Int) = apply { this.port = port }
        fun reconnectOptions(reconnectOptions: ReconnectOptions) =
            apply { this.reconnectOptions = reconnectOptions }

        fun heartOptions(heartOptions: HeartOptions) =
            apply { this.heartOptions = heartOptions }

        fun timeout(timeout: Int) =
            apply { this.timeout = timeout }

        fun build() = ConnectOptions(ip, port, reconnectOptions, heartOptions, timeout)
    }

    companion object {
        fun builder() = Builder()
    }
}
