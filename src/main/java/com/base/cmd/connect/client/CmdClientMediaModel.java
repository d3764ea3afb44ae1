/*
 * Wraps one ConnectClient of type "tcpmedia" with auto reconnect and heartbeat disabled, and
 * passes connection events and incoming JSON commands to registered listener objects. Incoming
 * data is parsed on the thread pool into CmdWrapRespInfo. Heartbeat replies of type 100022 are
 * dropped, and every other message goes with its cmdType to each listener's matching CmdAnnotation
 * method through CmdAnnotationHelp. init must run before registerCallBack, or registrations are
 * ignored. After onDestroy the map is null, so dispatch finds no listeners.
 */
package com.base.cmd.connect.client;

import com.base.cmd.CmdAnnotationHelp;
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
import java.util.Map;
import java.util.Set;

public class CmdClientMediaModel {
    private HashMap<String,Object> mCallBacks;

    private String mId;
    private Set<Integer> mCmdReqIds;

    private ConnectClient mConnectClient;

    /**
     * Listeners receive connection success and failure as codes 999995 and 999993. A failure
     * passes the client's error text as data; a success passes an empty string.
     */
    private final ConnectLifeCallBack mConnectLifeCallBack = new ConnectLifeCallBack() {
        @Override
        public void connected() {
            MLog.d("fuck", "发送给阿明1");
            dispath(999995, new CmdStateRespInfo(true, 0, 0, mId), "");
        }

        @Override
        public void error(int code, String data) {
            dispath(999993, new CmdStateRespInfo(true, 0, 0, mId), data);
        }
    };

    private final ConnectDataCallBack mConnectDataCallBack = new ConnectDataCallBack() {
        @Override
        public void onDataReceived(String data) {
            responseData(data);
        }
    };

    /**
     * Ignores its argument and always returns "tcpmedia", so both connect overloads create the
     * same client type.
     */
    public static String resolveMediaClientType(String protolType) {
        return "tcpmedia";
    }

    public void connect(String ip, int port) {
        connect(ip, port, "tcpmedia");
    }

    /**
     * Builds options with a 5000 timeout and with auto reconnect and heartbeat both switched off.
     * The protolType argument has no effect on the chosen type.
     */
    public void connect(String ip, int port, String protolType) {
        ConnectOptions connectOptions = ConnectOptions.Companion.builder()
            .ip(ip)
            .port(port)
            .timeout(5000)
            .reconnectOptions(ReconnectOptions.Companion.builder().enableAutoReconnect(false).build())
            .heartOptions(HeartOptions.Companion.builder().enable(false).build())
            .build();
        String type = resolveMediaClientType(protolType);
        mConnectClient = ConnectClientFactory.INSTANCE.createConnectClient(type);
        mConnectClient.connect(connectOptions, mConnectLifeCallBack, mConnectDataCallBack);
    }

    /**
     * Copies the listener map under the lock and calls the listeners outside it. A listener may
     * therefore register or unregister during dispatch without a ConcurrentModificationException,
     * and the lock is not held during reflective calls. An exception thrown inside a listener
     * arrives wrapped in InvocationTargetException and is only printed, so the remaining listeners
     * still run.
     */
    private void dispath(final int cmdType, final CmdStateRespInfo cmdStateRespInfo, final String data) {
        final HashMap<String, Object> callBacks;
        synchronized (this) {
            callBacks = mCallBacks != null ? new HashMap<>(mCallBacks) : null;
        }
        if (callBacks != null) {
            for (Map.Entry<String, Object> entity : callBacks.entrySet()) {
                Object value = entity.getValue();
                if (value == null) {
                    continue;
                }
                try {
                    CmdAnnotationHelp.cmdAnnotationProc(value, cmdType, cmdStateRespInfo, data);
                } catch (InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void error(final String data) {
    }

    /**
     * Each message is handed to ThreadPoolManager, so parsing and listener calls run on a pool
     * task and not on the thread that delivered the data.
     */
    private void responseData(final String data) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                long st = System.currentTimeMillis();
                MLog.dCmd("开始执行命令=" + data + "   执行命令线程=" + Thread.currentThread().getName() + "   线程id=" + Thread.currentThread().getId());

                //Json命令
                CmdWrapRespInfo cmdWrapRespInfo = JsonUtil.parsData(data, CmdWrapRespInfo.class);

                // Data that JsonUtil cannot parse into CmdWrapRespInfo goes to error, whose body
                // is empty, and is never dispatched.
                if (cmdWrapRespInfo == null) {
                    error(data);
                    return;
                }
                // 心跳回包不分发
                if (cmdWrapRespInfo.cmdType == 100022) {
                    return;
                }
                // Listeners get the server's isSuccess, reqid and version together with this
                // model's id, so they can tell which connection a reply came from; the payload
                // travels separately as data.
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

    public String getId() {
        return mId;
    }

    public synchronized void init() {
        mCallBacks = new HashMap<>();
        mCmdReqIds = new HashSet<>();
    }

    /**
     * Teardown runs in order: client, then listeners (under the same lock dispath copies with),
     * then request ids. A dispatch that already took its copy still finishes with that snapshot.
     */
    public void onDestroy() {

        if (mConnectClient != null) {
            mConnectClient.disconnect();
            mConnectClient = null;
        }

        synchronized (this) {
            if (mCallBacks != null) {
                mCallBacks.clear();
                mCallBacks = null;
            }
        }

        if (null != mCmdReqIds) {
            mCmdReqIds.clear();
            mCmdReqIds = null;
        }
    }

    /**
     * Listeners are keyed by class name, so a second instance of the same class replaces the
     * first, and unregister removes whichever instance of that class is stored. A null callBack
     * throws NullPointerException from getClass.
     */
    public synchronized void registerCallBack(Object callBack) {
        if (mCallBacks != null) {
            mCallBacks.put(callBack.getClass().getName() ,callBack);
        }
    }

    public void send(String data) {
        if (mConnectClient != null) {
            mConnectClient.send(data);
        }
    }

    public void send(byte[] data) {
        if (mConnectClient != null) {
            mConnectClient.send(data);
        }
    }

    /**
     * The reqId is put in the set, where repeats collapse, even when no client exists and nothing
     * is sent.
     */
    public void send(String data, int reqId) {
        if (mCmdReqIds != null) {
            mCmdReqIds.add(reqId);
        }
        if (mConnectClient != null) {
            mConnectClient.send(data);
        }
    }

    public void setId(String id) {
        mId = id;
    }

    public synchronized void unregisterCallBack(Object callBack) {
        if (mCallBacks != null) {
            mCallBacks.remove(callBack.getClass().getName());
        }
    }

}
