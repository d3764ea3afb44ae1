/*
 * Holds immutable websocket connection settings made through a fluent builder. Each setter stores
 * its value and returns the same builder so calls chain, and build copies the current values into
 * a new options object.
 */
package com.base.rtc.websocket

data class LWebSocketOptions private constructor(
    val url: String, val ssl: Boolean, val timeOut: Int
) {
    companion object {
        /**
         * Built once from untouched builder defaults: empty url, ssl on, timeOut 3000.
         */
        val DEFAULT: LWebSocketOptions = builder().build()

        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder {
        private var url = ""
        private var ssl = true
        private var timeOut = 3000

        fun url(url: String): Builder {
            this.url = url
            return this
        }

        fun ssl(ssl: Boolean): Builder {
            this.ssl = ssl
            return this
        }

        fun timeOut(timeOut: Int): Builder {
            this.timeOut = timeOut
            return this
        }

        fun build(): LWebSocketOptions {
            return LWebSocketOptions(url, ssl, timeOut)
        }
    }
}
