/*
 * Downloads an export file over a file connection and writes the received bytes to a local file,
 * resuming from the length already on disk. start stores the bean, options and callback, creates
 * the file client, registers the data callback and connects. Once connected, the local file length
 * becomes exportSize and the bean is sent as a LOAD_FILE request. Each data chunk is written at
 * the file pointer and exportSize follows it. Progress goes out as a separate command request on
 * completion and at most once every three seconds otherwise. close disconnects and releases the
 * open file.
 */
package com.base.cmd.connect.client

import com.base.cmd.data.CmdWrapModel
import com.base.cmd.data.export.FileExportBean
import com.base.connect.client.ConnectClientFactory
import com.base.connect.client.inf.ConnectLifeCallBack
import com.base.connect.client.options.ConnectOptions
import com.base.connect.netty.NettyFileClient
import com.blankj.utilcode.util.FileUtils
import com.evtedex.utils.JsonUtil
import com.evtedex.utils.log.MLog
import java.io.File
import java.io.RandomAccessFile

/**
 * 专门为导出数据时，下载数据流的客户端
 */
class FileDownClient {

    private var client: NettyFileClient? = null

    private var mInfo: FileExportBean? = null
    private var mConnectOptions: ConnectOptions? = null
    private var mCallBack: CallBack? = null

    /**
     * Time of the last progress report. Because it starts at 0, the first chunk that does not
     * complete the download always triggers a report.
     */
    private var mTime: Long = 0L

    /**
     * Opened on the first non-empty chunk and reused for later chunks. close sets it back to null,
     * so a chunk arriving after close opens the file again.
     */
    private var randomAccessFile: RandomAccessFile? = null

    private val callBack = object : NettyFileClient.ConnectFileDataCallBack {
        override fun onDataReceived(data: ByteArray) {
            val length = data.size
            // Empty chunks are ignored, so they cause no write and no report.
            if (length == 0){
                return
            }
            val path = mInfo?.savePath
            if (path.isNullOrEmpty()) {
                mCallBack?.error(mInfo,"文件异常")
                MLog.dFileD("保存路径为空")
                return
            }
            try {
                if (randomAccessFile == null) {
                    val file = File(path)
                    if(!FileUtils.isFileExists(file)){
                        FileUtils.createOrExistsFile(file)
                    }
                    randomAccessFile = RandomAccessFile(file, "rw")
                    // Writing resumes after the bytes already on disk. For example, with
                    // exportSize 4096, the first chunk is written starting at offset 4096.
                    randomAccessFile?.seek(mInfo?.exportSize?:0)
                    MLog.dFileD("打开文件准备写入，起始位置: ${mInfo?.exportSize}")
                }
                randomAccessFile?.write(data)
                // After the write, the file pointer is the end of the written data, and exportSize
                // takes that value.
                mInfo?.exportSize =  randomAccessFile?.filePointer?:0
                val exportSize = mInfo?.exportSize?:0
                val totalSize = mInfo?.size?:0
                MLog.dFileD("exportSize->$exportSize\n" +
                        "totalSize->$totalSize")
                // If size is null, totalSize is 0, and the first chunk written already counts as
                // complete.
                if (
                    exportSize >= totalSize
                ){
                    sendProcess()
                    mCallBack?.complete(mInfo)
                    return
                }
                val currentTime = System.currentTimeMillis()
                // Example: with mTime at 10000, a chunk at 12500 sends no report, while a chunk at
                // 13000 reports and sets mTime to 13000.
                if ( currentTime - mTime >= 3000){
                    mTime = currentTime
                    sendProcess()
                }
            }catch (e:Exception){
                MLog.dFileD("写入文件失败 $e")
                mCallBack?.error(mInfo,"文件异常")
            }
        }
    }

    private val connectLifeCallBack = object : ConnectLifeCallBack{
        override fun connected() {
            if(!mInfo?.savePath.isNullOrEmpty()){
                val s = mInfo?.savePath.orEmpty()
                if(!FileUtils.isFileExists(s)){
                    FileUtils.createOrExistsFile(s)
                }
            }else{
                mCallBack?.error(mInfo,"文件异常")
                return
            }
            // The current local length is what the peer receives as the resume point, so it must
            // be set before the bean is serialized.
            mInfo?.exportSize = File(mInfo?.savePath?:"").length()
            val data = JsonUtil.toJson(mInfo)
            MLog.dFileD("发送出去的数据 $data")
            client?.send("LOAD_FILE:$data")
        }

        override fun error(code: Int, msg: String?) {
            mCallBack?.error(mInfo,msg)
        }

    }

    fun sendUserCancel() {
        // The progress report carries status 1000 before the caller receives the error callback.
        mInfo?.status = 1000
        sendProcess()
        mCallBack?.error(mInfo, "用户主动关闭")
    }

    private fun sendProcess(){
        val currentTime = System.currentTimeMillis()
        val model = CmdClinetSimpleModel()
        val s = CmdWrapModel.createCmdWrapReqInfoForStr(
            100107,
            JsonUtil.toJson(mInfo),
            currentTime.toInt(),
            ""
        )
        // Progress goes to the same ip and port as the file connection, and its outcome is only
        // logged.
        model.req("${mConnectOptions?.ip}:${mConnectOptions?.port}","",false,s,object : CmdClinetSimpleCallBack{
            override fun close(mId: String?) {
                MLog.dFileD("发送进度关闭了 $s")
            }

            override fun error(id: String?, data: String?) {
                MLog.dFileD("发送进度失败 $data")
            }

            override fun success(id: String?, data: String?) {
                MLog.dFileD("发送出去的数据 $data")
            }

        })
    }

    fun close(){
        client?.disconnect()
        // Failures while closing the file are ignored.
        runCatching { randomAccessFile?.close() }
        randomAccessFile = null
    }

    fun start(
        bean: FileExportBean,
        connectOptions: ConnectOptions,
        lifeCallBack: CallBack
    ) {
        this.mInfo = bean
        this.mConnectOptions = connectOptions
        this.mCallBack = lifeCallBack
        client = ConnectClientFactory.createConnectClient("file") as NettyFileClient?
        client?.setCallBack(callBack)
        client?.connect(connectOptions,connectLifeCallBack)
    }

    interface  CallBack{
        fun error(mInfo: FileExportBean?,msg: String?)
        fun complete(mInfo: FileExportBean?)
    }

}
