/*
 * Runs a socket server on port 3031 and keeps a concurrent map of connected clients, keyed by each
 * client's unique tag. The server action listener clears and fills this map as the server starts,
 * clients come and go, and the server stops. The listener also starts a watchdog thread that is
 * given the same map. Each client's ClientIOCallback stamps its last activity time and passes
 * decoded text to the weakly held callback. send looks a client up in the map and writes a framed
 * string to it.
 */
package com.evtedex.socket.server;

import com.evtedex.socket.data.ClientInfoBean;
import com.evtedex.socket.data.SocketDataInfo;
import com.evtedex.utils.log.MLog;
import com.xuhao.didi.core.iocore.interfaces.ISendable;
import com.xuhao.didi.core.pojo.OriginalData;
import com.xuhao.didi.core.utils.SLog;
import com.xuhao.didi.socket.client.sdk.OkSocket;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.dispatcher.IRegister;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientIOCallback;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClientPool;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerActionListener;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerManager;
import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IServerShutdown;
import com.xuhao.didi.socket.server.impl.OkServerOptions;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * server模块
 */

public class SocketServerModel {

    private IRegister<IServerActionListener, IServerManager> mServer;
    private IServerManager mServerManager;
    private WatchdogThread mWatchdogThread = null;

    private WeakReference<SocketServerCallBack> mCallBack;


    //全部用户的数据列表
    private ConcurrentHashMap<String, ClientInfoBean> mClientInfoBeanList = new ConcurrentHashMap<>();



    public SocketServerModel() {
    }

    /**
     * Turns on library debug logging, takes the server for port 3031, registers the action
     * listener and starts listening. The watchdog is created later, in onServerListening.
     */
    public void init() {
        SLog.setIsDebug(true);
        OkServerOptions.setIsDebug(true);
        mServer = OkSocket.server(3031);
        mServerManager = mServer.registerReceiver(mServerActionListener);
        mServerManager.listen();
    }


    /**
     * Shuts down the watchdog and the server, then detaches the listener.
     */
    public void onDestory() {
        // Each step checks for null or a stopped state, so calling this before init, or twice,
        // does not fail here.
        if (mWatchdogThread != null && !mWatchdogThread.isShutdown()) {
            mWatchdogThread.shutdown();
        }
        if (mServerManager != null) {
            mServerManager.shutdown();
        }
        if (mServer != null) {
            mServer.unRegisterReceiver(mServerActionListener);
        }
        // Clearing the manager makes a repeat call skip the server shutdown. mServer is kept, so
        // the unregister step runs again.
        mServerManager = null;
    }

    /**
     * 服务器状态及客户端上下线的监听
     */
    private IServerActionListener mServerActionListener = new IServerActionListener() {
        @Override
        public void onServerListening(int serverPort) {
            // Each listen starts with an empty client map. Any running watchdog is shut down
            // before a new one is built over the same map.
            mClientInfoBeanList.clear();
            if (mWatchdogThread != null && !mWatchdogThread.isShutdown()) {
                mWatchdogThread.shutdown();
            }
            MLog.d("服务器启动完成.正在监听端口:" + serverPort);
            mWatchdogThread = new WatchdogThread(mClientInfoBeanList);
            mWatchdogThread.start();
        }

        @Override
        public void onClientConnected(IClient client, int serverPort, IClientPool clientPool) {
            // Each connection gets its own bean. Because the key is the unique tag, a second
            // client with the same tag replaces the earlier entry.
            final ClientInfoBean clientInfoBean = new ClientInfoBean(client);
            clientInfoBean.setCreateTime(System.currentTimeMillis());
            client.addIOCallback(new ClientIOCallback(clientInfoBean));
            synchronized (mClientInfoBeanList) {
                mClientInfoBeanList.put(client.getUniqueTag(), clientInfoBean);
            }
            MLog.d( client.getUniqueTag() + " 上线,客户端数量:");
        }

        @Override
        public void onClientDisconnected(IClient client, int serverPort, IClientPool clientPool) {
            client.removeAllIOCallback();
            synchronized (mClientInfoBeanList) {
                mClientInfoBeanList.remove(client.getUniqueTag());
            }
            MLog.d(client.getUniqueTag() + " 下线,客户端数量:");
        }

        @Override
        public void onServerWillBeShutdown(int serverPort, IServerShutdown shutdown, IClientPool clientPool, Throwable throwable) {
            //通知所有客户端服务器即将关闭
            clientPool.sendToAll(new SocketDataInfo("服务器即将关闭"));
            if (throwable == null) {
                MLog.d("服务器即将关闭,没有异常");
            } else {
                MLog.d("服务器即将关闭,异常信息:" + throwable.getMessage());
                throwable.printStackTrace();
            }
            mWatchdogThread.shutdown();
            shutdown.shutdown();
        }

        @Override
        public void onServerAlreadyShutdown(int serverPort) {
            mClientInfoBeanList.clear();
            OkSocket.server(serverPort).unRegisterReceiver(this);
            MLog.d("服务器已经关闭");
        }
    };

    /**
     * 对连接上的client进行数据读写数据获取处理
     */
    public class ClientIOCallback implements IClientIOCallback {
        /**
         * This is the same bean object stored in the map, so timestamps set here are visible
         * through the map entry.
         */
        private ClientInfoBean mClientInfoBean;
        private boolean mNeedDisconnect;

        public ClientIOCallback(ClientInfoBean clientInfoBean) {
            mClientInfoBean = clientInfoBean;
            mNeedDisconnect = false;
        }


        //读取数据，并交给回调处理
        @Override
        public void onClientRead(OriginalData originalData, IClient client, IClientPool<IClient, String> clientPool) {

            // Incoming bodies are always decoded as UTF-8, while SocketDataInfo encodes outgoing
            // text with the platform default charset.
            String content = new String(originalData.getBodyBytes(), Charset.forName("utf-8"));
            //更新上次的通信时间
            mClientInfoBean.setLastActionTime(System.currentTimeMillis());

            // With no callback set, the activity time is still updated but the text is dropped.
            if (mCallBack != null && mCallBack.get() != null) {
                mCallBack.get().onClientRead(client.getUniqueTag(), content);

            }
        }

        @Override
        public void onClientWrite(ISendable iSendable, IClient client, IClientPool<IClient, String> clientPool) {
            //更新上次的通信时间
            mClientInfoBean.setLastActionTime(System.currentTimeMillis());
            if (mNeedDisconnect) {
                client.disconnect(new Exception("主动断开,因为判定非法"));
            }
        }

    }

    /**
     * send数据给某个client
     *
     * @param uniquTag
     * @param data
     */
    public void send(String uniquTag, String data) {

        // Reads from a copy of the map. An unknown tag, or a bean with no client, sends nothing
        // and raises no error.
        HashMap<String, ClientInfoBean> infoList = new HashMap<>(mClientInfoBeanList);
        ClientInfoBean info = infoList.get(uniquTag);
        if (info == null) {
            return;
        }
        IClient iClient = info.getIClient();
        if (iClient != null) {
            iClient.send(new SocketDataInfo(data));
        }
    }

    /**
     * Replaces any earlier callback. The caller must keep its own reference, or reads stop being
     * delivered once the callback is collected.
     */
    public void setCallBack(SocketServerCallBack callBack) {
        this.mCallBack = new WeakReference<>(callBack);
    }
}
