/*
 * Runs a traceroute-style probe with the system ping command and parses its text output into hop
 * records and a summary. performTracerouteParallel starts one coroutine per TTL. Each one pings
 * the target with that TTL to learn which router answers, then pings that router five times for
 * RTT and loss figures. The results are sorted by TTL and cut at the first hop equal to the
 * target, and getNetworkSummary counts the answered hops and averages their middle RTT values.
 * identifyInput classifies every address before nativePing runs, so only literal IPv4 and IPv6
 * addresses reach the shell; the prime factorizer and DNS helpers share no state with the probe.
 */
package com.base.ntr

import com.evtedex.utils.log.MLog
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigInteger
import java.net.InetAddress
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Holds no instance fields; every method works only on its arguments and the companion constants,
 * so the parallel hop coroutines share nothing mutable through it.
 */
class PureNetworkDetector {

    /**
     * For hops from performTracerouteParallel, rtt holds extractFormattedRtt's "min|avg|max|mdev"
     * text and loss a percent string. A hop that never answered has "*" in ipAddress, rtt and
     * loss, and zero packet counts.
     */
    open class TraceHop(
        open val ttl: Int,
        open val ipAddress: String,      // 节点IP
        open val hostname: String,    // 反向解析名
        open val rtt: String,             // 平均往返时间（毫秒）,或：最小延迟|平均延迟|最大延迟|延迟抖动
        open val isReserved: Boolean, // 是否为保留地址
        open val loss: String, // 丢包率
        val transmitted: Int = 0, // 发送包数
        val received: Int = 0 // 接收包数
    )

    /**
     * totalHops takes the size of hops at construction, so after performTracerouteParallel trims
     * the list it counts only the hops kept.
     */
    data class TracerouteResult(
        val target: String,                // 目标地址
        val isSuccess: Boolean,           // 是否成功
        val hops: List<TraceHop>,         // 跳点列表
        val totalHops: Int = hops.size,   // 总跳数（默认列表大小）
        val errorMessage: String = ""     // 错误信息（默认空字符串）
    )

    /**
     * Built by getNetworkSummary, where hops keeps only hops with a known address while totalHops
     * also counts the unanswered ones.
     */
    data class NetworkSummary(
        val target: String,                // 目标地址
        val isSuccess: Boolean,           // 探测是否成功
        val totalHops: Int,               // 探测总跳数
        val successfulHops: Int,          // 成功响应的跳数
        val averageRtt: Double,           // 平均往返时间（毫秒）
        val isReachable: Boolean,         // 目标是否可达（跳点中包含目标IP）
        val hops: List<TraceHop> = emptyList(), // 可选的跳点详情
        val errorMessage: String = ""     // 错误信息（默认空字符串）
    )

    companion object {
        /**
         * These strings are the only results of identifyInput; ERROR_IDENTIFIER is also what
         * nativePing returns instead of ping output, and the hop extractors turn it into "*".
         */
        const val IPV4_IDENTIFIER = "IPv4"
        const val IPV6_IDENTIFIER = "IPv6"
        const val HOSTNAME_IDENTIFIER = "Hostname"
        const val ERROR_IDENTIFIER = "ERR"



        /**
         * Keys are CIDR blocks and values are the labels isReservedIP returns; mapOf keeps
         * insertion order, so when blocks overlap the first listed match is reported.
         */
        val RESERVED_IPV4_CIDR = mapOf(
            "0.0.0.0/8" to "RFC1122" ,
            "100.64.0.0/10" to "RFC6598" ,
            "127.0.0.0/8" to "RFC1122" ,
            "169.254.0.0/16" to "RFC3927" ,
            "192.0.0.0/24" to "RFC6890" ,
            "192.0.2.0/24" to "RFC5737" ,
            "192.88.99.0/24" to "RFC3068" ,
            "198.18.0.0/15" to "RFC2544" ,
            "198.51.100.0/24" to "RFC5737" ,
            "203.0.113.0/24" to "RFC5737" ,
            "224.0.0.0/4" to "RFC5771" ,
            "255.255.255.255/32" to "RFC0919" ,
            "240.0.0.0/4" to "RFC1112" ,
            "10.0.0.0/8" to "RFC1918" ,
            "172.16.0.0/12" to "RFC1918",
            "192.168.0.0/16" to "RFC1918"
        )


        // 静态字典保留地址 CIDR
        val RESERVED_IPV6_CIDR = mapOf(
            "fe80::/10" to "RFC4291" ,
            "ff00::/8" to "RFC4291" ,
            "fec0::/10" to "RFC3879" ,
            "fe00::/9" to "RFC4291" ,
            "64:ff9b::/96" to "RFC6052" ,
            "0::/96" to "RFC4291" ,
            "64:ff9b:1::/48" to "RFC6052" ,
            "2001:db8::/32" to "RFC3849" ,
            "2002::/16" to "RFC3056" ,
            "fc00::/7" to "RFC4193"
        )


    }





