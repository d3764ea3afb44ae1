/*
 * Holds the endpoints for reaching one agent. The agent is reached either directly through
 * ConnectIP or through the proxy host Ip inherited from AgentWebInfo. The private isProxy flag
 * picks the host: getMsgUrl, getControlUrl, getConnectIP, getControlIP and getMsgIP return Ip when
 * it is true and ConnectIP when it is false. MessagePort and ControlPort are appended in both
 * modes. The four-argument constructor is the only code here that clears isProxy, and it also
 * records in mSelectReason why a direct connection was chosen. setLocalInfo and setWebRtcInfo
 * replace endpoints and then trim the hosts, and dumpSelectReason renders the choice as one log
 * line.
 */
package com.almenia.data.bean.resp;

import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

public class AgentInfo extends AgentWebInfo implements Parcelable {

    public float Ping;

    /**
     * Host used for the direct connection. The host getters and URL getters read it only while
     * isProxy is false.
     */
    public String ConnectIP;
    /**
     * 本地ip
     */
    public String ConnectLocalIP;
    /**
     * 消息端口
     */
    public int MessagePort;
    /**
     * 控制端口
     */
    public int ControlPort;

    //连接Webrtc代理
    public String WebRtcIP;

    /**
     * Kept as a String, unlike the int message and control ports. setWebRtcInfo stores it exactly
     * as passed, and trim never touches it.
     */
    public String WebRtcPort;

    /**
     * Direct-connection constructor. It forces isProxy to false and fills the strategy and
     * fallback texts shown by dumpSelectReason. It does not call trim, so the hosts keep any
     * surrounding spaces they were passed with.
     */
    public AgentInfo(String agentIP, String agentLocalPort, int messagePort, int controlPort) {
        mSelectReason = new SelectReasonInfo();
        this.ConnectIP = agentIP;
        this.ConnectLocalIP = agentLocalPort;
        this.MessagePort = messagePort;
        this.ControlPort = controlPort;
        this.isProxy = false;
        mSelectReason.strategyMode = "直连";
        mSelectReason.fallbackReason = "未获取到可用代理，走设备直连";
    }

    /**
     * Returns the proxy host Ip when isProxy is true and ConnectIP otherwise. getControlIP and
     * getMsgIP make the same choice.
     */
    public String getConnectIP() {
        return isProxy ? Ip : ConnectIP;
    }

    public String getLocalMsgUrl() {
        return ConnectLocalIP + ":" + MessagePort;
    }


    public String getLocalControlUrl() {
        return ConnectLocalIP + ":" + ControlPort;
    }

    /**
     * Overwrites all four direct endpoints and then trims the hosts. It leaves isProxy unchanged,
     * so on a proxy entry the new ports are the ones appended to Ip by getMsgUrl and
     * getControlUrl.
     */
    public void setLocalInfo(String connectIP, String localIP, int messagePort, int controlPort) {
        this.ConnectIP = connectIP;
        this.ConnectLocalIP = localIP;
        this.ControlPort = controlPort;
        this.MessagePort = messagePort;
        trim();
    }

    /**
     * trim runs over every host field, not only WebRtcIP, so ConnectIP, Ip and ConnectLocalIP are
     * also cleaned here.
     */
    public void setWebRtcInfo(String webRTCIP, String webRTCPort) {
        this.WebRtcIP = webRTCIP;
        this.WebRtcPort = webRTCPort;
        trim();
    }

    public String getMsgUrl() {
        return isProxy ? getMessageAgentUrl() : ConnectIP + ":" + MessagePort;
    }

    /**
     * Mirrors getMsgUrl but appends ControlPort. In proxy mode it delegates to getControlAgentUrl.
     */
    public String getControlUrl() {
        return isProxy ? getControlAgentUrl() : ConnectIP + ":" + ControlPort;
    }

    public String getControlIP() {
        return isProxy ? Ip : ConnectIP;
    }

    public int getControlPort() {
        return ControlPort;
    }

    /**
     * Always uses Ip, whatever the value of isProxy. If Ip was never set, the result starts with
     * "null".
     */
    public String getControlAgentUrl() {
        return Ip + ":" + ControlPort;
    }

    public int getMsgPort() {
        return MessagePort;
    }

    public String getWebRTCIP() {
        return WebRtcIP;
    }

    public String getWebRTCPort() {
        return WebRtcPort;
    }

    public String getMessageAgentUrl() {
        return Ip + ":" + MessagePort;
    }

    public String getMsgIP() {
        return isProxy ? Ip : ConnectIP;
    }

    /**
     * The isProxy initializer leaves this instance in proxy mode. Creating mSelectReason here
     * keeps dumpSelectReason from having to rebuild it.
     */
    public AgentInfo() {
        mSelectReason = new SelectReasonInfo();
    }

    /**
     * Proxy constructor. It copies the six base fields, including RoomID, and isProxy stays true
     * from its initializer. MessagePort and ControlPort remain 0 until setLocalInfo supplies them,
     * and no trimming is done here.
     */
    public AgentInfo(AgentWebInfo agentWebInfo) {
        //代理连接(ip和端口从代理获取)
        mSelectReason = new SelectReasonInfo();
        this.Ip = agentWebInfo.Ip;
        this.RoomID = agentWebInfo.RoomID;
        this.Type = agentWebInfo.Type;
        this.AgentPort = agentWebInfo.AgentPort;
        this.LocalIp = agentWebInfo.LocalIp;
        this.AgentLocalPort = agentWebInfo.AgentLocalPort;

    }

