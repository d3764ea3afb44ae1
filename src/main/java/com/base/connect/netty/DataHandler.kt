/*
 * Netty inbound handler that first passes each message down the pipeline, then decodes byte-array
 * messages as UTF-8 text for the data callback, logging any decoding or callback failure.
 */
package com.base.connect.netty

import com.base.connect.client.inf.ConnectDataCallBack
import com.evtedex.utils.log.MLog

import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInboundHandlerAdapter

import kotlin.text.Charsets

class DataHandler(private val dataCallback: ConnectDataCallBack?) :
    ChannelInboundHandlerAdapter() {
    override fun channelRead(ctx: ChannelHandlerContext, msg: Any) {
        super.channelRead(ctx, msg)
        if (msg is ByteArray) {
            try {
                val data = String(msg, Charsets.UTF_8)
                dataCallback?.onDataReceived(data)
            }
            catch (e: Exception) {
                MLog.error("DataHandler",e)
            }
        }
    }
}