    // Pollard rho 算法求一个因子
    private fun rho(challenge: BigInteger): BigInteger {
        // Even numbers return 2 directly without the walk; for example 12 gives 2 here and
        // powHandler then splits 6.
        if( challenge.mod( BigInteger.valueOf( 2L ) )  == BigInteger.ZERO){
         return    BigInteger.valueOf( 2L )
        }
       var a: BigInteger = BigInteger.ONE
        var x: BigInteger = challenge
        var y: BigInteger = challenge
        var d = BigInteger.ONE
        // Floyd cycle search with f(v) = v² + 1 mod n: x advances one step and y two. Starting
        // both at n is the same as starting at 0. Example n = 15: x goes 0→1→2 and y goes 0→2→11,
        // so gcd(|2−11|, 15) = 3 is returned. When x and y meet on a composite, the search starts
        // again with the next constant; on a prime, d equals challenge and powHandler treats it
        // as a prime factor.
        while (d == BigInteger.ONE) {
            x = x.multiply(x).add(a).mod(challenge)
            y = y.multiply(y).add(a).mod(challenge)
            y = y.multiply(y).add(a).mod(challenge)
            d = x.subtract(y).abs().gcd(challenge)
            // nextProbablePrime of n − 1 equals n only when n is (probably) prime, so this test
            // restarts the walk with a raised constant for composites and lets primes leave the
            // loop with d equal to challenge.
            if (d == challenge && challenge.subtract(BigInteger.ONE).nextProbablePrime() != challenge) {
                a = a.add(BigInteger.ONE)
                x = challenge
                y = challenge
                d = BigInteger.ONE
            }
        }
        return d
    }

    //  质因数分解
    fun powHandler(challenge: BigInteger) :  List<BigInteger>{
        // Recursion ends at 1 or at a prime, and 1 contributes no factors.
        if( challenge == BigInteger.ONE){
            return emptyList()
        }
        // Example 12: rho gives 2, powHandler(2) is [2], powHandler(6) splits into [2] and [3],
        // and the sorted merge is [2, 2, 3].
        val factor = rho(challenge)
        if( factor == challenge){
            return listOf(challenge)
        }
        val lResult  = powHandler(factor)
        val rResult  = powHandler(challenge.divide(factor))
        return  ( lResult + rResult ).sorted()
    }

    // DNS解析函数
    fun dnsLookup(hostname: String): List<String> {
        val ips = mutableListOf<String>()
        try {
            // getAllByName returns every address for the name, IPv4 and IPv6 alike, and returns a
            // literal IP without a lookup; an unknown host is logged and leaves the list empty.
            val inetAddresses = InetAddress.getAllByName(hostname)
            inetAddresses.forEach { inetAddress ->
                ips.add(inetAddress.hostAddress?:"")
            }
        } catch (e: Exception) {
            MLog.error("PureNetworkDetector", e)
        }
        // Drops entries where a null hostAddress was replaced by "".
        return ips.filter { it.length>0 }
    }

    // 反向DNS解析函数
    fun reverseDnsLookupIPv4(ip: String): String {
        try {
            val inetAddress = InetAddress.getByName(ip)
            // hostName performs the reverse lookup and gives back the address text when no name is
            // found, so "*" comes only from an exception such as unparsable input.
            return inetAddress.hostName?:"*"
        } catch (e: Exception) {
            MLog.error("PureNetworkDetector", e)
        }
        return "*"
    }

