/*
 * Routes app analytics events to two sinks: the Umeng SDK through MobclickAgent, and a server
 * endpoint through HttpManager requests run on a shared HttpTask. init supplies the Context used
 * for Umeng and sets webEnable, which gates server reporting in toCollectData and the
 * toCollectUser* methods. toCollectDataAlways and the toStatisticsData variants post regardless of
 * webEnable. Server posts go through a callback field into toStatisticsData, which creates and
 * subscribes the HttpTask on demand if init has not run or onDestory has dropped it. Results are
 * only logged, so a failed post is not retried.
 */
package com.base.statistics;

import android.content.Context;
import android.os.Bundle;

import com.base.statistics.bean.StatisticsAdIDReqInfo;
import com.base.statistics.bean.StatisticsContentReqInfo;
import com.base.statistics.bean.StatisticsDeviceReqInfo;
import com.base.statistics.bean.StatisticsReqInfo;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.model.UserManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class StatisticsManager {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile StatisticsManager manager = null;
    private Context context;
    /**
     * False until init sets it, so gated calls made before init skip the server post.
     */
    private boolean webEnable = false;
    /**
     * Shared by all posts. It is null after onDestory until the next send or init recreates it.
     */
    private HttpTask mHttpTask;

    /**
     * Every server-bound event from the toCollect* methods passes through here into
     * toStatisticsData(String, String).
     */
    private StatisticsCallBack mStatisticsCallBack = new StatisticsCallBack() {


        @Override
        public void statisticsData(String stepid, String msg) {
            toStatisticsData(stepid,msg);
        }
    };

    /**
     * Sends one event with the given step ID and message. The response body is ignored; only
     * success or failure is logged.
     */
    public void toStatisticsData(String stepid, String msg){
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        mHttpTask.startTaskThred(HttpManager.getInstance().toCollectData(stepid,msg), new Consumer<CreateSignUrlResponse>() {
            @Override
            public void accept(CreateSignUrlResponse data) throws Exception {

                MLog.d("统计成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable err) throws Exception {

                MLog.d("统计失败");
            }
        });
    }

    /**
     * Same as the two-argument form, but builds the request through toMediaCollectData and adds
     * the device and device-order IDs.
     */
    public void toStatisticsData(long mobileDeviceID,long devOrderId,String stepid, String msg){
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        mHttpTask.startTaskThred(HttpManager.getInstance().toMediaCollectData(mobileDeviceID,devOrderId,stepid,msg), new Consumer<CreateSignUrlResponse>() {
            @Override
            public void accept(CreateSignUrlResponse data) throws Exception {

                MLog.d("统计成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable err) throws Exception {

                MLog.d("统计失败");
            }
        });
    }


    private StatisticsManager(){
    }

    public static StatisticsManager getInstance() {
        // Reading the volatile field into a local once gives the common path a single volatile
        // read. The second check inside the lock stops two threads that both saw null from
        // creating two instances.
        StatisticsManager localRef = manager;
        if (localRef == null) {
            synchronized (StatisticsManager.class) {
                localRef = manager;
                if (localRef == null) {
                    manager = localRef = new StatisticsManager();
                }
            }
        }
        return localRef;
    }

    /**
     * 初始化统计SDK
     * @param context
     * @param webEnable
     */
    public void init(Context context, boolean webEnable) {
        // The context is kept for the MobclickAgent calls below.
        this.context = context;
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        this.webEnable = webEnable;
    }

    /**
     * Unsubscribes and drops the HttpTask. A later send subscribes a new one, so this does not
     * stop reporting for good.
     */
    public void onDestory(){
        if(mHttpTask != null){
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }

    /**
     * 公用统计
     * @param tag
     * @param msg
     */
    public void toCollectData(String tag,String msg){
        Bundle bundle = new Bundle();
        bundle.putString("Data", msg);
        // The server post is skipped when webEnable is false. This method sends nothing to Umeng.
        if(!webEnable){
            return;
        }
        if(mStatisticsCallBack != null)
            mStatisticsCallBack.statisticsData(tag,msg);
    }

    /**
     * 公用统计
     * @param tag
     * @param msg
     */
    public void toCollectDataAlways(String tag,String msg){
        Bundle bundle = new Bundle();
        bundle.putString("Data", msg);
        // Unlike toCollectData, this posts even when webEnable is false.
        if(mStatisticsCallBack != null)
            mStatisticsCallBack.statisticsData(tag,msg);
    }

    public void toCollectUserData(String tag) {
        // Only for a logged-in user: otherwise it returns before both the Umeng event and the
        // server post. The AD, Content and Device variants report without this check.
        if(!UserManager.getInstance().isLogin()){
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("UserID",UserManager.getInstance().getUserId());
            // The Umeng event is sent before the webEnable check, so it fires even when server
            // reporting is off.
            MobclickAgent.onEventObject(context, tag, map);
            if(!webEnable){
                return;
            }
            if(mStatisticsCallBack != null) {
                // The server payload adds the access token, which the Umeng map leaves out.
                BaseUserReqInfo info = new StatisticsReqInfo();
                info.UserID = UserManager.getInstance().getUserId();
                info.AccessToken = UserManager.getInstance().getAccessToken();
                mStatisticsCallBack.statisticsData(tag,JsonUtil.toJson(info));
            }
        } catch (Exception e) {
            // Any exception, for example from JSON serialization or the Umeng call, is printed and
            // swallowed rather than thrown to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Works like toCollectUserData with the ad ID added to both the Umeng map and the server
     * payload. It has no login check, so whatever UserManager returns as the user ID is sent.
     */
    public void toCollectUserDataAD(String tag,long adId) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("UserID",UserManager.getInstance().getUserId());
            map.put("AdID",adId);
            MobclickAgent.onEventObject(context, tag, map);
            if(!webEnable){
                return;
            }
            if(mStatisticsCallBack != null) {
                StatisticsAdIDReqInfo info = new StatisticsAdIDReqInfo();
                info.UserID = UserManager.getInstance().getUserId();
                info.AccessToken = UserManager.getInstance().getAccessToken();
                info.AdID = adId;
                mStatisticsCallBack.statisticsData(tag,JsonUtil.toJson(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow, carrying a free-text content value to both sinks.
     */
    public void toCollectUserDataContent(String tag,String content) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("UserID",UserManager.getInstance().getUserId());
            map.put("Content",content);
            MobclickAgent.onEventObject(context, tag, map);
            if(!webEnable){
                return;
            }
            if(mStatisticsCallBack != null) {
                StatisticsContentReqInfo info = new StatisticsContentReqInfo();
                info.UserID = UserManager.getInstance().getUserId();
                info.AccessToken = UserManager.getInstance().getAccessToken();
                info.Content = content;
                mStatisticsCallBack.statisticsData(tag,JsonUtil.toJson(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Umeng event carries only the user ID. The token, device IDs and PhoneGUID reach only the
     * server.
     */
    public void toCollectUserDataForDevice(String tag, long MobileDeviceID, long DeviceOrderID,String PhoneGUID) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("UserID",UserManager.getInstance().getUserId());
            MobclickAgent.onEventObject(context, tag, map);
            // Only the server payload below depends on webEnable; the Umeng event above has
            // already fired.
            if(!webEnable){
                return;
            }
            if(mStatisticsCallBack != null) {
                StatisticsDeviceReqInfo info = new StatisticsDeviceReqInfo();
                info.UserID = UserManager.getInstance().getUserId();
                info.AccessToken = UserManager.getInstance().getAccessToken();
                info.MobileDeviceID = MobileDeviceID;
                info.DeviceOrderID = DeviceOrderID;
                info.PhoneGUID = PhoneGUID;
                mStatisticsCallBack.statisticsData(tag,JsonUtil.toJson(info));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Obs上传统计专用
    public void toStatisticsDataOBS(String msg){
        // Bypasses webEnable and always posts under the fixed step ID "Obs_point" through the
        // plain collect endpoint.
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
        mHttpTask.startTaskThred(HttpManager.getInstance().toCollectData("Obs_point",msg), new Consumer<CreateSignUrlResponse>() {
            @Override
            public void accept(CreateSignUrlResponse data) throws Exception {

                MLog.d("统计成功");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable err) throws Exception {

                MLog.d("统计失败");
            }
        });
    }

}
