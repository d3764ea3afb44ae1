/*
 * Polls a PeerConnection for WebRTC statistics on a fixed interval and turns each raw report into
 * a StatsReportData that is passed to a callback. startCollecting sets a flag and starts a loop on
 * the main-thread Handler that schedules its own next run. Each run requests stats with a
 * callback. The report's candidate-pair, inbound-rtp and outbound-rtp entries are read into the
 * result. Packet loss rate is measured against the inbound counters kept from the previous report,
 * so it covers only the span between reports. stopCollecting clears the flag and removes pending
 * posts, which ends the loop.
 */
package com.base.rtc.webrtc.stats

import android.os.Handler
import android.os.Looper
import com.evtedex.utils.log.MLog
import org.webrtc.PeerConnection
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

/**
 * 封装了 RTC 统计数据收集、格式化和回调的逻辑。
 * 它内部管理定时收集任务，并通过回调提供统计数据。
 */
class WebRtcStatsCollector(
    private  val peerConnection: PeerConnection?
) {

    /**
     * 统计报告数据的回调接口
     */
    interface StatsReportCallback {
        /**
         * 当格式化后的 Stats 数据可用时调用。
         * @param statsData 格式化后的数据对象。
         */
        fun onStatsReportAvailable(statsData: StatsReportData?)

        /**
         * 当收集过程中发生错误时调用。
         * @param error 错误信息。
         */
        fun onStatsCollectionError(error: String?)
    }

    /**
     * Every run of the collection loop is posted here, so removeCallbacksAndMessages(null) in
     * stopCollecting cancels the next scheduled run.
     */
    private val handler = Handler(Looper.getMainLooper()) // 在主线程执行定时任务

    // 定时收集间隔（毫秒）
    private var collectInterval = 1000L // 1秒

    // 统计回调
    private var statsCallback: StatsReportCallback? = null

    // 是否正在收集
    private var isCollecting = false

    // 保存上次的统计数据，用于计算比率
    private var lastPacketsReceived: Long = 0
    /**
     * These start at 0, so the first loss rate covers everything counted since the streams began.
     * stopCollecting does not reset them, so a restarted collector measures from the last report
     * it saw.
     */
    private var lastPacketsLost: Long = 0

    /**
     * 设置收集间隔。
     * @param intervalMs 间隔时间，单位毫秒。
     */
    fun setCollectInterval(intervalMs: Long) {
        // This is read each time the next run is scheduled, so a change takes effect from the
        // following run. There is no range check, and the Handler treats a negative delay as 0.
        this.collectInterval = intervalMs
    }

    /**
     * 设置统计回调。
     * @param callback 回调接口实例。
     */
    fun setStatsCallback(callback: StatsReportCallback?) {
        // Each result or error goes to whichever callback is set when it is produced; with null,
        // results and errors are dropped.
        this.statsCallback = callback
    }

    /**
     * 启动定时收集任务。
     */
    fun startCollecting() {
        // Without this guard, a second call would start another chain of postDelayed runs and
        // double the collection rate.
        if (isCollecting) {
            MLog.w(TAG, "Stats collection is already running")
            return
        }
        isCollecting = true
        collectStatsPeriodically()
    }

    /**
     * 停止定时收集任务。
     */
    fun stopCollecting() {
        // Both steps are needed. Removing the posts cancels the pending run, and the flag makes
        // collectStatsPeriodically return if a run still happens.
        isCollecting = false
        handler.removeCallbacksAndMessages(null) // 移除所有待处理的 Runnable
        MLog.d(TAG, "Stats collection stopped")
    }

    /**
     * 销毁收集器，停止任务。
     */
    fun destroy() {
        stopCollecting()
    }

    /**
     * 循环执行 collectStats()。
     * 使用 Handler.postDelayed 实现定时任务。
     */
    private fun collectStatsPeriodically() {
        // A run that happens after stopCollecting neither collects nor schedules another run.
        if (!isCollecting) {
            return
        }

        // The next run is scheduled as soon as this request returns, without waiting for the
        // report callback.
        collectStats()

        // 安排下一次收集
        handler.postDelayed({ this.collectStatsPeriodically() }, collectInterval)
    }

    /**
     * 执行一次性的统计数据收集。
     * 该方法会向 PeerConnection 请求统计报告。
     */
    fun collectStats() {
        // A null connection is reported as an error on every run, and the loop keeps going.
        if (peerConnection == null) {
            if (statsCallback != null) {
                statsCallback!!.onStatsCollectionError("PeerConnection is null")
            }
            return
        }

        // Only exceptions thrown while making the request are caught here. Work done later inside
        // the report callback is outside this try.
        try {
            // 异步获取统计信息
            peerConnection.getStats { report: RTCStatsReport? ->
                processStatsReport(report)
            }
        } catch (e: Exception) {
            MLog.error(TAG, "Error collecting stats: " + e.message)
            if (statsCallback != null) {
                statsCallback!!.onStatsCollectionError(e.message)
            }
        }
    }

    /**
     * 处理原始 RTCStatsReport 数据。
     * 这是在回调中异步执行的核心计算逻辑。
     *
     * @param report 原始统计报告对象。
     */
    private fun processStatsReport(report: RTCStatsReport?) {
        if (report == null) {
            if (statsCallback != null) {
                statsCallback!!.onStatsCollectionError("RTCStatsReport is null")
            }
            return
        }

        // A new object is made for each report, so any metric missing from this report stays at
        // its default of 0 instead of keeping an earlier value.
        val data = StatsReportData()
        // When several entries share a type, the later entry overwrites the fields set by an
        // earlier one, except the inbound packet counters, which are summed over all streams.
        val statsMap: MutableMap<String, RTCStats> = report.statsMap
        // If no inbound-rtp entry is seen, the loss rate stays 0.0 and the stored previous
        // counters are left unchanged.
        var hasInbound = false

        // 遍历统计数据并提取关键指标
        for (entry in statsMap.entries) {
            val stats = entry.value
            val type = stats.type

            if ("candidate-pair" == type) {
                // 获取往返延迟 (Round Trip Time - RTT)
                val members = stats.members
                val rtt = members["currentRoundTripTime"]
                // Only a Double is accepted. For example, 0.045 s becomes 45.0 ms.
                if (rtt is Double) {
                    data.rttMs = rtt * 1000 // 转换为毫秒
                }
                // 获取累计发送/接收字节数
                val bytesSent = members["bytesSent"]
                // Any numeric value is read as a Long. A non-numeric value leaves the field at 0.
                if (bytesSent is Number) {
                    data.bytesSent = bytesSent.toLong()
                }
                val bytesReceived = members["bytesReceived"]
                if (bytesReceived is Number) {
                    data.bytesReceived = bytesReceived.toLong()
                }
            } else if ("inbound-rtp" == type) {
                // 获取接收的 RTP 统计（如丢包率、Jitter）
                val members = stats.members
                val packetsReceived = members["packetsReceived"]
                if (packetsReceived is Number) {
                    // For example, an audio stream with 900 received and a video stream with 1,100
                    // received give 2,000.
                    data.packetsReceived += packetsReceived.toLong()
                }
                val packetsLost = members["packetsLost"]
                if (packetsLost is Number) {
                    data.packetsLost += packetsLost.toLong()
                }
                hasInbound = true

                // 获取 Jitter (秒)
                val jitter = members["jitter"]
                if (jitter is Double) {
                    data.jitterMs = jitter * 1000 // 转换为毫秒
                }

                // 帧率 (fps)
                val fps = members["framesPerSecond"]
                if (fps is Double) {
                    // toInt truncates, so 29.97 fps becomes 29.
                    data.fps = fps.toInt()
                }
            } else if ("outbound-rtp" == type) {
                // 获取发送的 RTP 统计（发送包数）
                val members = stats.members
                val packetsSent = members["packetsSent"]
                // This counter accepts only a Long, while the other counters accept any Number.
                if (packetsSent is Long) {
                    data.packetsSent = packetsSent
                }
            }
        }

        // 计算丢包率
        if (hasInbound) {
            calculatePacketLossRate(data)
        }

        // 回调统计结果
        if (statsCallback != null) {
            statsCallback!!.onStatsReportAvailable(data)
        }
    }

    /**
     * 计算数据包丢失率。
     * 丢失率 = 丢失包增量 / (接收包增量 + 丢失包增量)
     */
    private fun calculatePacketLossRate(statsData: StatsReportData) {
        val packetsReceived = statsData.packetsReceived
        val packetsLost = statsData.packetsLost

        // Example: the previous report had 1,000 received and 20 lost, and this one has 1,180
        // received and 40 lost. The total delta is 180 + 20 = 200, the lost delta is 20, and the
        // rate is 20 / 200 * 100 = 10.0.
        val totalPacketsDelta =
            (packetsReceived - lastPacketsReceived) + (packetsLost - lastPacketsLost)
        val lostPacketsDelta = packetsLost - lastPacketsLost

        // If there are no new packets (a delta of 0) or the totals fell, the rate keeps its
        // default of 0.0.
        if (totalPacketsDelta > 0) {
            // 计算丢包率
            val lossRate = lostPacketsDelta.toDouble() / totalPacketsDelta * 100
            statsData.packetLossRate = lossRate
        }

        // 更新上次的统计值
        lastPacketsReceived = packetsReceived
        lastPacketsLost = packetsLost
    }

    /**
     * 格式化后的 RTC 统计数据。
     */
    class StatsReportData {
        var rttMs: Double = 0.0 // 往返延迟 (毫秒)

        // 带宽：这里提供累加的 bytesSent/Received
        var bytesReceived: Long =
            0 // 接收总字节数

        var bytesSent: Long =
            0 // 发送总字节数

        /**
         * This is the sum over all inbound-rtp entries in the report, as is packetsLost.
         */
        var packetsReceived: Long = 0
        var packetsSent: Long = 0

        var packetsLost: Long = 0

        /**
         * This is the percentage lost since the previous report that had inbound entries, from 0.0
         * to 100.0 when the counters only grow.
         */
        var packetLossRate: Double = 0.0 // 数据包丢失率 (百分比)

        var jitterMs: Double = 0.0 // 接收端抖动 (毫秒)

        var fps: Int = 0 // 视频帧率

        override fun toString(): String {
            return "StatsReportData{" +
                    "rttMs=" + rttMs +
                    ", bytesReceived=" + bytesReceived +
                    ", bytesSent=" + bytesSent +
                    ", packetsReceived=" + packetsReceived +
                    ", packetsSent=" + packetsSent +
                    ", packetsLost=" + packetsLost +
                    ", packetLossRate=" + packetLossRate +
                    ", jitterMs=" + jitterMs +
                    ", fps=" + fps +
                    '}'
        }
    }

    companion object {
        private const val TAG = "WebRtcStatsCollector"
    }
}
