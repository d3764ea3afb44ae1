/*
 * Contract for strategies that choose one AgentInfo from a list of candidate agent lines.
 */
package com.evtedex.rtcagent.strategy;

import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.util.List;

/**
 * @Description: 代理策略
 *  根据不同的场景选择不同的代理策略
 */
public interface AgentStrategy {
    public AgentInfo getAgentInfo(List<AgentWebInfo> infos) ;
}