    // 反向DNS解析函数
    fun reverseDnsLookupIPv6(ip: String): String {
        try {
            // Same path as reverseDnsLookupIPv4; getByName accepts both address families.
            val inetAddress = InetAddress.getByName(ip)
            return inetAddress.hostName?:"*"
        } catch (e: Exception) {
            MLog.error("PureNetworkDetector", e)
        }
        return "*"
    }

    /**
     * "time=12.4 ms" gives "12.4ms" from the first time= match; otherwise the second of four
     * slash-separated numbers is used, so "rtt min/avg/max/mdev = 1.0/2.5/4.0/0.3 ms" gives
     * "2.5ms"; with neither the result is "*".
     */
    private fun extractRtt(output: String): String {
        // 优先提取首次响应的RTT，适用于TTL超时或单包ping
        val singleTimeMatch = Regex("""time=([\d.]+)""").find(output)
        singleTimeMatch?.let {
            return it.groupValues[1] + "ms"
        }

        // 如为正常统计输出，取平均值（中间值）
        val statMatch = Regex("""([\d.]+)/([\d.]+)/([\d.]+)/([\d.]+)""").find(output)
        statMatch?.let {
            val avgRtt = it.groupValues[2] // avg字段
            return avgRtt + "ms"
        }

        return "*"
    }


    // 提取单次响应RTT，或统计输出中的平均值
    private fun extractRttValues(inputString: String): String {
        // 优先提取首次响应的RTT，适用于TTL超时或单包ping
        val singleTimeMatch = Regex("""time=([\d.]+)""").find(inputString)
        singleTimeMatch?.let {
            return it.groupValues[1] + "ms"
        }

        // 如为正常统计输出，取平均值（中间值）
        val statMatch = Regex("""([\d.]+)/([\d.]+)/([\d.]+)/([\d.]+)""").find(inputString)
        statMatch?.let {
            val avgRtt = it.groupValues[2] // avg字段
            return avgRtt + "ms"
        }

        return "*"
    }

    // 提取格式化的 RTT: 最小|平均|最大|抖动
    fun extractFormattedRtt(output: String): String {
        // 匹配模式：
        // 1. "rtt min/avg/max/mdev = 17.653/17.653/17.653/0.000 ms"
        // 2. "round-trip min/avg/max/stddev = 0.039/0.044/0.051/0.005 ms"
        val pattern = Regex("""([\d.]+)/([\d.]+)/([\d.]+)/([\d.]+)""")

        // find takes the first group of four slash-separated numbers; in ping output that is the
        // summary line, since per-reply lines carry no slashes.
        val matchResult = pattern.find(output)

        // 格式化处理：取整并用"|"连接
        return matchResult?.let {
            // Values are truncated toward zero. "17.653/17.9/20.1/0.5" becomes "17|17|20|0". No
            // match gives "*|*|*|*".
            val min    = formatToInteger(it.groupValues[1])
            val avg    = formatToInteger(it.groupValues[2])
            val max    = formatToInteger(it.groupValues[3])
            val mdep = formatToInteger(it.groupValues[4])
            "$min|$avg|$max|$mdep"
        } ?: "*|*|*|*"
    }

    // 提取统计值（发送数/响应数/丢包率）
    fun extractPingStats(output: String): Triple<Int, Int, String> {
        // Between "received," and the loss figure the pattern skips any number of "+N word,"
        // groups, so "3 packets transmitted, 0 received, +3 errors, 100% packet loss" gives (3, 0,
        // "100%"). Text without such a line, ERROR_IDENTIFIER included, gives (0, 0, "*").
        val pattern = Regex("""(\d+)\s+packets\s+transmitted,\s+(\d+)\s+received,\s+(?:\+\d+\s+\w+,\s+)*([\d.]+)%\s+packet\s+loss""")

        val matchResult = pattern.find(output)

        return matchResult?.let {
            Triple(
                it.groupValues[1].toInt(),  // 发送包数
                it.groupValues[2].toInt(),    // 接收包数
                "${it.groupValues[3]}%"                 // 丢包率字符串
            )
        } ?: Triple(0, 0, "*")
    }

