/*
 * Picks the agent line whose Type equals the client ISP type from RtcAgentManager. It falls back
 * to the first Type 2 line, then to the first line. The chosen AgentInfo gets its select reason
 * filled in, with a fallback note when its Type differs from the client's.
 */
package com.evtedex.rtcagent.strategy;

import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.rtcagent.bean.ClientNetInfo;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.util.List;

/**
 * 运营商策略
 * 根据客户端运营商来选择代理服务器
 */
public class OperatorStrategy implements AgentStrategy {

    @Override
    public AgentInfo getAgentInfo(List<AgentWebInfo> agentInfos) {
        ClientNetInfo mClientNetInfo = RtcAgentManager.getInstance().getClientNetInfo();
        MLog.d("RtcAgent", "OperatorStrategy " + " ispType:" + mClientNetInfo.ispType);
        AgentInfo agentInfo = null;
        // An exact match ends the loop; otherwise only the first Type 2 line is remembered.
        // Example: types [1,2,3] with client type 3 remember the second entry, then replace it
        // with the third and stop; with client type 4 the Type 2 line is kept.
        for (AgentWebInfo agentWebInfo : agentInfos) {
            if (mClientNetInfo.ispType == agentWebInfo.Type) {
                agentInfo = new AgentInfo(agentWebInfo);
                break;
            }
            if (agentWebInfo.Type == 2 && agentInfo == null) {
                agentInfo = new AgentInfo(agentWebInfo);
            }
        }
        // An empty list skips this step, so null is returned.
        if (!agentInfos.isEmpty() && agentInfo == null) {
            agentInfo = new AgentInfo(agentInfos.get(0));
            MLog.d("RtcAgent", "OperatorStrategy " + " Type:" + mClientNetInfo.ispType);
        }
        if (agentInfo != null) {
            agentInfo.mSelectReason.strategyMode = "自动匹配(按客户端运营商)";
            agentInfo.mSelectReason.matchedType = agentInfo.Type;
            if (agentInfo.Type != mClientNetInfo.ispType) {
                // The note names Type 2 when that fallback supplied the line, otherwise the
                // first-entry fallback.
                String fallback = agentInfo.Type == 2 ? "电信" : "列表第一条";
                agentInfo.mSelectReason.fallbackReason =
                        "客户端运营商(" + mClientNetInfo.ispType + ")无匹配代理线路，回退" + fallback;
                MLog.d("RtcAgent", "OperatorStrategy 回退: " + agentInfo.mSelectReason.fallbackReason);
            }
        }
        return agentInfo;
    }
}
