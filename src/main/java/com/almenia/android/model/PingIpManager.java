/*
 * Builds match lists for an order and reports them to the server, and reports measured network
 * quality. Each entry pairs a room ID with a number that is either a ping time or a distance in
 * metres. The local path fetches computer rooms and measures the distance from the client's
 * coordinates to each one. When it cannot produce a list, it falls back to the ping path, which
 * fetches agent IPs, pings them and maps the results back to rooms. Every request runs on one
 * lazily created HttpTask owned by the singleton, and results arrive asynchronously through
 * MatchListCallBack.
 */
package com.almenia.android.model;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.local.LocalInfo;
import com.evtedex.net.http.HttpTask;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.rtcagent.bean.PingInfo;
import com.evtedex.rtcagent.utils.PingUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.req.MatchReqInfo;
import com.almenia.data.bean.resp.AgentWebInfo;
import com.almenia.data.bean.resp.ComputerRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.blankj.utilcode.util.Utils;
import com.evtedex.utils.StringUtil;
import org.greenrobot.eventbus.EventBus;



public class PingIpManager {
    private static final String TAG = "RtcAgent";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PingIpManager manager;

    private HttpTask mHttpTask;

    /**
     * Every request goes through here, so the task is subscribed before its first startTask.
     */
    private HttpTask ensureHttpTask() {
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        return mHttpTask;
    }

    public static PingIpManager getInstance() {
        // The volatile field is read once into a local and checked again under the lock, so
        // construction happens at most once.
        PingIpManager configInfo = manager;
        if (configInfo == null) {
            synchronized (PingIpManager.class) {
                configInfo = manager;
                if (manager == null) {
                    configInfo = new PingIpManager();
                    manager = configInfo;
                }
            }
        }
        return configInfo;
    }

    // 本地计算
    // 获取机房列表，计算距离后上报
    // 失败的话，降级到pingIp
    public void toLocalOnlyOrderID(String orderID) {
        // The report is sent only after the local path, or its ping fallback, has produced a list,
        // which can be empty.
        toLocalMatchList(matchList -> reportOrderMatch(orderID, matchList));
    }

    // Ping
    // 获取代理IP列表，进行ping，生成matchList，上报
    public void toPingIpOnlyOrderID(String orderID) {
        // Even an empty list is reported, for example when the agent IP request fails.
        toPingIpMatchList(matchList -> reportOrderMatch(orderID, matchList));
    }

    /**
     * Success is ignored and failure is only logged; there is no retry.
     */
    private void reportOrderMatch(String orderID, List<MatchReqInfo> matchList) {
        ensureHttpTask().startTask(
                HttpManager.getInstance().ReportPayOrderMatch(orderID, matchList)
                , response -> {
                    // 成功回调
                }, throwable -> {
                    MLog.error(TAG, "订单匹配结果报备失败: " + orderID, throwable);
                });
    }

    // 上报网络状态
    private void toUpPing(PingInfo info, long durationInHours, int orgID) {
        // Loss stays 0 when the text is empty or unparsable; for example, "12.5%" becomes 12.5 and
        // is later floored to 12.
        double pingLoss = 0;
        if (!StringUtil.isEmpty(info.packetLoss)) {
            try {
                pingLoss = Double.parseDouble(info.packetLoss.replace("%", ""));
            } catch (NumberFormatException e) {
                MLog.error(TAG, "丢包率解析失败: " + info.packetLoss);
            }
        }

        // All ping figures are floored to int, so an average of 23.8 is sent as 23.
        ensureHttpTask().startTask(
                HttpManager.getInstance().ReportDeviceNetworkState(durationInHours, (int) Math.floor(info.max), (int) Math.floor(info.min), (int) Math.floor(info.avg), (int) Math.floor(pingLoss), info.ip, orgID),
                response -> {
                    // 成功回调
                }, throwable -> {
                    MLog.error(TAG, "网络状态上报失败", throwable);
                });
    }

    // 封装回调接口
    public interface MatchListCallBack {
        /**
         * In this class the list passed here is never null; it is empty when nothing could be
         * matched.
         */
        void onResult(List<MatchReqInfo> matchList);
    }