    // 公共的数值格式化方法
    private fun formatToInteger(value: String): String {
        // toInt truncates toward zero, so "17.9" gives "17"; text that [\d.]+ matches but is not a
        // number, such as "1.2.3", gives "*".
        return value.toDoubleOrNull()?.toInt()?.toString() ?: "*"
    }


    // 单独提取丢包率的函数
    private fun extractPacketLoss(output: String): String {
        // Text without a loss line gives "0%" here, not the "*" that extractPingStats uses.
        val pattern = Regex("""(\d+)%\s+packet\s+loss""")
        val matchResult = pattern.find(output)
        return matchResult?.let { "${it.groupValues[1]}%" } ?: "0%"
    }

    fun extractHopIPv4(inputText: String ): String {
        //        From 192.168.1.1 icmp_seq=29 Time to live exceeded
//        From 192.168.1.1: icmp_seq=1 Redirect Destination Unreachable New nexthop:  192.168.1.4
//        PING 2001:db8::1(2001:db8::1) 56 data bytes
//        From 192.168.1.1 icmp_seq=25 Destination Unreachable: Address unreachable
//        ping -t 2 -W 2  192.168.1.3
//        PING 192.168.1.3 (192.168.1.3) 56(84) bytes of data.
//        --- 192.168.1.3 ping statistics ---
//        3 packets transmitted, 0 received, 100% packet loss, time 2061ms

        // 定义正则表达式
        val timeExceededRegex = Regex("(?i).*exceeded.*")
        val unreachableRegex = Regex("(?i).*unreachable.*")
        // (?i) lets "from" match both the "From" of ICMP error lines and the lowercase "from" of
        // reply lines.
        val textRegex = Regex("(?i)from\\s+([\\d.]+)")

        // 1. 筛选出所有包含 "Time Exceeded" 的行
        val timeExceededLines = inputText.lines().filter {
            timeExceededRegex.containsMatchIn(it)
        }

        // 2. 在 "Time Exceeded" 中提取文本数据
        for (line in timeExceededLines) {
            textRegex.find(line)?.let { matchResult ->
                return matchResult.groupValues[1].trim()
            }

        }

        // 3. 如果没找到，则在不包含 "Destination Unreachable" 的行中查找
        val otherLines = inputText.lines().filter {
            // Unreachable lines are skipped, so a router's unreachable or redirect report is not
            // taken as the answering hop.
            !unreachableRegex.containsMatchIn(it)
        }
        for (line in otherLines) {
            textRegex.find(line)?.let { matchResult ->
                return matchResult.groupValues[1].trim()
            }

        }

        return "*"
    }


    /**
     * Same search order as extractHopIPv4, but the address is any run of non-space characters
     * after "from" up to whitespace, so IPv6 colons are kept; "From 2001:db8::1 icmp_seq=2 Time to
     * live exceeded" gives "2001:db8::1" unchanged.
     */
    fun extractHopIPv6(inputText: String ): String {
//       > From 2607:f8b0:520d:181c::1 icmp_seq=1 Destination Unreachable: Can't find ICMP neighbor "hostname"
//       > From 2607:f8b0:520d:181c::1 icmp_seq=2 Time to live exceeded
//       > From Address icmp_seq=3 Destination unreachable: No route

        // 定义正则表达式
        val timeExceededRegex = Regex("(?i).*exceeded.*")
        val unreachableRegex = Regex("(?i).*unreachable.*")
        val textRegex = Regex("(?i)from\\s+([^\\s]*)\\s")

        // 1. 筛选出所有包含 "Time Exceeded" 的行
        val timeExceededLines = inputText.lines().filter {
            timeExceededRegex.containsMatchIn(it)
        }

        // 2. 在 "Time Exceeded" 中提取文本数据
        for (line in timeExceededLines) {
            textRegex.find(line)?.let { matchResult ->
                return matchResult.groupValues[1].trim()
            }

        }

        // 3. 如果没找到，则在不包含 "Destination Unreachable" 的行中查找
        val otherLines = inputText.lines().filter {
            !unreachableRegex.containsMatchIn(it)
        }
        for (line in otherLines) {
            // For a reply line such as "64 bytes from 2001:db8::1: icmp_seq=1" the captured token
            // is "2001:db8::1:", hence the trimming below.
            textRegex.find(line)?.let { matchResult ->

                val resultIP = matchResult.groupValues[1].trim()
                // 去掉地址末尾的冒号
                return if (resultIP.isNotEmpty()) resultIP.dropLast(1) else resultIP
            }

        }

        return "*"
    }

