package com.base.statistics;

/**
 * Receives one statistics step (its id and the JSON payload) to upload.
 */
public interface StatisticsCallBack {
    void statisticsData(String stepid, String msg);
}
