/*
 * Keeps two independent pools of agent servers, one per AgentType, measures each server's ping in
 * the background and picks the lowest-latency server from a caller's candidate list. Callers run
 * init to register for network changes and classify the connection, feed servers in through
 * addWebRtcAgents, and ask for a pick through getRtcAgentInfo. Both the master switch and the
 * per-type switch must be on, or lookups return null. Added servers are ordered by the current
 * network type before their pings are queued, and when the network reconnects every known server
 * is re-pinged through the shared main-thread handler until destory stops that.
 */
package com.evtedex.commcon.manager;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.resp.AgentInfo;
import com.almenia.data.bean.resp.AgentWebInfo;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtcAgentManager {
    /**
     * Each value selects its own WebRtcAgent, so the two types keep separate ping tables and
     * switches.
     */
    public enum AgentType {
        WebRtc,
        Url
    }

    private WebRtcAgent mUrlAgent = new WebRtcAgent(AgentType.Url);

    /**
     * Bound to the main looper, so reconnect work posted here runs on the main thread; onConnected
     * and destory clear everything queued on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private WebRtcAgent mWebRtcAgent = new WebRtcAgent(AgentType.WebRtc);

    /**
     * volatile lets the double-checked lock in getInstance see a fully built instance.
     */
    private static volatile RtcAgentManager manager;

    // 单例线程安全
    public static RtcAgentManager getInstance() {
        if (manager == null) {
            synchronized (RtcAgentManager.class) {
                if (manager == null) {
                    manager = new RtcAgentManager();
                }
            }
        }
        return manager;
    }

    /**
     * Resets and re-pings both pools; it is posted rather than run directly so that repeated
     * connect events collapse into one pending run.
     */
    private final Runnable reConnectPingAgent = () -> {
        if (mUrlAgent != null) {
            mUrlAgent.reConnect();
        }

        if (mWebRtcAgent != null) {
            mWebRtcAgent.reConnect();
        }
    };

    public NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            MLog.d("networkType:" + networkType.name());
            initNetWorkType();
            if (NetworkUtils.isConnected()) {
                // Dropping anything already queued means a burst of connect callbacks leaves only
                // one reconnect pending.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.post(reConnectPingAgent);
            }

        }
    };


    /**
     * -1 for Wi-Fi or an unrecognized operator, otherwise 1 to 3, matching the AgentInfo.Type
     * codes that getSortLists compares against; it stays 0 until init or a connect event runs
     * initNetWorkType.
     */
    private int mNetType;

    /**
     * Any value other than WebRtc, including null, falls back to the Url agent.
     */
    private WebRtcAgent getRtcAgent(AgentType agentType) {
        if (agentType == AgentType.WebRtc) {
            return mWebRtcAgent;
        }
        return mUrlAgent;
    }

    private void initNetWorkType() {
        // Wi-Fi takes precedence over any cellular operator, so a device on Wi-Fi gets -1 and
        // therefore the interleaved ordering.
        if (NetworkUtils.isWifiConnected()) {
            mNetType = -1;
        } else {
            String carriername = NetworkUtils.getNetworkOperatorName();
            // Only three exact operator names are recognized; any other name, including one with
            // extra text, falls to -1.
            switch (carriername) {
                case "中国联通":
                    mNetType = 2;
                    break;
                case "中国电信":
                    mNetType = 3;
                    break;
                case "中国移动":
                    mNetType = 1;
                    break;
                default:
                    mNetType = -1;
                    break;

            }
        }


        MLog.eTag("RtcAgentManager initNetWorkType: " + mNetType);
    }

    public void addWebRtcAgents(AgentType agentType, List<AgentWebInfo> infoList) {
        getRtcAgent(agentType).addAgentUrls(infoList);
    }

    /**
     * Does not clear the ping tables, so a later init re-registers the listener and reuses the
     * measured entries.
     */
    public void destory() {
        mHandler.removeCallbacksAndMessages(null);
        NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener);
    }

    public AgentInfo getRtcAgentInfo(AgentType agentType, List<AgentWebInfo> infoList) {
        return getRtcAgent(agentType).getBestAgentUrl(infoList);
    }

    /**
     * Should run before addWebRtcAgents, because the sort order applied when servers are added
     * reads mNetType.
     */
    public void init() {
        if (!NetworkUtils.isRegisteredNetworkStatusChangedListener(onNetworkStatusChangedListener)) {
            NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener);
        }
        initNetWorkType();
    }

    public void setAgentAllSwitch(AgentType agentType, boolean agentAllSwitch) {
        MLog.eTag("setAgentAllSwitch type:" + agentType + "  openCode:" + agentAllSwitch);

        getRtcAgent(agentType).setAgentAllSwitch(agentAllSwitch);
    }

    public void setSwitch(AgentType agentType, boolean iSwitch) {
        getRtcAgent(agentType).setSwitch(iSwitch);
    }


    /**
     * Holds the ping table and switches for one AgentType: measured entries keyed by IP in
     * mAgentUrlPings, and the best entry per room in mRoomAgentPings. Both are concurrent maps
     * because they may be written and read from different threads.
     */
    public class WebRtcAgent {
        //所有不分房间ping值
        private final Map<String, AgentInfo> mAgentUrlPings = new ConcurrentHashMap<>();
        //存储每个Room房间的最佳agent
        private final Map<Long, AgentInfo> mRoomAgentPings = new ConcurrentHashMap<>();

        /**
         * Per-type switch; it only takes effect while isAgentAllSwitch is true, see isSwitch.
         */
        private boolean isSwitch = true;
        //总开关
        private boolean isAgentAllSwitch = false;
        private AgentType agentType;

        public WebRtcAgent(AgentType urlAgent) {
            this.agentType = urlAgent;
        }

        /**
         * Only IPs not yet in the table are added, so calling again with an overlapping list pings
         * just the new ones; entries with an empty Ip are dropped.
         */
        private void addAgentUrls(List<AgentWebInfo> webRtcAgentInfoList) {
            MLog.eTag("AgentType:" + agentType + " addAgentUrls :" + webRtcAgentInfoList.size());
            List<AgentInfo> mInfos = new ArrayList<>();
            for (AgentWebInfo info : webRtcAgentInfoList) {
                if (TextUtils.isEmpty(info.Ip) || mAgentUrlPings.containsKey(info.Ip)) {
                    continue;
                }
                mInfos.add(new AgentInfo(info));
            }
            sortAndRequestPing(mInfos);
        }

        /**
         * Uses the RoomID of the first candidate only. A room ID of 0 or less, or a room with no
         * recorded best yet, returns null; otherwise it returns a fresh AgentInfo for the first
         * candidate whose Type equals the room best's Type, which need not be the same IP.
         */
        private AgentInfo getBastAgentFromRoom(List<AgentWebInfo> agentInfos) {
            if (!isSwitch()) {
                return null;
            }
            if (agentInfos == null || agentInfos.size() == 0) {
                return null;
            }
            AgentWebInfo agentWebInfo = agentInfos.get(0);
            long roomID = agentWebInfo.RoomID;

            if (roomID > 0L) {
                AgentInfo bastAgentInRoom = mRoomAgentPings.get(roomID);
                if (bastAgentInRoom == null) {
                    return null;
                }

                MLog.eTag("AgentType:" + agentType +  "  bastAgentInRoom:" + bastAgentInRoom);

                for (AgentWebInfo info : agentInfos) {
                    if (info.Type == bastAgentInRoom.Type) {
                        MLog.eTag("AgentType:" + agentType + "  ping值最低的agentWebInfo:" + info);
                        return new AgentInfo(info);
                    }

                }
            }
            return null;
        }

        private AgentInfo getBestAgentUrl(List<AgentWebInfo> agentInfos) {
            if (!isSwitch()) {
                return null;
            }
            // An empty list passes through; getBestUrl returns null for it.
            if (agentInfos == null) {
                return null;
            }

            return getBestUrl(mAgentUrlPings, agentInfos);
        }

        /**
         * Ping 0 means not yet measured and -1 means excluded. Unknown IPs are ignored. A measured
         * candidate replaces the current pick when the pick is still 0 or the candidate is lower.
         * For pings 0, 40, 25 the result is the 25 entry. A final pick of 0 yields null.
         */
        private AgentInfo getBestUrl(Map<String, AgentInfo> mRtcAgentUrlPings, List<AgentWebInfo> agentInfos) {

            AgentInfo agentInfo = null;
            int size = agentInfos.size();
            if (size > 0) {
                AgentInfo defaultgentWebInfo = new AgentInfo(agentInfos.get(0));
                for (AgentWebInfo info : agentInfos) {
                    AgentInfo agentInfo1 = mRtcAgentUrlPings.get(info.Ip);
                    if (agentInfo1 != null && agentInfo1.Ping != -1) {
                        MLog.eTag("AgentType:" + agentType + " 当前IP的PING值------------IP:" + agentInfo1.Ip + "===>" + agentInfo1.Ping);
                        if (agentInfo1.Ping != 0 && (defaultgentWebInfo.Ping == 0 || agentInfo1.Ping < defaultgentWebInfo.Ping)) {
                            defaultgentWebInfo = agentInfo1;
                        }
                    }
                }
                if (defaultgentWebInfo.Ping != 0) {
                    agentInfo = defaultgentWebInfo;
                } else {
                    MLog.eTag("AgentType:" + agentType + " Ping=0");
                }
            }

            return agentInfo;
        }

        /**
         * With mNetType -1 the list is rebuilt to take one server of each operator type first and
         * then the rest, so types 1,1,2,3,0 become 1,2,3,1,0. Otherwise the input list is sorted
         * in place, putting entries whose Type equals mNetType first; because Collections.sort is
         * stable, mNetType 2 turns types 1,2,3,2 into 2,2,1,3.
         */
        private List<AgentInfo> getSortLists(List<AgentInfo> webRtcAgentInfoList) {
            List<AgentInfo> resultInfo = webRtcAgentInfoList;
            if (mNetType == -1) {
                List<AgentInfo> mobileList = new ArrayList<>();//移动列表
                List<AgentInfo> unicomList = new ArrayList<>();//联通列表
                List<AgentInfo> telecomList = new ArrayList<>();//电信
                List<AgentInfo> otherList = new ArrayList<>();//未识别运营商列表
                for (AgentInfo info : webRtcAgentInfoList) {
                    //1.移动 2.联通 3.电信
                    if (info.Type == 1) {
                        mobileList.add(info);
                    } else if (info.Type == 2) {
                        unicomList.add(info);
                    } else if (info.Type == 3) {
                        telecomList.add(info);
                    } else {
                        otherList.add(info);
                    }
                }

                List<AgentInfo> mInfo = new ArrayList<>();
                if (!mobileList.isEmpty()) {
                    mInfo.add(mobileList.remove(0));
                }

                if (!unicomList.isEmpty()) {
                    mInfo.add(unicomList.remove(0));
                }

                if (!telecomList.isEmpty()) {
                    mInfo.add(telecomList.remove(0));
                }

                mInfo.addAll(mobileList);
                mInfo.addAll(unicomList);
                mInfo.addAll(telecomList);

                mInfo.addAll(otherList);
                resultInfo = mInfo;

            } else {
                Collections.sort(webRtcAgentInfoList, (o1, o2) -> {
                    // The arguments are swapped so that a matching o1 against a non-matching o2
                    // compares false to true, giving -1 and placing o1 ahead.
                    return Boolean.compare(mNetType == o2.Type, mNetType == o1.Type);
                });
            }
            return resultInfo;
        }

        /**
         * The ping runs on an IO thread. onSuccess then writes the result into the stored
         * AgentInfo and, if the result beats the room's recorded best or the room has none,
         * records this entry as that room's best.
         */
        private void requstAvgPingUrl(String url) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Float>() {
                @Override
                public Float doInBackground() {
                    return PingManager.getInstance().ping(url, 3, 1);
                }

                @Override
                public void onSuccess(Float mPing) {
                    AgentInfo agentInfo = mAgentUrlPings.get(url);
                    // An IP missing from the table is ignored, so a late result never re-adds an
                    // entry.
                    if (agentInfo != null) {
                        agentInfo.Ping = mPing;
                        mAgentUrlPings.put(url, agentInfo);

                        MLog.eTag("AgentType:" + agentType + " RtcAgentManager onSuccess: url:" + agentInfo);

                        AgentInfo info = mRoomAgentPings.get(agentInfo.RoomID);
                        if (info != null) {
                            // Only a strictly lower ping replaces the room best; on equal pings
                            // the earlier server is kept.
                            if (info.Ping > agentInfo.Ping) {
                                MLog.eTag("AgentType:" + agentType + " mRoomAgentPings RoomID:" + agentInfo.RoomID + "  Ping:" + agentInfo.Ping);
                                mRoomAgentPings.put(agentInfo.RoomID, agentInfo);
                            }
                        } else {
                            MLog.eTag("AgentType:" + agentType + " mRoomAgentPings RoomID:" + agentInfo.RoomID + "  Ping:" + agentInfo.Ping);
                            mRoomAgentPings.put(agentInfo.RoomID, agentInfo);
                        }
                    }
                }
            });
        }

        private void setAgentAllSwitch(boolean agentAllSwitch) {
            this.isAgentAllSwitch = agentAllSwitch;
        }

        private void setSwitch(boolean aSwitch) {
            this.isSwitch = aSwitch;
        }

        /**
         * Pings are queued in sorted order. Each entry is reset to 0 and put in the table before
         * its request starts, so onSuccess can find it and getBestUrl treats it as unmeasured
         * until the result lands.
         */
        private void sortAndRequestPing(List<AgentInfo> mInfos) {
            List<AgentInfo> webRtcAgentInfoList = getSortLists(mInfos);

            for (AgentInfo agentInfo : webRtcAgentInfoList) {
                MLog.eTag("sortAndRequestPing:" + agentInfo.toString());
                String url = agentInfo.Ip;
                agentInfo.Ping = 0;
                mAgentUrlPings.put(url, agentInfo);
                requstAvgPingUrl(url);
            }
        }

        /**
         * Both flags must be true; since the master switch starts false, every lookup returns null
         * until setAgentAllSwitch(true) is called.
         */
        public boolean isSwitch() {
            if (isAgentAllSwitch) {
                return isSwitch;
            }

            return false;
        }

        /**
         * Resets each known entry to 0, so getBestUrl skips it until the new result lands, then
         * re-pings it; the room table is left as is.
         */
        public void reConnect() {

            if (mAgentUrlPings != null) {
                for (Map.Entry<String, AgentInfo> entry : mAgentUrlPings.entrySet()) {
                    entry.getValue().Ping = 0;
                    requstAvgPingUrl(entry.getKey());
                }
            }
        }
    }
}