    /**
     * Runs ping, or ping6 for IPv6, blocks until the process exits, and returns stdout followed by
     * stderr as one string. An empty ttl leaves out -t, and -n keeps addresses numeric for the hop
     * extractors. Any exception is logged and gives ERROR_IDENTIFIER.
     */
    fun nativePing(ip: String, count : String ="5" , ttl:String = "" ,
                   timeout : String = "3" ,
                   interval : String = "1" ): String {
         try {
             // identifyInput decides both which command runs and whether anything runs at all.
             val identify = identifyInput( ip )
             var shell = "ping -n -c ${count} -i ${interval} -W ${timeout} -t ${ttl}   ${ip}"
             if( ttl == "" ){
                 shell = "ping -n -c ${count} -i ${interval} -W ${timeout}   ${ip}"
             }
             if( identify == IPV6_IDENTIFIER ){
                 shell = "ping6 -n -c ${count} -i ${interval} -W ${timeout} -t ${ttl}   ${ip}"
                 if( ttl == "" ){
                     shell = "ping6 -n -c ${count} -i ${interval} -W ${timeout}   ${ip}"
                 }

             } else if ( identify == IPV4_IDENTIFIER ){


             } else {
                 // Only literal IPv4 or IPv6 addresses are pinged. Hostnames and invalid input
                 // return ERROR_IDENTIFIER.
                 return ERROR_IDENTIFIER
             }

             // Runtime.exec with a single string splits it on whitespace, so the doubled spaces
             // before the address create no empty arguments.
             val process = Runtime.getRuntime().exec(shell)
             process.waitFor()

             // 获取标准输出流
             val stdInput = BufferedReader(InputStreamReader(process.inputStream))
             // 获取错误输出流
             val stdError = BufferedReader(InputStreamReader(process.errorStream))

             val output = StringBuilder()
             val errorOutput = StringBuilder()
             var line: String?

             try {
                 // Stdout is read in full before stderr, and each line gets its newline back so
                 // lines() in the extractors can split it again.
                 while (stdInput.readLine().also { line = it } != null) {
                     output.append(line+"\n")
                 }

                 // 读取错误输出
                 while (stdError.readLine().also { line = it } != null) {
                     errorOutput.append(line+"\n")
                 }
             } finally {
                 // The streams are closed and the process destroyed even when reading throws; that
                 // exception then reaches the outer catch and gives ERROR_IDENTIFIER.
                 stdInput.close()
                 stdError.close()
                 process.outputStream.close()
                 process.destroy()
             }
             return "${output}${errorOutput}"
        }catch ( e: Exception){
             MLog.error("PureNetworkDetector", e)
         }
        return ERROR_IDENTIFIER
    }


    // 使用正则表达式识别输入类型（IPv4 / IPv6 / 主机名）
    fun identifyInput(input: String): String {

        val ipv4Pattern = "^(?!255\\.255\\.255\\.255\$)([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}\$"
        val ipv6Regex  = "^([0-9a-fA-F]{1,4}:){7}[0-9a-fA-F]{1,4}$"
        // Compressed form with a single "::"; "fe80::1" and "::" both match, while a "%zone"
        // suffix or an embedded IPv4 tail does not.
        val ipv6RegexFe80Zone  = "^(([0-9A-Fa-f]{1,4}(:[0-9A-Fa-f]{1,4})*)?)::((([0-9A-Fa-f]{1,4}:)*[0-9A-Fa-f]{1,4})?)$"
        val domainRegex = "^(([a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9])\\.)*([A-Za-z][A-Za-z0-9]*)\$"



        val ipv4PatternVslidity = Pattern.compile(ipv4Pattern)
        val ipv6PatternVslidity = Pattern.compile(ipv6Regex)
        val ipv6RegexFe80ZonePatternVslidity = Pattern.compile(ipv6RegexFe80Zone)
        val domainPatternVslidity = Pattern.compile(domainRegex)

        // Checks run in this order and the first match wins.
        return  when {
            ipv4PatternVslidity.matcher(input).matches() -> IPV4_IDENTIFIER
            ipv6PatternVslidity.matcher(input).matches() -> IPV6_IDENTIFIER
            ipv6RegexFe80ZonePatternVslidity.matcher(input).matches() -> IPV6_IDENTIFIER
            domainPatternVslidity.matcher(input).matches() -> HOSTNAME_IDENTIFIER
            else -> ERROR_IDENTIFIER
        }
    }



