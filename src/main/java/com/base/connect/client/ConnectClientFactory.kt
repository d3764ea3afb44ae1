/*
 * Maps a protocol name to a new ConnectClient implementation, so callers choose a transport by
 * string and then work only through the ConnectClient interface.
 */
package com.base.connect.client

import com.base.connect.client.inf.ConnectClient
import com.base.connect.netty.KcpCClient
import com.base.connect.netty.NettyClient
import com.base.connect.netty.NettyFileClient
import com.base.connect.netty.NettyMediaClient
import com.base.connect.netty.NettyUdpClient

object ConnectClientFactory {
    fun createConnectClient(type: String): ConnectClient {
        // Matching is exact and case-sensitive, so "TCP" throws. Each call builds a new client
        // rather than returning a shared one.
        return when (type) {
            "kcp" -> KcpCClient()
            "tcp" -> NettyClient()
            "udp" -> NettyUdpClient()
            "file" -> NettyFileClient()
            "tcpmedia" -> NettyMediaClient()
            // 可以根据需要添加更多协议
            else -> throw IllegalArgumentException("Unsupported client type: $type")
        }
    }
}
