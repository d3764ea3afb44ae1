/*
 * Turns a status report into a statistics record stamped with the current user id, serializes it
 * to JSON and passes it to StatisticsManager. The report can come in directly or through the
 * generic invoke entry.
 */
package com.almenia.android.router;

import com.base.statistics.StatisticsManager;
import com.base.statistics.bean.StatisticsObsBean;
import com.evtedex.utils.JsonUtil;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.IProvider;
import com.almenia.data.router.StatisticsProvider;

/**
 * 统计信息提供者
 */
public class StaticProviderImpl implements IProvider, StatisticsProvider {

    @Override
    public String name() {
        return "StaticProvider";
    }

    @Override
    public Object invoke(Object... params) {
        // Expects this positional order: an Integer status, then four Strings for initKey, key,
        // token and resInfoMsg. A null array, too few entries or a wrong type throws; the
        // exception is caught and printed, and nothing is reported.
        try {
            int status = (int) params[0];
            String initKey = (String) params[1];
            String key = (String) params[2];
            String token = (String) params[3];
            String resInfoMsg = (String) params[4];
            reportUpload(status, initKey, key, token, resInfoMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null whether or not the report was sent.
        return null;
    }

    //上报统计数据
    @Override
    public void reportUpload(int status, String initKey, String key, String token, String resInfoMsg) {
        try {
            StatisticsObsBean statisticsObsBean = new StatisticsObsBean();
            // The uid is read from UserManager when the report is built rather than passed in by
            // the caller.
            statisticsObsBean.uid = UserManager.getInstance().getUserId();
            statisticsObsBean.status = status;
            statisticsObsBean.initKey = initKey;
            statisticsObsBean.key = key;
            statisticsObsBean.token = token;
            statisticsObsBean.resInfoMsg = resInfoMsg;
            StatisticsManager.getInstance().toStatisticsDataOBS(JsonUtil.toJson(statisticsObsBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