    /**
     * Carries over only the six inherited proxy fields and sets isProxy to true. ConnectIP, both
     * ports, the WebRtc values and Ping keep their defaults. mSelectReason is a fresh empty
     * instance from the no-arg constructor.
     */
    public AgentInfo copy() {
        AgentInfo agentInfo = new AgentInfo();
        agentInfo.RoomID = this.RoomID;
        agentInfo.Type = this.Type;
        agentInfo.Ip = this.Ip;
        agentInfo.AgentPort = this.AgentPort;
        agentInfo.LocalIp = this.LocalIp;
        agentInfo.AgentLocalPort = this.AgentLocalPort;
        agentInfo.isProxy = true;
        return agentInfo;
    }

    @Override
    public String toString() {
        return "AgentInfo{" +
                "Ping=" + Ping +
                ", ConnectIP='" + ConnectIP + '\'' +
                ", LocalIP='" + ConnectLocalIP + '\'' +
                ", MessagePort=" + MessagePort +
                ", ControlPort=" + ControlPort +
                ", WebRtcIP='" + WebRtcIP + '\'' +
                ", WebRtcPort='" + WebRtcPort + '\'' +
                ", isProxy=" + isProxy +
                ", RoomID=" + RoomID +
                ", Type=" + Type +
                ", Ip='" + Ip + '\'' +
                ", AgentPort=" + AgentPort +
                ", LocalIp='" + LocalIp + '\'' +
                ", AgentLocalPort=" + AgentLocalPort +
                '}';
    }


    /**
     * Defaults to true. Within this class, only the four-argument constructor sets it to false,
     * and copy sets it back to true.
     */
    private boolean isProxy = true;

    /*-----------------------------------代理选择原因信息  -----------------------------------*/
    public SelectReasonInfo mSelectReason;

    public boolean isProxy() {
        return isProxy;
    }

    /**
     * Plain holder for the diagnostics of how a connection was chosen. In this class, only
     * strategyMode and fallbackReason are filled, by the direct constructor. Any other values must
     * come from callers through the public fields.
     */
    public static class SelectReasonInfo {
        /**
         * 代理类型
         */
        public String agentType;

        /**
         * 策略类型
         */
        public String strategyMode;

        /**
         * 用户指定运营商
         */
        public String userSelectOp;

        /**
         * 客户端运营商类型
         */
        public int clientIspType;

        /**
         * 选中的线路
         */
        public int matchedType;

        /**
         * 回退原因
         */
        public String fallbackReason;

        /**
         * 代理开关
         */
        public boolean agentSwitch;

        /**
         * 各线路的名称 -> 延迟
         */
        public Map<String, String> linePings;

        @Override
        public String toString() {
            return "SelectReasonInfo{" +
                    "agentType='" + agentType + '\'' +
                    ", strategyMode='" + strategyMode + '\'' +
                    ", userSelectOp='" + userSelectOp + '\'' +
                    ", clientIspType=" + clientIspType +
                    ", matchedType=" + matchedType +
                    ", fallbackReason='" + fallbackReason + '\'' +
                    ", agentSwitch=" + agentSwitch +
                    ", linePings=" + linePings +
                    '}';
        }
    }


    /**
     * Rebuilds mSelectReason if a caller nulled the public field, so the appends below cannot
     * throw. fallbackReason and linePings are added only when non-empty, while the other fields
     * always print, with unset strings showing as "null". An instance from the direct constructor
     * yields "连接方式=直连, 策略=直连, 用户选择=null, 客户端运营商=0, 选中线路=0, 回退原因=未获取到可用代理，走设备直连, 代理开关=false".
     */
    public String dumpSelectReason() {
        if (mSelectReason == null) {
            mSelectReason = new SelectReasonInfo();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("连接方式=").append(isProxy ? "代理" : "直连");
        sb.append(", 策略=").append(mSelectReason.strategyMode);
        sb.append(", 用户选择=").append(mSelectReason.userSelectOp);
        sb.append(", 客户端运营商=").append(mSelectReason.clientIspType);
        sb.append(", 选中线路=").append(mSelectReason.matchedType);
        if (!TextUtils.isEmpty(mSelectReason.fallbackReason)) {
            sb.append(", 回退原因=").append(mSelectReason.fallbackReason);
        }
        sb.append(", 代理开关=").append(mSelectReason.agentSwitch);
        if (mSelectReason.linePings != null && !mSelectReason.linePings.isEmpty()) {
            sb.append(", 各线路延迟=").append(mSelectReason.linePings);
        }
        return sb.toString();
    }

    /**
     * TextUtils.isEmpty covers both null and "", so only real text is trimmed. A host of only
     * spaces becomes "". LocalIp and WebRtcPort are left unchanged.
     */
    private void trim() {
        if (!TextUtils.isEmpty(ConnectIP)) {
            ConnectIP = ConnectIP.trim();
        }

        if (!TextUtils.isEmpty(Ip)) {
            Ip = Ip.trim();
        }

        if (!TextUtils.isEmpty(WebRtcIP)) {
            WebRtcIP = WebRtcIP.trim();
        }

        if (!TextUtils.isEmpty(ConnectLocalIP)) {
            ConnectLocalIP = ConnectLocalIP.trim();
        }
    }


}
