package com.evtedex.socket.data;

import com.xuhao.didi.socket.common.interfaces.common_interfacies.server.IClient;

/**
 * One client connected to SocketServerModel, with when it connected and when it last read or
 * wrote, so the watchdog can drop idle ones.
 */
public class ClientInfoBean {
    private final IClient iClient;
    private volatile long createTime;
    private volatile long lastActionTime;

    public ClientInfoBean(IClient iClient) {
        this.iClient = iClient;
    }

    public IClient getIClient() {
        return iClient;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(long lastActionTime) {
        this.lastActionTime = lastActionTime;
    }
}
