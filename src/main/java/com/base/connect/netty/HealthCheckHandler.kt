/*
 * Reacts to Netty IdleStateEvents: on writer idle it writes and flushes the bytes of
 * heartOptions.data as a heartbeat, while reader-idle and all-idle states are only logged.
 */
package com.base.connect.netty

import com.base.connect.client.options.HeartOptions
import com.base.connect.util.CLog
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter
import io.netty.handler.timeout.IdleState
import io.netty.handler.timeout.IdleStateEvent

/**
 * 空闲状态处理器，写空闲时发送心跳
 * @param heartOptions 心跳选项
 */
class HealthCheckHandler (private val heartOptions: HeartOptions): ChannelInboundHandlerAdapter(){
    override fun userEventTriggered(ctx: ChannelHandlerContext, evt: Any) {
        if (evt is IdleStateEvent) {
            when (evt.state()) {
                IdleState.READER_IDLE -> {
                    CLog.w("Reader idle - no data received for 30 seconds")
                }
                IdleState.WRITER_IDLE -> {
                    CLog.d("Writer idle - sending heartbeat")
                    // ctx.writeAndFlush starts from this handler's position, so only outbound
                    // handlers placed before it in the pipeline see the heartbeat.
                    ctx.writeAndFlush(heartOptions.data.toByteArray())
                }
                IdleState.ALL_IDLE -> {
                    CLog.w("All idle - connection may be lost")
                }
            }
        }
        // Every event, idle or not, is passed on so that later handlers still receive it.
        super.userEventTriggered(ctx, evt)
    }
}