    public void toPingIpMatchList(MatchListCallBack callBack) {
        ensureHttpTask().startTask(
                HttpManager.getInstance().GetComputerroomAgentWeb(),
                info -> {
                    if (info != null && info.RoomIpList != null && !info.RoomIpList.isEmpty()) {
                        // Ping results carry only an IP, so this map links each one back to its
                        // room; with duplicate IPs, the last entry wins.
                        Map<String, AgentWebInfo> map = new HashMap<>();
                        for (AgentWebInfo agentInfo : info.RoomIpList) {
                            map.put(agentInfo.Ip, agentInfo);
                        }

                        PingUtils.ping(info.RoomIpList, pingInfos -> {
                            List<MatchReqInfo> matchList = new ArrayList<>();
                            if (pingInfos != null) {
                                for (PingInfo pingInfo : pingInfos) {
                                    AgentWebInfo agentInfo = map.get(pingInfo.ip);
                                    // Results for IPs missing from the map are dropped.
                                    if (agentInfo != null) {
                                        MatchReqInfo reqInfo = new MatchReqInfo();
                                        reqInfo.RoomID = agentInfo.RoomID;
                                        // The minimum round-trip time is used, floored; for
                                        // example, 15.7 becomes 15.
                                        reqInfo.RoomPing = (int) Math.floor(pingInfo.min);
                                        matchList.add(reqInfo);
                                    }
                                }
                            }

                            callBack.onResult(matchList);

                        });
                    } else {
                        // A null or empty IP list skips pinging and returns an empty list at once.
                        callBack.onResult(new ArrayList<>());
                    }
                }, throwable -> {
                    MLog.error(TAG, "代理IP列表请求失败，返回空匹配列表", throwable);
                    // A failed request also yields an empty list, so callers always get a result
                    // instead of an error.
                    callBack.onResult(new ArrayList<>());
                });
    }



    /**
     * Pings a single IP, posts the first result's average to EventBus, then reports every result
     * with the given duration and orgID.
     */
    public void toPingIp(String ip, long durationInHours, int orgID) {
        PingUtils.ping(pingInfos -> {
            // With no results, nothing is posted or reported.
            if (pingInfos == null || pingInfos.length == 0) return;

            EventBus.getDefault().post(new Event.ChatPingOk(pingInfos[0].avg)
            );
            for (PingInfo info : pingInfos) {
                toUpPing(info, durationInHours, orgID);
            }

        }, new String[]{ip});
    }

    // 本地计算
    // 获取机房列表，进行距离计算，生成matchList
    public void toLocalMatchList(MatchListCallBack callBack) {
        ensureHttpTask().startTask(
                HttpManager.getInstance().GetComputerRoom(),
                info -> {
                    // Zero means unknown here, so a real coordinate exactly on the equator or the
                    // prime meridian also triggers the fallbacks below.
                    double latitude = RtcAgentManager.getInstance().getClientNetInfo().lat;
                    double longitude = RtcAgentManager.getInstance().getClientNetInfo().lon;
                    MLog.d(TAG, "当前位置: " + latitude + ", " + longitude);
                    if (latitude == 0 || longitude == 0) {
                        // Falls back to the LocalInfo stored under its class name; its longitude
                        // field is lng.
                        LocalInfo mLocalInfo = SharedPreUtil.jsonToClass(Utils.getApp(),LocalInfo.class.getName(),LocalInfo.class);
                        if (mLocalInfo != null) {
                            latitude = mLocalInfo.lat;
                            longitude = mLocalInfo.lng;
                            MLog.d(TAG, "当前位置 mLocalInfo: " + mLocalInfo.lat + " " + mLocalInfo.lng);

                        }
                    }
                    // If both sources gave no usable position, the ping path decides instead.
                    if (latitude == 0 || longitude == 0) {
                        // 还是为0，获取Ping的
                        toPingIpMatchList(callBack);
                        return;
                    }
                    // 获取机房列表，计算每个机房的距离
                    List<ComputerRoom> computerRoom = info.ComputerRooms;
                    // A null room list falls back to ping; an empty list goes through the loop,
                    // yields no entries and falls back below.
                    if (computerRoom == null) {
                        MLog.d(TAG, "未找到有效的机房信息");
                        // 本地计算失败，降级到ping模式
                        toPingIpMatchList(callBack);
                        return;
                    }
                    List<MatchReqInfo> matchList = new ArrayList<>();
                    for (ComputerRoom room : computerRoom) {
                        MLog.d(TAG, "当前room: " + room.toString());
                        // Rooms with a zero coordinate are skipped, matching the unknown-position
                        // rule above.
                        if (room.Longitude != 0 && room.Latitude != 0) {
                            MatchReqInfo matchReqInfo = new MatchReqInfo();
                            matchReqInfo.RoomID = room.ID;
                            // RoomPing holds the distance in metres, truncated to int; one degree
                            // of latitude apart at the same longitude gives about 111195. The
                            // largest possible distance, about 20,015,000 m, fits in an int.
                            matchReqInfo.RoomPing = (int) calculateDistance(latitude, longitude, room.Latitude, room.Longitude);
                            matchList.add(matchReqInfo);
                            MLog.d(TAG, "当前matchReqInfo: " + matchReqInfo.RoomPing);
                        }
                    }
                    if (!matchList.isEmpty()) {
                        callBack.onResult(matchList);
                    } else {
                        // If every room had a zero coordinate, the ping path is used.
                        toPingIpMatchList(callBack);
                    }
                }, throwable -> {
                    MLog.error(TAG, "机房列表请求失败，降级为Ping代理IP", throwable);
                    // 本地计算失败，降级到ping模式
                    toPingIpMatchList(callBack);
                });
    }

