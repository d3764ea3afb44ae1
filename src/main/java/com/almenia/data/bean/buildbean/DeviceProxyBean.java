/*
 * Keeps two sets of device endpoints: a local set fixed at construction and a proxy set filled
 * later. The endpoint getters answer from whichever set isProxy selects. Callers fill the proxy
 * set with setProxyConnectInfo and switch with setProxy(true); the switch does not check that
 * proxy values were ever set. getLocalMessageUrl always reads the local set regardless of the
 * flag.
 */
package com.almenia.data.bean.buildbean;

public class DeviceProxyBean {
    /**
     * 本地连接信息
     */
    private final DeviceConnetInfo localConnetInfo;
    /**
     * Starts with null strings and zero ports. Because the reference is final, setProxyConnectInfo
     * overwrites its fields in place instead of replacing it.
     */
    private final DeviceConnetInfo proxyConnectInfo;
    /**
     * Defaults to false, so a new bean uses the local endpoints until setProxy(true) is called.
     */
    private boolean isProxy;


    public DeviceProxyBean(String control, int controlPort, String Message, int messagePort,String WebRTC, String WebRTCPort) {
        localConnetInfo = new DeviceConnetInfo(control, controlPort, Message, messagePort,WebRTC, WebRTCPort);
        proxyConnectInfo = new DeviceConnetInfo();
    }

    /**
     * Overwrites all six proxy values and leaves isProxy as it is. If proxy mode is already on,
     * the getters return the new values at once.
     */
    public void setProxyConnectInfo(String control, int controlPort, String Message, int messagePort,String WebRTC, String WebRTCPort) {
        proxyConnectInfo.ControlIP = control;
        proxyConnectInfo.ControlPort = controlPort;
        proxyConnectInfo.MessageIP = Message;
        proxyConnectInfo.MessagePort = messagePort;
        proxyConnectInfo.WebRTCIP = WebRTC;
        proxyConnectInfo.WebRTCPort = WebRTCPort;
    }

    public void setProxy(boolean proxy) {
        isProxy = proxy;
    }

    /**
     * 是否使用代理通信
     */
    public boolean isProxy() {
        return isProxy;
    }

    public String getControlIP() {
        if (isProxy) return proxyConnectInfo.ControlIP;
        return localConnetInfo.ControlIP;
    }

    public int getControlPort() {
        if (isProxy) return proxyConnectInfo.ControlPort;
        return localConnetInfo.ControlPort;
    }

    /**
     * Returns "ip:port" from the selected set. If proxy mode is turned on before proxy values are
     * set, this yields "null:0" from the empty proxy set.
     */
    public String getControlUrl() {
        if (isProxy) return proxyConnectInfo.getControlUrl();
        return localConnetInfo.getControlUrl();
    }

    /**
     * Returns the same value as getControlIP.
     */
    public String getIP() {
        if (isProxy) return proxyConnectInfo.ControlIP;
        return localConnetInfo.ControlIP;
    }

    /**
     * Ignores isProxy, so it returns the local message address even in proxy mode, unlike
     * getMessageUrl.
     */
    public String getLocalMessageUrl() {
        return localConnetInfo.getMessageUrl();
    }

    public String getMessageUrl() {
        if (isProxy) return proxyConnectInfo.getMessageUrl();
        return localConnetInfo.getMessageUrl();
    }

    public String getWebRTCIP() {
        if (isProxy) return proxyConnectInfo.WebRTCIP;
        return localConnetInfo.WebRTCIP;
    }

    /**
     * The port is a String here, unlike the int control and message ports.
     */
    public String getWebRTCPort() {
        if (isProxy) return proxyConnectInfo.WebRTCPort;
        return localConnetInfo.WebRTCPort;
    }

    public String getWebRTCUrl() {
        if (isProxy) return proxyConnectInfo.getWebRTCUrl();
        return localConnetInfo.getWebRTCUrl();
    }

    /**
     * 设备连接信息
     */
    public static class DeviceConnetInfo {
        /**
         * 控制IP
         */
        public String ControlIP;

        /**
         * 控制端口
         */
        public int ControlPort;

        /**
         * 消息IP
         */
        public String MessageIP;

        /**
         * 消息端口
         */
        public int MessagePort;
        /**
         * 拉流IP
         */
        public String WebRTCIP;
        /**
         * 拉流端口
         */
        public String WebRTCPort;


        public DeviceConnetInfo() {
        }

        /**
         * Copies the six values as given; none of them is checked.
         */
        public DeviceConnetInfo(String Control, int controlPort, String Message, int messagePort, String WebRTC, String WebRTCPort) {
            this.ControlIP = Control;
            this.ControlPort = controlPort;
            this.MessageIP = Message;
            this.MessagePort = messagePort;
            this.WebRTCIP = WebRTC;
            this.WebRTCPort = WebRTCPort;

        }

        /**
         * Plain string join: ControlIP "box" with ControlPort 9000 gives "box:9000". A null IP is
         * printed as "null".
         */
        public String getControlUrl() {
            return ControlIP + ":" + ControlPort;
        }

        public String getMessageUrl() {
            return MessageIP + ":" + MessagePort;
        }

        public String getWebRTCUrl() {
            return WebRTCIP + ":" + WebRTCPort;
        }


    }
}