   private fun isIpInCidr(ip: String, cidr: String): Boolean {
        return false
    }

    /**
     * Returns the label of the first block for which isIpInCidr is true, or "" for unrecognized
     * input or no match; IPv4 input is checked against the IPv4 map and other accepted input
     * against the IPv6 map.
     */
    fun isReservedIP(ip: String): String {
        val family  = identifyInput(ip)
        if( family  == ERROR_IDENTIFIER){
            return ""
        }
        val reservedCidrDict = if (family == IPV4_IDENTIFIER)  RESERVED_IPV4_CIDR else RESERVED_IPV6_CIDR
        reservedCidrDict.forEach { (cidr ,  description) ->
            if( isIpInCidr( ip , cidr)){
                return description
            }
        }
        return  ""
    }


    /**
     * Starts maxHops coroutines on Dispatchers.IO, one per TTL from 1, inside coroutineScope, so
     * the call returns only when every hop is done and a failing child cancels the rest.
     */
    suspend fun performTracerouteParallel(
        target: String,
        maxHops: Int = 30,
        timeout: String = "5"
    ): TracerouteResult {
        val ipType = identifyInput( target )
        val results = coroutineScope {
            (1..maxHops).map {  ttl ->
                async ( Dispatchers.IO ){
                    var hop: TraceHop? = null
                    // Start times are staggered by 300 ms per TTL, so with the default 30 hops the
                    // last probe starts 9 s after the first.
                    delay( 300L * ttl )
                    // 每一跳最多尝试两次
                    for (attempt in 1 until 3) {
                        // A hostname target is never pinged because nativePing accepts only
                        // literal addresses; its ERR output yields "*" from extractHopIPv6, so
                        // every hop stays unanswered.
                        val traceOutput = nativePing( target , count = "1" , ttl = ttl.toString() , timeout = timeout )
                        var identifiedIp = "*"
                        if (ipType == IPV4_IDENTIFIER) {
                            identifiedIp = extractHopIPv4( traceOutput )
                        } else {
                            identifiedIp=extractHopIPv6( traceOutput )
                        }
                        if (identifiedIp == "*" || identifiedIp ==ERROR_IDENTIFIER ){
                            continue
                        } else {
                            // The answering router is pinged five times without a TTL limit, and
                            // its own summary lines supply the RTT statistics and packet counts.
                            val packetOutput = nativePing( identifiedIp , count = "5" , ttl = "" , timeout = timeout )
                            val rtt = extractFormattedRtt( packetOutput )
                            val pingStats = extractPingStats(packetOutput)
                            val transmitted = pingStats.first
                            val received = pingStats.second
                            val loss = pingStats.third
                            val isReservedProcess = isReservedIP( identifiedIp ).length>0
                            // hostname stays "*" here because no reverse lookup is made.
                            val newHop = TraceHop(
                                ttl = ttl ,
                                ipAddress = identifiedIp   ,
                                hostname = "*",
                                rtt = rtt ,
                                isReserved = isReservedProcess ,
                                loss = loss,
                                transmitted = transmitted,
                                received = received
                            )
                            hop = newHop
                            MLog.d("PureNetworkDetector", " 成功: ttl=${newHop.ttl} ipAddress=${newHop.ipAddress} rtt=${newHop.rtt} }")
                            break
                        }
                    }
                    if (hop == null){
                        MLog.d("PureNetworkDetector", " 失败: ttl=$ttl")
                    }
                   // A hop that failed both attempts still gets a placeholder, which keeps one
                   // entry per TTL.
                   return@async hop ?:  TraceHop(
                            ttl = ttl,
                            ipAddress = "*",
                            hostname = "*",
                            rtt = "*",
                            isReserved = false,
                            loss = "*",
                            transmitted = 0,
                            received = 0
                        )

                }
            }.awaitAll().sortedBy { it.ttl  }
        }
       val cutIndex = results.indexOfFirst { it.ipAddress == target }
        val finalResults = if (cutIndex != -1) results.take(cutIndex + 1) else results
        return TracerouteResult(
            target = target,
            isSuccess = true,
            hops = finalResults
        )
    }




