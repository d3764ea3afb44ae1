/*
 * Capability contract for reporting one statistics upload event.
 */
package com.almenia.data.router;

public interface StatisticsProvider {
    public abstract void reportUpload(int e_type, String key, String moduleType, String _ex1, String _ex2);

}
