/*
 * Resolves message connection details for a MobileDevice from RtcAgentManager's Control agent for
 * the device's IpList. When no agent is returned, each helper falls back to the device's own IP
 * and ports. Otherwise it reads its part from the agent. Each helper queries RtcAgentManager
 * separately.
 */
package com.evtedex.rtcagent.utils;

import com.evtedex.rtcagent.RtcAgentManager;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.MobileDevice;

public class AgentUtils {

    /**
     * Joins host and port with a colon; for example, ("h", 8000) gives "h:8000".
     */
    public static String getMsgUrl(String ip,int port) {
        return ip +":"+port;
    }

    public static String getMsgUrl(MobileDevice mobileDevice) {
        // Uses the agent's message IP but keeps the device's MessagePort.
        AgentInfo agentInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.Control,mobileDevice.IpList);
        if(agentInfo == null){
            return mobileDevice.IP+":"+mobileDevice.MessagePort;
        }
        return agentInfo.getMsgIP()+":"+mobileDevice.MessagePort;
    }

    /**
     * 获取代理服务器ip
     * @param mobileDevice
     * @return
     */
    public static String getMsgIP(MobileDevice mobileDevice) {
        // Assigning to AgentWebInfo means this reads the agent's Ip field rather than getMsgIP().
        AgentWebInfo agentInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.Control,mobileDevice.IpList);
        if(agentInfo == null){
            return mobileDevice.IP;
        }
        return agentInfo.Ip;
    }

    public static int getMsgPort(MobileDevice mobileDevice) {
        AgentInfo agentInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.Control,mobileDevice.IpList);
        if(agentInfo == null){
            return mobileDevice.MessagePort;
        }
        return agentInfo.getMsgPort();
    }

    public static AgentInfo getMsgAgentInfo(MobileDevice mobileDevice) {
        AgentInfo agentInfo = RtcAgentManager.getInstance().getRtcAgentInfo(RtcAgentManager.AgentType.Control,mobileDevice.IpList);
        if(agentInfo == null){
            // With no agent, builds one directly from the device's IP, LocalIP, MessagePort and
            // ControlPort.
            return new AgentInfo(mobileDevice.IP,mobileDevice.LocalIP,mobileDevice.MessagePort,mobileDevice.ControlPort);
        }
        // The device's MessagePort and both connect addresses are written on the copy() result,
        // not on the agent returned by the manager.
        AgentInfo info = agentInfo.copy();
        info.MessagePort = mobileDevice.MessagePort;
        info.ConnectIP = mobileDevice.IP;
        info.ConnectLocalIP = mobileDevice.LocalIP;
        return info;
    }

}