    /**
     * Averages the middle value of each hop's RTT text. For "10|12|15|1" and "20|22|30|2" the
     * values are 12 and 22, giving 17.0. A "*|*|*|*" hop parses to null and drops out, and with
     * nothing left the result is 0.0.
     */
    private fun calculateAverageRtt(hops: List<TraceHop>): Double {
        val avgRtts = hops.filter { it.ipAddress != "*" && it.rtt != "*" }.mapNotNull { hop ->
            if (hop.rtt.isNotEmpty()) {
                val avgMs = extractMiddleAvg( hop.rtt )
                avgMs
            } else null
        }
        return if (avgRtts.isNotEmpty()) avgRtts.average() else 0.0
    }


    /**
     * "1.2/3.4/5.6/0.1ms" and "1|3|5|0" give the second value, and "100.961ms" gives 100.961. Any
     * other shape gives null, and that hop is left out of the average.
     */
    private fun extractMiddleAvg(rttString: String): Double? {
        return try {
            // 移除所有单位（ms）并处理空格
            val cleaned = rttString.replace("ms", "").replace("|", "/").trim()

            // 检查是否为min/avg/max/stddev格式（包含斜杠）
            if (cleaned.contains("/")) {
                val parts = cleaned.split("/")
                // 确保有至少两个部分（min 和 avg）
                if (parts.size >= 2) {
                    parts[1].toDoubleOrNull() // 取平均值（第二部分）
                } else {
                    parts[0].toDoubleOrNull() // 如果只有一个部分，直接取它
                }
            } else {
                // 单个数字（如100.961）
                cleaned.toDoubleOrNull()
            }
        } catch (e: Exception) {

            null
        }
    }

    /**
     * Runs a full traceroute with the default 30 hops and 5 s timeout, so it suspends for the
     * whole probe.
     */
    suspend fun getNetworkSummary(target: String): NetworkSummary {
        val tracerouteResult = performTracerouteParallel(target)
        // 如果traceroute失败，直接返回失败摘要
        if (!tracerouteResult.isSuccess) {
            return NetworkSummary(
                target = target,
                isSuccess = false,
                totalHops = 0,
                successfulHops = 0,
                averageRtt = 0.0,
                isReachable = false,
                errorMessage = tracerouteResult.errorMessage
            )
        }
        // successfulHops counts hops with a known address, while totalHops also counts the
        // placeholder hops left in the trimmed list.
        val successfulHops = tracerouteResult.hops.count(){ it.ipAddress != "*" }
        // 3. 过滤有效的跳点（忽略未成功的跳）
        val validHops = tracerouteResult.hops.filter { it.ipAddress != "*" }
        MLog.d("PureNetworkDetector", " successHops=${validHops} ")
        // 4. 计算平均往返时间（rtt）
        val averageRtt = calculateAverageRtt(validHops)
        MLog.d("PureNetworkDetector", " avgRtt=${averageRtt} ")
        // 5. 检查是否到达目标（任一跳的IP是否匹配目标）
        val isReachable = tracerouteResult.hops.any { it.ipAddress == target }
        MLog.d("PureNetworkDetector", " isReachable=${isReachable} ")
        return NetworkSummary(
            target = target,
            isSuccess = true,
            totalHops = tracerouteResult.totalHops,
            successfulHops = successfulHops,
            averageRtt = averageRtt,
            isReachable = isReachable,
            hops = validHops // 可选：包含详细跳点信息
        )
    }



}
