/*
 * Runs a list of command requests one at a time. req builds one CmdClinetSimpleModel per id and
 * sends the head of the list. Each success or error comes back through an internal callback, which
 * either sends the same head item again or removes it and moves to the next. The models map, the
 * list and the retry-count map are shared state that comple keeps in step. The batch callback is
 * held weakly; it gets each task's response or error, then one final comple once the map is empty.
 */
package com.base.cmd.connect.client;

import android.util.Log;

import com.base.cmd.data.req.CmdClinetSimpleInfo;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功能:派发批量任务
 */

public class  CmdClinetBatchSimpleModel {
    /**
     * An error is retried while its count is below this, so a task that keeps failing is sent up
     * to four times. Counts 0, 1 and 2 each retry, and the error seen at count 3 finishes the
     * task.
     */
    private static final int MAX_RETRY_COUNT = 3; // 最大重试次数
    /**
     * Keyed by task id. Whether this map is empty, not the list, decides between dispatching again
     * and reporting the batch as finished.
     */
    private Map<String,CmdClinetSimpleModel> mCmdClinetSimpleModels = new HashMap<>(); // 批量任务
    /**
     * Held weakly, so if the caller drops its callback the notifications are skipped rather than
     * keeping it alive.
     */
    private WeakReference<CmdClinetBatchSimpleCallBack> mCmdClinetBatchSimpleCallBack;
    /**
     * After req this is the caller's own list, so removals here also shorten it. Its head is the
     * task being dispatched.
     */
    private List<CmdClinetSimpleInfo> infos = new ArrayList<>(); // 任务队列
    private Map<String, Integer> mRetryCountMap = new HashMap<>(); // 每个任务的重试次数
    public CmdClinetBatchSimpleModel() {
    }

    /**
     * 功能:回调
     */
    private CmdClinetSimpleCallBack mCmdClinetSimpleCallBack = new CmdClinetSimpleCallBack() {
        @Override
        public void close(String id) {

        }

        // The caller is told of every failed attempt, including attempts that will be retried.
        @Override
        public void error(String id,String data) {
            MLog.e("CmdClinetBatchSimpleModel","异常==>id="+id);
            MLog.e("CmdClinetBatchSimpleModel","异常==>data="+data);
            if(mCmdClinetBatchSimpleCallBack!=null&&mCmdClinetBatchSimpleCallBack.get()!=null){
                mCmdClinetBatchSimpleCallBack.get().error(id,data);
            }
            // 获取当前任务的重试次数
            int retryCount = mRetryCountMap.getOrDefault(id, 0);
            // 如果重试次数小于最大重试次数，则重新执行任务
            if (retryCount < MAX_RETRY_COUNT) {
                // The count is stored before re-sending. The failed task is still the head of
                // infos, so toQueueReq sends it again.
                retryCount++;
                mRetryCountMap.put(id, retryCount);
                MLog.e("CmdClinetBatchSimpleModel","重试==>id="+id+", 重试次数="+retryCount);
                toQueueReq();
            } else {
                // 完成当前任务
                comple(id);
            }

        }

        // On success the task is reported and removed, and comple starts the next one.
        @Override
        public void success(String id,String data) {
            MLog.e("CmdClinetBatchSimpleModel","完成任务==>id="+id);

            if(mCmdClinetBatchSimpleCallBack!=null&&mCmdClinetBatchSimpleCallBack.get()!=null){
                mCmdClinetBatchSimpleCallBack.get().response(id,data);
            }
            // 完成当前任务
            comple(id);
        }
    };

