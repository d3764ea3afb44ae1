package com.evtedex.rtcagent;

import android.text.TextUtils;

import com.evtedex.rtcagent.bean.ClientNetInfo;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.strategy.AgentStrategy;
import com.evtedex.rtcagent.strategy.OperatorStrategy;
import com.evtedex.rtcagent.strategy.UserSelectStrategy;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebRtcAgent {

    private boolean isSwitch = true;

    private boolean isAgentAllSwitch = false;

    private int mNetType;
    private RtcAgentManager.AgentType agentType;

    //当前调度策略
    private AgentStrategy mCurrentStratey = new OperatorStrategy();

    public WebRtcAgent(RtcAgentManager.AgentType agentType) {
        this.agentType = agentType;
    }

    public void setAgentAllSwitch(boolean isTrue) {
        this.isAgentAllSwitch = isTrue;
    }

    /**
     * The getters return null while this is false, so no agent is chosen until
     * setAgentAllSwitch(true) has been called.
     */
    public boolean isSwitch() {
        if (isAgentAllSwitch) {
            return isSwitch;
        } else {
            return false;
        }
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    /**
     * Only 0 selects the operator strategy; every other value, negative ones included, is passed
     * to UserSelectStrategy as the operator.
     */
    public void setCurrentStrategy(int op) {
        if (op == 0) {
            mCurrentStratey = new OperatorStrategy();
        } else {
            mCurrentStratey = new UserSelectStrategy(op);
        }
    }


    public void setNetType(int netType) {
        mNetType = netType;
    }

    public void addAgentUrls(List<AgentWebInfo> urls) {
    }


    //用户选择运营商优先的处理
    public void setUserSelectStrategy(int op) {
        mCurrentStratey = new UserSelectStrategy(op);
    }

    /**
     * Returns null when switched off or the list is null; otherwise the current strategy's pick,
     * stamped with its selection reason.
     */
    public AgentInfo getAgentInfo(List<AgentWebInfo> agentWebInfowList) {
        if (!isSwitch()) {
            return null;
        }
        if (agentWebInfowList == null) {
            return null;
        }
        AgentInfo webnfo = mCurrentStratey.getAgentInfo(agentWebInfowList);
        return stampSelectReason(webnfo,agentWebInfowList);
    }

    public AgentInfo getBestAgentUrl(List<AgentWebInfo> agentWebInfowList) {
        if (!isSwitch()) {
            return null;
        }
        if (agentWebInfowList == null) {
            return null;
        }
        AgentInfo webnfo = mCurrentStratey.getAgentInfo(agentWebInfowList);
        return stampSelectReason(webnfo,agentWebInfowList);
    }

    public AgentInfo getBestOperator(List<AgentWebInfo> agentWebInfowList) {
        if (!isSwitch()) {
            return null;
        }

        if (agentWebInfowList == null) {
            return null;
        }

        AgentInfo webnfo = mCurrentStratey.getAgentInfo(agentWebInfowList);
        return stampSelectReason(webnfo,agentWebInfowList);
    }

    public AgentInfo getBestOperatorFirst(List<AgentWebInfo> agentWebInfowList) {
        if (!isSwitch()) {
            return null;
        }
        if (agentWebInfowList == null) {
            return null;
        }
        AgentInfo webnfo = mCurrentStratey.getAgentInfo(agentWebInfowList);
        return stampSelectReason(webnfo,agentWebInfowList);
    }


    //mNetType 为 -1 时，Type 1、2、3 各取第一个排在最前，其余按 1、2、3、其他依次排后；否则把 Type 等于 mNetType 的排前
    private List<AgentWebInfo> getSortLists(List<AgentWebInfo> agentWebInfowList) {
        if (mNetType == -1) {
            //按照Type 1，2，3， >3分组
            List<AgentWebInfo> type1List = new ArrayList<>();
            List<AgentWebInfo> type2List = new ArrayList<>();
            List<AgentWebInfo> type3List = new ArrayList<>();
            List<AgentWebInfo> type4List = new ArrayList<>();
            for (AgentWebInfo agentWebInfo : agentWebInfowList) {
                if (agentWebInfo.Type == 1) {
                    type1List.add(agentWebInfo);
                } else if (agentWebInfo.Type == 2) {
                    type2List.add(agentWebInfo);
                } else if (agentWebInfo.Type == 3) {
                    type3List.add(agentWebInfo);
                } else {
                    type4List.add(agentWebInfo);
                }
            }
            List<AgentWebInfo> sortList = new ArrayList<>();
            if (!type1List.isEmpty()) {
                // One item each of Type 1, 2 and 3 goes first, so each kind is tried early. For
                // example, Types [1a,1b,2,5,3] become [1a,2,3,1b,5].
                sortList.add(type1List.remove(0));
            }
            if (!type2List.isEmpty()) {
                sortList.add(type2List.remove(0));
            }
            if (!type3List.isEmpty()) {
                sortList.add(type3List.remove(0));
            }
            sortList.addAll(type1List);
            sortList.addAll(type2List);
            sortList.addAll(type3List);
            sortList.addAll(type4List);
            return sortList;
        } else {
            // Sorts the caller's list in place and returns that same list.
            Collections.sort(agentWebInfowList, (o1, o2) -> {
                if (mNetType == o1.Type) {
                    return -1;
                } else {
                    return 0;
                }
            });
            return agentWebInfowList;
        }
    }

    //取得按PING值的最低的一个
    private AgentInfo getBestUrl(Map<String, PingInfo> agentIPMaps, List<AgentWebInfo> pingList) {
        int size = pingList.size();
        if (size > 0) {
            // Starts from the first entry with Ping 0. Ping 0 means no measurement has been taken
            // yet.
            AgentInfo bestAgentInfo = new AgentInfo(pingList.get(0));
            for (AgentWebInfo webInfo : pingList) {
                PingInfo pingInfo = agentIPMaps.get(webInfo.Ip);
                // Entries with no ping result, or whose ping was rejected (code -1), are skipped.
                if (pingInfo == null || pingInfo.code == -1) {
                    MLog.eTag("AgentType:" + agentType +
                            " 当前IP的PING值------------IP:" + null + agentIPMaps.size());
                    continue;
                }
                MLog.eTag("AgentType:" + agentType +
                        " 当前IP的PING值------------IP:" + webInfo.Ip + "===>" + pingInfo);

                // Because 0 means unset, the first usable result is always taken; a measured
                // average of exactly 0 also counts as unset.
                if (bestAgentInfo.Ping == 0 || pingInfo.avg < bestAgentInfo.Ping) {
                    bestAgentInfo.updateAgent(webInfo);
                    bestAgentInfo.Ping = pingInfo.avg;
                }
            }
            // If no entry had a usable ping, this returns null rather than the unmeasured first
            // entry. An empty list also gives null.
            if (bestAgentInfo.Ping == 0) {
                MLog.eTag("AgentType:" + agentType +
                        " Ping=0");
                return null;
            }
            return bestAgentInfo;
        }
        return null;
    }

    /**
     * 给最终结果 stamp 上调度原因。
     *
     * @param result        选中的 AgentInfo，可能为 null
     * @param agentWebInfow 调度函数收到的原始 candidate 列表，用来给出每条线路
     *                      的测速摘要
     */
    private AgentInfo stampSelectReason(AgentInfo result, List<AgentWebInfo> agentWebInfow) {
        if (result == null) {
            return null;
        }
        // Any existing reason object is reused and its fields are overwritten.
        if (result.mSelectReason == null) {
            result.mSelectReason = new AgentInfo.SelectReasonInfo();
        }
        AgentInfo.SelectReasonInfo reason = result.mSelectReason;
        reason.agentType = agentType == null ? "" : agentType.name();
        // Records the switch state at stamping time; callers only reach this when it is on.
        reason.agentSwitch = isSwitch();
        reason.userSelectOp = RtcAgentManager.getInstance().getLastSelect();

        ClientNetInfo clientNet = RtcAgentManager.getInstance().getClientNetInfo();
        if (clientNet != null) {
            reason.clientIspType = clientNet.ispType;
        }

        Map<String, PingInfo> pingMap = RtcAgentManager.getInstance().getAgentIPMaps();
        // linePings is only replaced when ping data exists; otherwise it keeps its earlier value.
        if (pingMap != null && !pingMap.isEmpty()) {
            // Keeps candidate order. A repeated IP collapses into one entry holding the last
            // value.
            Map<String, String> pings = new LinkedHashMap<>();
            for (AgentWebInfo waw : agentWebInfow) {
                if (waw == null || TextUtils.isEmpty(waw.Ip)) continue;
                PingInfo pi = pingMap.get(waw.Ip);
                String val = pi == null
                        ? "无测速数据"
                        : ("avg=" + pi.avg + "ms,loss=" + pi.packetLoss);
                pings.put(waw.Ip, val);
            }
            reason.linePings = pings;
        }
        return result;
    }

}