    // ========== 地理位置距离计算方法 ==========

    /**
     * 获取按距离排序的机房列表（最近的在前）
     * @param clientLat 客户端纬度
     * @param clientLong 客户端经度
     * @param computerRooms 机房列表
     * @return 按距离排序的机房列表
     */
    public List<ComputerRoom> getComputerRoomsSortedByDistance(double clientLat, double clientLong,
                                                               List<ComputerRoom> computerRooms) {
        // null or empty input returns a new empty list, not null.
        if (computerRooms == null || computerRooms.isEmpty()) {
            return new ArrayList<>();
        }

        // 复制一份列表避免修改原数据
        List<ComputerRoom> sortedRooms = new ArrayList<>(computerRooms);

        // 按距离排序
        sortedRooms.sort((room1, room2) -> {
            double distance1 = calculateDistance(clientLat, clientLong, room1.Latitude, room1.Longitude);
            double distance2 = calculateDistance(clientLat, clientLong, room2.Latitude, room2.Longitude);
            return Double.compare(distance1, distance2);
        });

        return sortedRooms;
    }

    /**
     * 获取距离最近的机房
     * @param clientLat 客户端纬度
     * @param clientLong 客户端经度
     * @param computerRooms 机房列表
     * @return 距离最近的机房，如果没有找到则返回null
     */
    public ComputerRoom getNearestComputerRoom(double clientLat, double clientLong,
                                               List<ComputerRoom> computerRooms) {
        if (computerRooms == null || computerRooms.isEmpty()) {
            return null;
        }

        ComputerRoom nearestRoom = null;
        // Any real distance is smaller than MAX_VALUE, so the first valid room always becomes the
        // first candidate.
        double minDistance = Double.MAX_VALUE;

        for (ComputerRoom room : computerRooms) {
            // 检查经纬度是否有效
            if (room.Latitude == 0 || room.Longitude == 0) {
                continue;
            }

            double currentDistance = calculateDistance(clientLat, clientLong,
                    room.Latitude, room.Longitude);
            // The strict comparison keeps the earliest room on ties; if every room is skipped, the
            // result stays null.
            if (currentDistance < minDistance) {
                minDistance = currentDistance;
                nearestRoom = room;
            }
        }

        return nearestRoom;
    }

    /**
     * Haversine距离计算公式
     * @param lat1 纬度1
     * @param lon1 经度1
     * @param lat2 纬度2
     * @param lon2 经度2
     * @return 距离（米）
     */
    private double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        // R is in kilometres, so the final step multiplies by 1000 to return metres.
        final int R = 6371; // 地球半径（公里）

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);

        // a is the haversine of the central angle: sin² of half the latitude difference plus the
        // cosine-weighted sin² of half the longitude difference.
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);

        // c is the central angle in radians; the atan2 form stays accurate for small separations.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return R * c * 1000; // 转换为米
    }
}
