/*
 * Picks the agent line whose Type equals the operator type the user forced, falling back to the
 * first Type 2 line, and records the choice in the select reason. There is no first-entry
 * fallback, so the result is null when neither a match nor a Type 2 line exists.
 */
package com.evtedex.rtcagent.strategy;

import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.util.List;

/**
 * @Description: 用户强制选择策略
 * 用户强制选择指定运营商的代理线路
 * 如果用户强制选择的代理线路不可用,则回退电信线路
 */

public class UserSelectStrategy implements AgentStrategy {
    /**
     * Operator type chosen by the user, compared against each line's Type.
     */
    int userSelectType;

    public UserSelectStrategy (int selectType) {
        userSelectType = selectType;
    }

    private AgentInfo getOperatorAgentInfo(List<AgentWebInfo> agentInfos) {
        OperatorStrategy operatorStrategy = new OperatorStrategy();
        return operatorStrategy.getAgentInfo(agentInfos);
    }

    /**
     * Labels 1, 2 and 3 as the three operators; any other value gets the automatic label.
     */
    private String opName(int type) {
        switch (type) {
            case 1: return "移动";
            case 2: return "电信";
            case 3: return "联通";
            default: return "自动";
        }
    }

    @Override
    public AgentInfo getAgentInfo(List<AgentWebInfo> agentInfos) {
        boolean isSelect = false;
        AgentInfo mAgentInfo = null;
        // isSelect is set only on an exact match, which ends the loop; a later exact match
        // replaces a remembered Type 2 line.
        for (AgentWebInfo agentWebInfo : agentInfos) {
            if (userSelectType == agentWebInfo.Type) {
                mAgentInfo = new AgentInfo(agentWebInfo);
                isSelect = true;
                break;
            }
            if (agentWebInfo.Type == 2 && mAgentInfo == null) {
                mAgentInfo = new AgentInfo(agentWebInfo);
            }
        }

        if (mAgentInfo != null) {
            mAgentInfo.mSelectReason.strategyMode = "用户指定运营商";
            mAgentInfo.mSelectReason.userSelectOp = opName(userSelectType);
            mAgentInfo.mSelectReason.matchedType = mAgentInfo.Type;
            // Without an exact match, the chosen line came from the Type 2 fallback.
            if (!isSelect) {
                String fallback = mAgentInfo.Type == 2 ? "电信" : "列表第一条";
                mAgentInfo.mSelectReason.fallbackReason =
                        "用户所选运营商(" + opName(userSelectType) + ")无可用代理线路，回退" + fallback;
            }
        }
        return mAgentInfo;
    }
}
