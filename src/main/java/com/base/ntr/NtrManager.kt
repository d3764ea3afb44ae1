/*
 * Runs a network route trace to a target and reports the outcome both to the caller and, on
 * success, to the statistics service as JSON. A process-wide instance keeps the application
 * context from init, a Gson encoder, a route detector and an IO coroutine scope.
 * performRouteDetection launches on that scope, asks the detector for a summary, copies it into
 * this class's result types, passes it to collectRouteData and then to the callback. init must run
 * before a trace, because collectRouteData reads preferences through the stored context; destroy
 * cancels the scope and drops the instance. A separate path asks public services for the device's
 * IPv4 address.
 */
package com.base.ntr

import android.app.Application
import android.util.Log
import com.base.statistics.StatisticsManager
import com.blankj.utilcode.util.NetworkUtils
import com.evtedex.utils.SharedPreUtil
import com.evtedex.utils.log.MLog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.almenia.data.bean.base.ReqCfg
import com.almenia.data.model.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * 路由跟踪管理器 - 收集路由跟踪数据用于统计分析
 */
class NtrManager private constructor() {

    companion object {
        private const val TAG = "NtrManager"
        private const val STATISTICS_CODE = "software_connecting_MTR"
        
        // 单例实现
        @Volatile
        private var instance: NtrManager? = null
        
        /**
         * Double-checked locking: the volatile read skips the lock once an instance exists, and
         * the second null check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): NtrManager {
            return instance ?: synchronized(this) {
                instance ?: NtrManager().also { instance = it }
            }
        }
    }

    /**
     * Null until init is called, and null again on any new instance created after destroy, until
     * init runs on it.
     */
    private var mContext: Application? = null

    /**
     * 路由跟踪统计数据模型
     */
    data class RouteStatisticsData(
        val clientIp: String?,
        val VideoLine: String,
        val line: Int,
        val timestamp: Long,
        val target: String,
        val UserID: Long,
        val DeviceOrderID: Long,
        val MobileDeviceID: Long,
        val isSuccess: Boolean,
        val totalHops: Int,
        val successfulHops: Int,
        val averageRtt: Double,
        val isReachable: Boolean,
        val errorMessage: String,
        val hopDetails: List<RouteHop>
    )

    /**
     * 关键路由跳数信息
     */
    data class RouteHop(
        val ttl: Int,
        val ipAddress: String,
        val hostname: String,
        val rtt: String,
        val loss: String,
        val transmitted: Int = 0,
        val received: Int = 0,
        val isReserved: Boolean
    )

    /**
     * 路由跟踪结果
     */
    data class RouteDetectionResult(
        val target: String,
        val uid: Long,
        val DeviceOrderID: Long,
        val MobileDeviceID: Long,
        val isSuccess: Boolean,
        val totalHops: Int = 0,
        val successfulHops: Int = 0,
        val averageRtt: Double = 0.0,
        val isReachable: Boolean = false,
        val errorMessage: String = "",
        val hops: List<RouteHop> = emptyList(),
        val VideoLine: String
    )
    /**
     * Lets Java callers get the public IP without calling a suspend function.
     */
    interface IpCallback {
        fun onResult(ip: String)
    }

    /**
     * Used both for the route trace and for checking that a public IP answer is IPv4.
     */
    private val networkDetector = PureNetworkDetector()
    private val gson = Gson()
    /**
     * Every route detection runs here; once destroy cancels this scope, later launches on this
     * object never run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * 初始化
     */
    fun init(context: Application) {
        this.mContext = context
    }


    /**
     * 执行路由跟踪检测（收集统计数据）
     * @param target 目标IP或域名
     * @param uid 用户ID
     * @param DeviceOrderID 设备订单ID
     * @param MobileDeviceID 移动设备ID
     * @param maxHops 最大跳数（默认30）
     * @param callback 异步回调，返回路由跟踪结果
     */
    fun performRouteDetection(
        target: String,
        uid: Long,
        DeviceOrderID: Long,
        MobileDeviceID: Long,
        maxHops: Int = 30,
        VideoLine:String,
        callback: ((RouteDetectionResult) -> Unit)? = null
    ) {
        coroutineScope.launch {
            try {
                val summary = networkDetector.getNetworkSummary(target)
                
                // 转换为路由跳数信息
                val routeHops = summary.hops.map { 
                    // Copies each detector hop field by field, so the result and the statistics
                    // JSON use NtrManager's RouteHop type.
                    RouteHop(
                        ttl = it.ttl,
                        ipAddress = it.ipAddress,
                        hostname = it.hostname,
                        rtt = it.rtt,
                        loss = it.loss,
                        transmitted = it.transmitted,
                        received = it.received,
                        isReserved = it.isReserved
                    )
                }
                
                // Statistics are sent before the callback runs, so a callback that throws cannot
                // stop the upload.
                val result = RouteDetectionResult(
                    target = target,
                    uid = uid,
                    DeviceOrderID = DeviceOrderID,
                    MobileDeviceID = MobileDeviceID,
                    isSuccess = summary.isSuccess,
                    totalHops = summary.totalHops,
                    successfulHops = summary.successfulHops,
                    averageRtt = summary.averageRtt,
                    isReachable = summary.isReachable,
                    errorMessage = summary.errorMessage,
                    hops = routeHops,
                    VideoLine = VideoLine
                )
                
                // 收集统计数据
                collectRouteData(result)
                
                // 回调结果到调用者
                try {
                    // The callback runs on an IO thread, not the main thread; callers that touch
                    // UI must switch threads themselves.
                    callback?.invoke(result)
                } catch (e: Exception) {
                    Log.e(TAG, "Route detection callback failed for target: $target", e)
                }
                
            } catch (e: Exception) {
                // A callback that throws after a successful run is logged above and does not
                // reach here. Failed
                // runs are never sent to statistics.
                Log.e(TAG, "Route detection failed for target: $target", e)
                
                // Fields not given keep their defaults: zero hops, zero average RTT, unreachable,
                // no hop list. An exception with no message gives "Unknown error".
                val errorResult = RouteDetectionResult(
                    target = target,
                    uid = uid,
                    DeviceOrderID = DeviceOrderID,
                    MobileDeviceID = MobileDeviceID,
                    isSuccess = false,
                    errorMessage = e.message ?: "Unknown error",
                    VideoLine = VideoLine
                )
                
                // 回调错误结果
                callback?.invoke(errorResult)
            }
        }
    }

    /**
     * 收集路由跟踪统计数据（最多30跳）
     */
    private fun collectRouteData(result: RouteDetectionResult) {
        try {
            // The key is the prefix joined with the current user ID, so user 42 reads
            // "sp_last_connect_line_op42"; 0 is returned when nothing is stored.
            val linOp = SharedPreUtil.getInt(mContext,"sp_last_connect_line_op"+ UserManager.getInstance().getUserId(),0)
            // clientIp uses ReqCfg.IP when it is non-empty, otherwise NetworkUtils.getIPAddress(true).
            // hopDetails keeps at most the first 30 hops, so a 35-hop trace reports hops 1 to 30
            // while totalHops still says 35.
            val statisticsData = RouteStatisticsData(
                clientIp = if(ReqCfg.IP.isNullOrEmpty()) NetworkUtils.getIPAddress(true) else ReqCfg.IP,
                VideoLine = result.VideoLine,
                line = linOp,
                timestamp = System.currentTimeMillis(),
                target = result.target,
                UserID = result.uid,
                DeviceOrderID = result.DeviceOrderID,
                MobileDeviceID = result.MobileDeviceID,
                isSuccess = result.isSuccess,
                totalHops = result.totalHops,
                successfulHops = result.successfulHops,
                averageRtt = result.averageRtt,
                isReachable = result.isReachable,
                errorMessage = result.errorMessage,
                hopDetails = result.hops.take(30)
            )
            
            // Gson names JSON keys after the properties as declared, so keys such as "VideoLine"
            // and "UserID" keep their capitals.
            val json = gson.toJson(statisticsData)

            MLog.d("PureNetworkDetector", " collectRouteData=$json ")

            // 使用 StatisticsManager 收集路由跟踪数据
            StatisticsManager.getInstance().toStatisticsData(STATISTICS_CODE, json)
            
        } catch (e: Exception) {
            Log.e(TAG, "Failed to collect route data", e)
        }
    }

    /**
     * 清理资源
     */
    fun destroy() {
        // Clearing the instance makes the next getInstance build a fresh manager with a live scope
        // and no context, so init must be called again.
        coroutineScope.cancel()
        instance = null
    }


    /**
     * Tries each service in turn and returns the first answer that is an IPv4 address, or an empty
     * string if none gives one. execute blocks the thread and this function does not switch
     * dispatchers, so it should be called off the main thread, as getPublicIpAddressForJava does.
     * Every call builds a new client with 5-second connect and read limits.
     */
    suspend fun getPublicIpAddress(): String {
        val client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build()

        // System property ntr.publicip.url (a test's loopback stand-in) replaces the list.
        val ipServices = System.getProperty("ntr.publicip.url")?.let { listOf(it) } ?: listOf(
            "https://icanhazip.com",
            "https://ifconfig.me/ip",
            "https://api4.ipify.org",
            "https://ipv4.icanhazip.com"
        )

        for (url in ipServices) {
            try {
                val request = Request.Builder().url(url).build()
                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    // The ipify answer is read as a JSON object's "ip" field; a missing body or
                    // field moves on to the next service.
                    val rawIp = if (url.contains("ipify")) {
                        response.body()?.string()?.let {
                            JsonParser.parseString(it).asJsonObject.get("ip")?.asString
                        } ?: continue
                    } else {
                        response.body()?.string()?.trim() ?: continue
                    }

                    // 只接受 IPv4，否则继续尝试下一个服务
                    val input = networkDetector.identifyInput(rawIp)
                    // Any other label from identifyInput, for example an IPv6 answer, falls
                    // through to the next service.
                    if (input == "IPv4") {
                        return rawIp
                    }
                } else {
                    // A failed response is closed so its connection is released before the next
                    // attempt.
                    response.close()
                }
            } catch (e: Exception) {
                // 如果某个服务请求失败，继续尝试下一个
                e.printStackTrace()
            }
        }

        return "" // 所有服务都失败
    }

    fun getPublicIpAddressForJava(callback: IpCallback) {
        // A separate scope, not the shared one, so destroy does not cancel pending IP lookups; the
        // result is delivered on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val ip = getPublicIpAddress()
            withContext(Dispatchers.Main) {
                callback.onResult(ip)
            }
        }
    }

}
