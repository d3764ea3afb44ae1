/*
 * Aggregates ping results for a group of agent IPs and reports the one with the lowest average to
 * a PingCallBack. The constructor collects the distinct non-empty IPs and sets the round size.
 * bindUrl and unbindUrl add or remove the callback's hashCode under each IP in a map owned by the
 * caller. Results arrive through onValue, posted to the UI thread, or through initPingValue.
 * checkCount counts down once per result and fires the callback when a round completes.
 */
package com.evtedex.rtcagent.callback;

import android.text.TextUtils;
import android.util.ArraySet;

import com.blankj.utilcode.util.ThreadUtils;
import com.evtedex.rtcagent.bean.PingInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PingCallBackImpl {
    /**
     * Distinct non-empty agent IPs; the ArraySet collapses duplicates, so one result per distinct
     * IP completes a round.
     */
    private Set<String> mIPSets = new ArraySet<>();
    private PingCallBack callBack;
    /**
     * Results still missing in the current round; it is reset to the set size after each report.
     */
    private int count;
    /**
     * Lowest-average result seen so far; it is not reset when a round completes, only by clear().
     */
    private PingInfo minPing;

    public PingCallBackImpl(List<AgentWebInfo> agentInfos, PingCallBack listener) {
        for (AgentWebInfo info : agentInfos) {
            if (!TextUtils.isEmpty(info.Ip)) {
                mIPSets.add(info.Ip);
            }
        }
        callBack = listener;
        count = mIPSets.size();
    }

    /**
     * Adds this callback's hashCode under every tracked IP, creating the list when the IP is
     * absent; calling it twice adds the code twice.
     */
    public void bindUrl(Map<String, List<Integer>> callBackMaps) {
        if (callBack == null) return;
        for (String ip : mIPSets) {
            if (callBackMaps.containsKey(ip)) {
                List<Integer> ipString = callBackMaps.get(ip);
                if (ipString != null) {
                    ipString.add(callBack.hashCode());
                }
            } else {
                List<Integer> ipString = new ArrayList<>();
                ipString.add(callBack.hashCode());
                callBackMaps.put(ip, ipString);
            }
        }
    }

    /**
     * Ties keep the earlier result because the comparison is strict. Example with IPs A and B and
     * no prior minimum: A avg 50 becomes the minimum and count drops to 1; B avg 30 replaces it,
     * count reaches 0, the callback receives B, and count resets to 2.
     */
    public void checkCount(PingInfo info) {
        if (minPing == null || minPing.avg > info.avg) {
            minPing = info;
        }
        count--;
        if (count == 0) {
            if (callBack != null) {
                callBack.onPingResult(minPing);
            }
            if (mIPSets != null) {
                count = mIPSets.size();
            }
        }
    }

    /**
     * After clear the callback is null, so bindUrl and unbindUrl return early and completed rounds
     * report nothing; count keeps its value.
     */
    public void clear() {
        mIPSets.clear();
        callBack = null;
        minPing = null;
    }

    public boolean contains(String ip) {
        return mIPSets.contains(ip);
    }

    /**
     * Returns the field itself, so changes made by the caller alter which IPs are tracked.
     */
    public Set<String> getIPSets() {
        return mIPSets;
    }

    /**
     * 启动后  初始化pingValue
     *
     * @param callBackMaps
     */
    public void initPingValue(Map<String, PingInfo> callBackMaps) {
        // Feeds results already known for tracked IPs into checkCount, so they count toward the
        // current round.
        for (String ip : mIPSets) {
            if (callBackMaps.containsKey(ip)) {
                PingInfo pingInfo = callBackMaps.get(ip);
                if (pingInfo != null) {
                    checkCount(pingInfo);
                }
            }
        }
    }


    /**
     * Posts to the UI thread, so results coming from ping threads update count and minPing on that
     * thread.
     */
    public void onValue(PingInfo info) {
        ThreadUtils.runOnUiThread(() -> {
            checkCount(info);
        });
    }

    /**
     * 取消绑定
     *
     * @param callBackMaps
     */
    public void unbindUrl(Map<String, List<Integer>> callBackMaps) {
        if (callBack == null) return;
        for (String ip : mIPSets) {
            if (callBackMaps.containsKey(ip)) {
                List<Integer> ipString = callBackMaps.get(ip);
                if (ipString != null) {
                    // The Integer cast selects remove(Object), which removes one matching
                    // hashCode; remove(int) would treat the code as a list index.
                    ipString.remove((Integer) callBack.hashCode());
                }
            }
        }
    }
}
