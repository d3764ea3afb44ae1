/*
 * Picks the agent line with the lowest cached ping average from RtcAgentManager's IP map. It
 * defers to OperatorStrategy when no usable ping was adopted and the default line's Ping is not
 * strictly between 0 and 30. Null or empty input returns null.
 */
package com.evtedex.rtcagent.strategy;

import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.util.List;

/**
 * @Description: 优先级策略
 * 选择已有ping值中最小的线路
 * 如果没有可用的ping值,且线路ping值不在0~30之间,则走运营商策略
 */
public class PriorityIPStrategy implements AgentStrategy {

    private AgentInfo getOperatorAgentInfo(List<AgentWebInfo> agentInfos) {
        OperatorStrategy operatorStrategy = new OperatorStrategy();
        return operatorStrategy.getAgentInfo(agentInfos);
    }

    @Override
    public AgentInfo getAgentInfo(List<AgentWebInfo> agentInfos) {
        if (agentInfos == null || agentInfos.isEmpty()) {
            return null;
        }
        boolean isSelectMinPing = false;
        // Starts from the first line, so that line is returned when the loop adopts nothing and
        // its Ping lies strictly between 0 and 30.
        AgentInfo mAgentInfo = new AgentInfo(agentInfos.get(0));
        for (AgentWebInfo agentWebInfo : agentInfos) {
            PingInfo pingInfo = RtcAgentManager.getInstance().getAgentIPMaps().get(agentWebInfo.Ip);
            // Lines without a cached result or with code -1 are skipped.
            if(pingInfo == null || pingInfo.code == -1){
                continue;
            }
            // A Ping of 0 counts as unset and is replaced by the next valid result. Example
            // starting from Ping 0: A avg 40 is adopted, then B avg 25 replaces it, and because a
            // line was adopted the 30 threshold is not applied.
            if(mAgentInfo.Ping == 0 || pingInfo.avg < mAgentInfo.Ping){
                mAgentInfo.updateAgent(agentWebInfo);
                mAgentInfo.Ping = pingInfo.avg;
                isSelectMinPing = true;
            }
        }

        // 没有选出ping值最小的线路，且线路ping值不在0~30之间，则使用运营商策略
        if(!isSelectMinPing && !(mAgentInfo.Ping < 30f && mAgentInfo.Ping > 0)){
            MLog.d("RtcAgent", "PriorityIPStrategy ping未完成，并且可用的代理值为0 走运营商代理   type:" + mAgentInfo.Type);
            return getOperatorAgentInfo(agentInfos);
        }else{
            MLog.d("RtcAgent", isSelectMinPing ? "全部ping完成 " : "ping值小于30f可以使用这个线路否则优先运营模式  type:" + mAgentInfo.Type);
        }
        return mAgentInfo;
    }
}
