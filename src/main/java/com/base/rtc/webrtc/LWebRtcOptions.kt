/*
 * Holds immutable settings for LWebRtcClient. Because the constructor is private, instances are
 * made only through Builder, whose setters each return the builder so calls can chain. The
 * defaults are an empty stun and videoInfo, usersfec off, useHardware on, fillModel 0 and
 * statsTimer 0.
 */
package com.base.rtc.webrtc

data class LWebRtcOptions private constructor(
    val stun: String,
    val videoInfo: String,
    val usersfec: Boolean,
    val useHardware: Boolean,
    val fillModel: Int = 0,
    val statsTimer: Long
) {
    class Builder {
        private var stun: String = "";
        private var videoInfo: String = "";
        private var usersfec: Boolean = false; //启用fec
        private var useHardware: Boolean = true; //是否启用硬解
        private var fillModel: Int = 0;
        private var statsTimer: Long = 0;

        fun stun(stun: String): Builder {
            this.stun = stun;
            return this;
        }

        fun videoInfo(videoInfo: String): Builder {
            this.videoInfo = videoInfo;
            return this;
        }

        fun usersfec(ssl: Boolean): Builder {
            this.usersfec = ssl;
            return this;
        }

        fun useHardware(useHardware: Boolean): Builder {
            this.useHardware = useHardware;
            return this;
        }

        fun fillModel(fillModel: Int): Builder {
            this.fillModel = fillModel
            return this
        }

        fun statsTimer(statsTimer: Long): Builder {
            this.statsTimer = statsTimer
            return this;
        }

        /**
         * Each build copies the current builder values, so changing the builder afterwards does
         * not alter options already built.
         */
        fun build(): LWebRtcOptions {
            return LWebRtcOptions(
                this.stun,
                this.videoInfo,
                this.usersfec,
                this.useHardware,
                this.fillModel,
                this.statsTimer
            );
        }


    }

    companion object {

        fun builder(): Builder {
            return Builder();
        }

        /**
         * DEFAULT comes from a builder with nothing set, so it carries exactly the Builder
         * defaults.
         */
        val DEFAULT = builder().build();
    }
}