    /**
     * 功能:销毁
     */
    public void onDestory(String id) {
        // Finds the model whose mId equals id, destroys it and drops its map and retry entries.
        // Its entry in infos is left in place.
        try {
            if (mCmdClinetSimpleModels != null && !mCmdClinetSimpleModels.isEmpty()) {
                Iterator<Map.Entry<String, CmdClinetSimpleModel>> iterator = mCmdClinetSimpleModels.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, CmdClinetSimpleModel> next = iterator.next();
                    CmdClinetSimpleModel value = next.getValue();
                    if (value != null&&value.mId.equals(id)) {
                        value.onDestory();
                        // This removal goes through the map rather than the iterator, so the loop
                        // must break at once and never call next again.
                        mCmdClinetSimpleModels.remove(next.getKey());
                        if(mRetryCountMap!=null){
                            mRetryCountMap.remove(next.getKey());
                        }
                        break;
                    }
                }
            }
        }catch (Exception e){
            MLog.error("CmdClinetBatchSimpleModel",e);
        }

    }
    /**
     * 功能:销毁
     */
    public void onDestory() {
        // Destroys every model and empties the map through the iterator, then clears the retry
        // counts. The list and the callback are kept.
        try{
            // 销毁所有任务
            if (mCmdClinetSimpleModels != null && !mCmdClinetSimpleModels.isEmpty()) {
                Iterator<Map.Entry<String, CmdClinetSimpleModel>> iterator = mCmdClinetSimpleModels.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, CmdClinetSimpleModel> m = iterator.next();
                    CmdClinetSimpleModel value = m.getValue();
                    if (value != null) {
                        value.onDestory();
                    }
                    iterator.remove();
                }
            }
            if (mRetryCountMap != null) {
                mRetryCountMap.clear();
            }

        }catch (Exception e){
            MLog.error("CmdClinetBatchSimpleModel",e);
        }

    }


    /**
     * Drops all state for id, then moves on or finishes. Example: with tasks a and b, completing a
     * removes it from the map and the list, so b becomes the head and is sent. Completing b then
     * leaves the map empty, so the batch callback's comple fires.
     */
    private void comple(String id){
        Log.e("dev批量root","comple->"+id);
        if(mCmdClinetSimpleModels!=null){
            mCmdClinetSimpleModels.remove(id);
        }
        if (mRetryCountMap != null) {
            mRetryCountMap.remove(id);
        }
        // Scans from the end and removes only the first match, so if ids repeat just one entry
        // goes.
        for (int i = infos.size() -1; i >= 0 ; i--) {
            CmdClinetSimpleInfo simpleInfo = infos.get(i);
            if(simpleInfo.id.equals(id)){
                infos.remove(i);
                break;
            }
        }
        if(mCmdClinetSimpleModels!=null&&!mCmdClinetSimpleModels.isEmpty()){
            toQueueReq();
        }else {
            MLog.error("CmdClinetBatchSimpleModel","批量任务队列已处理完毕");
            if(mCmdClinetBatchSimpleCallBack!=null&&mCmdClinetBatchSimpleCallBack.get()!=null){
                mCmdClinetBatchSimpleCallBack.get().comple();
            }
        }
    }
    /**
     * 功能:请求 派发批量任务
     */
    public void req(List<CmdClinetSimpleInfo> infos,CmdClinetBatchSimpleCallBack call){
        // Each call replaces the callback and the list. Models are added to the existing map, and
        // a repeated id keeps only the last model created for it.
        mCmdClinetBatchSimpleCallBack = new WeakReference<>(call);
        this.infos = infos;
        if (!Util.isCollectionEmpty(infos)) {
            // 初始化任务映射
            for (CmdClinetSimpleInfo info : infos) {
                mCmdClinetSimpleModels.put(info.id, new CmdClinetSimpleModel());
            }
            // 开始执行队列中的任务
            toQueueReq();
        }
    }
    /**
     * 功能:执行队列中的任务
     */
    public void toQueueReq(){
        // Only the head of the list is sent. If no model is mapped for its id, nothing is sent on
        // this call.
        if (!Util.isCollectionEmpty(infos)) {
            CmdClinetSimpleInfo info = infos.get(0);
            CmdClinetSimpleModel model = mCmdClinetSimpleModels.get(info.id);
            if (model != null) {
                MLog.e("CmdClinetBatchSimpleModel","派发批量任务，任务="+info.id+"，剩余数="+infos.size());
                model.req(info.id,info.msgUrl,info.msgLocalUrl,info.isProxy,info.data,mCmdClinetSimpleCallBack);
            }
        }

    }

}
