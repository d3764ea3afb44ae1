/*
 * Runs a list of command requests one at a time without retries, and limits each task with a
 * timeout. Each dispatch in toQueueReq records currentId and posts a delayed runnable on a
 * Handler. A success or error callback, or the runnable firing after maxTime seconds, removes that
 * task and sends the next. comple cancels the pending runnable before it moves on. The models map,
 * the list, currentId and the handler are shared, and the batch callback gets comple once the map
 * is empty.
 */
package com.base.cmd.connect.client;

import android.os.Handler;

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

public class CmdClinetBatchSimpleModelTimeOut {
    private Map<String, CmdClinetSimpleModel> mCmdClinetSimpleModels = new HashMap<>(); // 批量任务
    private WeakReference<CmdClinetBatchSimpleCallBack> mCmdClinetBatchSimpleCallBack;
    private List<CmdClinetSimpleInfo> infos = new ArrayList<>(); // 任务队列
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that built this
     * object. onDestory sets it to null, and toQueueReq creates a new one.
     */
    private Handler handler ;
    private Runnable runnable;
    /**
     * Id of the task most recently sent. The timeout runnable and onDestory(id) use it to tell
     * which task is in flight.
     */
    private String currentId = "";
    /**
     * In seconds. toQueueReq posts the timeout after maxTime*1000 = 30000 ms.
     */
    private long maxTime = 30 ;// 单个任务超时时间(秒)
    public CmdClinetBatchSimpleModelTimeOut() {
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
               // Timeout path: destroys and removes the in-flight model, drops its list entry,
               // then sends the next task or reports completion. No error callback is sent for the
               // timed-out task.
               if(mCmdClinetSimpleModels!=null){
                   CmdClinetSimpleModel timedOut = mCmdClinetSimpleModels.remove(currentId);
                   if(timedOut!=null){
                       timedOut.onDestory();
                   }
               }
                for (int i = infos.size() -1; i >= 0 ; i--) {
                    CmdClinetSimpleInfo simpleInfo = infos.get(i);
                    if(simpleInfo.id.equals(currentId)){
                        infos.remove(i);
                        break;
                    }
                }
                if(mCmdClinetSimpleModels!=null&&!mCmdClinetSimpleModels.isEmpty()){
                    toQueueReq();
                }else {
                    if(mCmdClinetBatchSimpleCallBack!=null&&mCmdClinetBatchSimpleCallBack.get()!=null){
                        mCmdClinetBatchSimpleCallBack.get().comple();
                    }
                }

            }
        };
    }

    /**
     * 功能:回调
     */
    private CmdClinetSimpleCallBack mCmdClinetSimpleCallBack = new CmdClinetSimpleCallBack() {
        @Override
        public void close(String id) {

        }

        // Each error is reported once and ends the task.
        @Override
        public void error(String id,String data) {

            if(mCmdClinetBatchSimpleCallBack!=null&&mCmdClinetBatchSimpleCallBack.get()!=null){
                mCmdClinetBatchSimpleCallBack.get().error(id,data);
            }
            // 完成当前任务
            comple(id);

        }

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
       // If the destroyed task is the one in flight, it goes through comple, which cancels the
       // timer and starts the next task. Otherwise only its map entry is removed and its list
       // entry stays.
       try {

           if (mCmdClinetSimpleModels != null && !mCmdClinetSimpleModels.isEmpty()) {
               Iterator<Map.Entry<String, CmdClinetSimpleModel>> iterator = mCmdClinetSimpleModels.entrySet().iterator();
               while (iterator.hasNext()) {
                   Map.Entry<String, CmdClinetSimpleModel> next = iterator.next();
                   CmdClinetSimpleModel value = next.getValue();
                   if (value != null && value.mId.equals(id)) {
                       value.onDestory();
                       if (id.equals(currentId)) {
                           comple(next.getKey());
                       } else {
                           mCmdClinetSimpleModels.remove(next.getKey());
                       }
                       break;
                   }
               }
           }

       }catch (Exception e){
            MLog.error("CmdClinetBatchSimpleModelTimeOut",e);
       }

    }
    /**
     * 功能:销毁
     */
    public void onDestory() {
        // Destroys every model, cancels all pending posts and drops the handler. A later
        // toQueueReq creates a new handler.
        try {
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

            if (handler != null) {
              handler.removeCallbacksAndMessages(null);
              handler = null;
            }
        }catch (Exception e){
            MLog.error("CmdClinetBatchSimpleModelTimeOut",e);
        }
    }

    private void comple(String id){
        // Ids no longer in the map are ignored. A result that arrives after the timeout, or a
        // second result for the same id, does not move the queue forward twice.
        if(mCmdClinetSimpleModels==null||!mCmdClinetSimpleModels.containsKey(id)){
            return;
        }
        // 当前任务已结束，取消其超时计时
        if(handler!=null){
            // One runnable is shared by all tasks, so this cancels whichever timeout is pending.
            handler.removeCallbacks(runnable);
        }
        if(mCmdClinetSimpleModels!=null){
            mCmdClinetSimpleModels.remove(id);
        }
        // Scans from the end and removes only the first match it finds.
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
            if(mCmdClinetBatchSimpleCallBack!=null&&mCmdClinetBatchSimpleCallBack.get()!=null){
                mCmdClinetBatchSimpleCallBack.get().comple();
            }
        }
    }
    /**
     * 功能:请求 派发批量任务
     */
    public void req(List<CmdClinetSimpleInfo> infos,CmdClinetBatchSimpleCallBack call){
        // Replaces the callback and the list. Models are added to the existing map, and a repeated
        // id keeps only the last model created for it.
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
        MLog.e("CmdClinetBatchSimpleModel","执行下一个");
        // Only the head of the list is sent, followed by one 30-second timer for it. If no model
        // is mapped for its id, nothing is sent and no timer is posted.
        if (!Util.isCollectionEmpty(infos)) {
            CmdClinetSimpleInfo info = infos.get(0);
            CmdClinetSimpleModel model = mCmdClinetSimpleModels.get(info.id);
            if (model != null) {
                model.req(info.id,info.msgUrl,info.msgLocalUrl,info.isProxy,info.data,mCmdClinetSimpleCallBack);
                // Set after model.req and before the timer is posted, so the runnable acts on this
                // task.
                currentId = info.id;
                if(handler == null){
                    handler = new Handler();
                }
               handler.postDelayed(runnable,maxTime*1000);
            }
        }
    }

}
