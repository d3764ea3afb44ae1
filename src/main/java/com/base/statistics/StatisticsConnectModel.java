/*
 * Collects timing and context for one device connection attempt and reports it as a statistics
 * event. The constructor fills two objects: an envelope with the device, order, user ID and token,
 * and a log record with the client IP, user ID, version and network data. startConnect and
 * endConnect stamp per-channel timings into that one shared log record, which they select by a
 * type code. sendLog then sets the message fields, serializes the whole record to JSON, nests it
 * in the envelope's Msg field and passes it to StatisticsManager.toCollectData, which posts it
 * only when web statistics are enabled.
 */
package com.base.statistics;

import com.base.statistics.bean.StatisticsConnectLogIpInfo;
import com.base.statistics.bean.StatisticsConnectLogReqInfo;
import com.base.statistics.bean.StatisticsDeviceConnectError;
import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.model.UserManager;

public class StatisticsConnectModel {

    /**
     * The envelope is reused for every sendLog call and only Msg changes after construction, so
     * the user ID and token stay as they were when this model was created.
     */
    private StatisticsDeviceConnectError mStatisticsDeviceConnectError = new StatisticsDeviceConnectError();
    private  StatisticsConnectLogReqInfo mInfo;

    public StatisticsConnectModel(String netData,long mobileDeviceID,long deviceOrderID) {
        mStatisticsDeviceConnectError.MobileDeviceID = mobileDeviceID;
        mStatisticsDeviceConnectError.DeviceOrderID = deviceOrderID;
        mStatisticsDeviceConnectError.UserID = UserManager.getInstance().getUserId();
        mStatisticsDeviceConnectError.AccessToken = UserManager.getInstance().getAccessToken();
        mInfo = new StatisticsConnectLogReqInfo();
        mInfo.clientIp = ReqCfg.IP;
        mInfo.uid = UserManager.getInstance().getUserId();
        mInfo.versionName = ReqCfg.VersionName;
        mInfo.netData = netData;
    }

    /**
     * Maps 10001, 10002 and 10003 to the msg, control and WebRTC records of mInfo. The first time
     * a code is seen, a record is created and attached so that later calls share it. Any other
     * code gets a fresh record that is never attached, so timings written to it do not reach the
     * log.
     */
    private StatisticsConnectLogIpInfo getStatisticsConnectLogIpInfo(int type)throws Exception{
        StatisticsConnectLogIpInfo data = null;
        if(type == 10001){
            data = mInfo.msgUrlInfo;
        }else if(type == 10002){
            data = mInfo.controlUrlInfo;
        }else if(type == 10003){
            data = mInfo.webRtcUrlInfo;
        }
        if(data == null){
            data  = new StatisticsConnectLogIpInfo();
            if(type == 10001){
                mInfo.msgUrlInfo = data;
            }else if(type == 10002){
                mInfo.controlUrlInfo = data;
            }else if(type == 10003){
                mInfo.webRtcUrlInfo = data;
            }
        }
        return data;
    }

    /**
     * 开始连接
     * @param type
     * @param url
     */
    public void startConnect(int type,String url){
        try {
            StatisticsConnectLogIpInfo record = getStatisticsConnectLogIpInfo(type);
            record.startTime = System.currentTimeMillis();
            record.url = url;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 结束连接
     * @param type
     */
    public void endConnect(int type){
        try {
            StatisticsConnectLogIpInfo record = getStatisticsConnectLogIpInfo(type);
            // reqTime is end minus start in milliseconds; for example, start 1000 and end 1350
            // give 350. Without an earlier startConnect for this type, startTime is still 0, so
            // reqTime equals the raw end timestamp.
            record.endTime = System.currentTimeMillis();
            record.reqTime = record.endTime - record.startTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setAgentSelectReason(String reason){
        mInfo.agentSelectReason = reason;
    }

    /**
     * 上传纬度数据
     * @param stepId
     * @param msg
     * @param type
     * @param title
     */
    public void sendLog(String stepId,int type,String title,String msg){
        // These fields are overwritten on the shared record, so each call reports the latest title
        // and message together with every channel timing recorded so far.
        mInfo.msg = msg;
        mInfo.type = type;
        mInfo.title = title;
        pointEvent(stepId,JsonUtil.toJson(mInfo));
    }

    private void pointEvent(String stepId,String msg){
        try {
            // The record's JSON becomes a string inside the envelope, so the posted payload is
            // JSON that carries nested JSON text in Msg.
            mStatisticsDeviceConnectError.Msg = msg;
            StatisticsManager.getInstance().toCollectData(stepId,  JsonUtil.toJson(mStatisticsDeviceConnectError));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
