/*
 * Holds one reported event as a type, a JSON parameter object and a timestamp in seconds since the
 * epoch; the fields are public and mutable, so getters and direct access see the same values.
 */
package action;

import org.json.JSONObject;

/**
 * 事件 Bean 对象，该对象包含了事件类型、事件参数及事件时间
 */
public class ActionEvent {

    /**
     * 事件类型
     */
    public String type;

    /**
     * 事件参数
     */
    public JSONObject params;

    /**
     * 事件时间
     */
    public long time;


    public ActionEvent(String type, JSONObject params) {
        // Integer division drops the milliseconds, e.g. 1999 ms becomes 1.
        this(type, params, System.currentTimeMillis() / 1000L);
    }

    public ActionEvent(String type, JSONObject params, long time) {
        this.type = type;
        this.params = params;
        this.time = time;
    }

    /**
     * 返回事件参数
     */
    public JSONObject getParams() {
        return params;
    }

    /**
     * 返回事件类型
     */
    public String getType() {
        return type;
    }

    /**
     * 返回事件时间
     */
    public long getTime() {
        return time;
    }
}
