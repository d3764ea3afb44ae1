/*
 * Owns one command connection: it builds a ConnectClient for the given protocol with default
 * reconnect options and a heartbeat that sends a 100022 command for the user id at interval 60.
 * Connection events and received JSON become callbacks on registered listeners. Incoming text is
 * parsed on the thread pool, and 100022 replies are never passed on, except that in
 * server-heartbeat mode the first one raises the success event. Each listener is stored once per
 * class name and is notified through CmdMessageObserver if it implements it, and also through its
 * CmdAnnotation methods. CmdClientManager calls init, setId, registerCallBack and connect in that
 * order.
 */
package com.base.cmd.connect.client;

import android.util.Log;

import com.base.cmd.CmdAnnotationHelp;
import com.base.cmd.data.CmdWrapModel;
import com.base.cmd.data.resp.CmdWrapRespInfo;
import com.base.connect.client.ConnectClientFactory;
import com.base.connect.client.inf.ConnectClient;
import com.base.connect.client.inf.ConnectDataCallBack;
import com.base.connect.client.inf.ConnectLifeCallBack;
import com.base.connect.client.options.ConnectOptions;
import com.base.connect.client.options.HeartOptions;
import com.base.connect.client.options.ReconnectOptions;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ThreadPoolManager;
import com.evtedex.utils.log.MLog;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class CmdClientModel {
    private HashMap<String, Object> mCallBacks;

    private ConnectClient mConnectClient;

    private String mId;
    private Set<Integer> mCmdReqIds;

    private long uid = 0;//用户id该c参数
    /**
     * isHeart is only read, never reassigned, so isServerHeart alone decides whether success is
     * announced on connect or on the first heartbeat reply.
     */
    private boolean isHeart = true;//是否发送心跳包
    private boolean isServerHeart;
    /**
     * Written from connection callbacks and from pool tasks, and read through isSuccess(), hence
     * volatile.
     */
    private volatile boolean isSuccess = false;//记录是否已连接成功

    private final ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {
        @Override
        public void connected() {
            // In server-heartbeat mode the success event waits for the server to answer the 100022
            // command sent below. Otherwise isSuccess is set and 999999 is dispatched at once.
            if (isServerHeart && isHeart) {//为了解决服务器也有连接成功命令而重复调
            } else {
                isSuccess = true;
                dispath(999999, new CmdStateRespInfo(true, 0, 0, mId), "");
            }
            //仅在在这里调一次，来触发服务器返回您连接成功也行
            send(CmdWrapModel.createCmdWrapReqInfoForStr(100022, uid));
        }

        @Override
        public void error(int code, String data) {
            Log.e("wyc","连接失败");
            // Clearing isSuccess after dispatching 999997 with the error text lets the next 100022
            // reply count as a first success again.
            dispath(999997, new CmdStateRespInfo(true, 0, 0, mId), data);
            isSuccess = false;
        }
    };

    private final ConnectDataCallBack mConnectDataCallBack = new ConnectDataCallBack() {
        @Override
        public void onDataReceived(String data) {
            responseData(data);
        }
    };

    public void send(String cmdContext) {
        if (mConnectClient != null) {
            mConnectClient.send(cmdContext);
        }
    }

    /**
     * The reqId is put in the set, where repeats collapse, even when no client exists and nothing
     * is sent.
     */
    public void send(String cmdContext, int reqId) {
        if (mCmdReqIds != null) {
            mCmdReqIds.add(reqId);
        }
        if (mConnectClient != null) {
            mConnectClient.send(cmdContext);
        }
    }

    /**
     * Copies the listener values under the lock, then calls them unlocked, so a listener may
     * unregister or trigger onDestroy from inside its callback.
     */
    private void dispath(final int cmdType, final CmdStateRespInfo cmdStateRespInfo, final String data) {
        Object[] callbacks;
        synchronized (this) {//使用synchronized锁来同步dispath和unregisterCallBack方法和onDestory方法
            if (mCallBacks == null || mCallBacks.isEmpty()) {
                return;
            }
            callbacks = mCallBacks.values().toArray();
        }
        for (Object callback : callbacks) {
            if (callback == null) {
                continue;
            }
            // A listener that implements CmdMessageObserver and also has a matching annotated
            // method receives each event twice, once by each route.
            if (callback instanceof CmdMessageObserver) {
                ((CmdMessageObserver) callback).onCmdMessage(cmdType, cmdStateRespInfo, data);
            }
            try {
                CmdAnnotationHelp.cmdAnnotationProc(callback, cmdType, cmdStateRespInfo, data);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void error(final String data) {
    }

    private void responseData(final String data) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                MLog.dCmd("开始执行命令=" + data + "   执行命令线程=" + Thread.currentThread().getName() + "   线程id=" + Thread.currentThread().getId());

                //Json命令
                CmdWrapRespInfo cmdWrapRespInfo = JsonUtil.parsData(data, CmdWrapRespInfo.class);

                if (cmdWrapRespInfo == null) {
                    error(data);
                    return;
                }
                // The check-and-set runs under the model's lock so that two pool tasks holding
                // heartbeat replies cannot both see !isSuccess. Example: with server heart on and
                // isSuccess false, the first reply sets it true and dispatches 999999, and later
                // replies find it true and are dropped.
                if (cmdWrapRespInfo.cmdType == 100022) {
                    // 服务器心跳回包作为连接成功，只通知一次
                    boolean first = false;
                    synchronized (CmdClientModel.this) {
                        if (isServerHeart && isHeart && !isSuccess) {
                            isSuccess = true;
                            first = true;
                        }
                    }
                    if (first) {
                        dispath(999999, new CmdStateRespInfo(true, 0, 0, mId), "");
                    }
                    return;
                } else {
                    MLog.d("wyc", "服务器返回命令类型=" + cmdWrapRespInfo.cmdType + "，reqid=" + cmdWrapRespInfo.reqid);
                }
                CmdStateRespInfo cmdStateRespInfo = new CmdStateRespInfo(
                        cmdWrapRespInfo.isSuccess,
                        cmdWrapRespInfo.reqid,
                        cmdWrapRespInfo.version,
                        mId
                );
                dispath(cmdWrapRespInfo.cmdType, cmdStateRespInfo, cmdWrapRespInfo.data);

                MLog.dCmd("命令处理花费时间=" + DateUtil.testDate(st));
            }
        });
    }

    /**
     * uid is stored first because the immediate send in connected() reads the field, while the
     * heartbeat payload is built here from the parameter. protolType goes to ConnectClientFactory
     * unchanged.
     */
    public void connect(String ip, int port, String protolType, long uid) {
        this.uid = uid;
        MLog.dCmd(ip + ":" + port + "开始连接，协议：" + protolType);

        ConnectOptions connectOptions = ConnectOptions.Companion.builder()
                .ip(ip)
                .port(port)
                .timeout(5000)
                //自动连接
                .reconnectOptions(ReconnectOptions.Companion.builder()
                        .build())
                //心跳包
                .heartOptions(HeartOptions.Companion.builder()
                        .enable(true)
                        .interval(60L)
                        //心跳数据包内容
                        .data(CmdWrapModel.createCmdWrapReqInfoForStr(
                                100022,
                                uid
                        ))
                        .build())
                .build();
        mConnectClient = ConnectClientFactory.INSTANCE.createConnectClient(protolType);
        mConnectClient.connect(connectOptions, mConnectLifeCallBack, mConnectDataCallBack);
        mConnectClient.setTag("msgType");
    }

    public String getId() {
        return mId;
    }

    /**
     * CmdClientManager uses this after an unregister to decide whether to destroy the model.
     */
    public synchronized boolean hasCallBack() {
        if (mCallBacks == null) {
            return false;
        }
        return !mCallBacks.isEmpty();
    }

    public void init() {
        mCallBacks = new HashMap<>();
        mCmdReqIds = new HashSet<>();
    }

    /**
     * isConnected reports the transport state, while isSuccess reports whether the success event
     * was dispatched; in server-heart mode that waits for the first heartbeat reply.
     */
    public boolean isConnected() {
        return mConnectClient != null && mConnectClient.isConnected();
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Synchronized so it cannot interleave with dispath's copy or the heartbeat check. Afterwards
     * registerCallBack is ignored until init runs again.
     */
    public synchronized void onDestroy() {
        if (mConnectClient != null) {
            mConnectClient.disconnect();
            mConnectClient = null;
        }

        if (mCallBacks != null) {
            mCallBacks.clear();
            mCallBacks = null;
        }

        if (null != mCmdReqIds) {
            mCmdReqIds.clear();
            mCmdReqIds = null;
        }
    }

    /**
     * A null callBack is ignored. Another instance of the same class replaces the stored one.
     */
    public synchronized void registerCallBack(Object callBack) {
        if (mCallBacks != null && callBack != null) {
            mCallBacks.put(callBack.getClass().getName(), callBack);
        }
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Must be set before the connection succeeds to affect how connected() announces success.
     */
    public void setServerHeart(boolean serverHeart) {
        isServerHeart = serverHeart;
    }

    public synchronized void unregisterCallBack(Object callBack) {
        if (mCallBacks != null && callBack != null) {
            mCallBacks.remove(callBack.getClass().getName());
        }
    }
}
