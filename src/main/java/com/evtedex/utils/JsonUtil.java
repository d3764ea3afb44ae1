package com.evtedex.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.evtedex.utils.log.MLog;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON of the app's beans (fastjson), with a Gson reader for the cached server config.
 * A text that does not parse gives null.
 */
public class JsonUtil {

    private static final String TAG = "JsonUtil";

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T parsData(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            MLog.e(TAG, "parsData " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T parsData(String json, TypeReference<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            MLog.e(TAG, "parsData " + type.getType() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> T parsData(String json, Type type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            MLog.e(TAG, "parsData " + type + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> parseToList(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            MLog.e(TAG, "parseToList " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    public static <T> List<T> parsListData(String json, Class<T> clazz) {
        return parseToList(json, clazz);
    }

    public static Object parseToGson(String json, Class<?> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            MLog.e(TAG, "parseToGson " + clazz.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }
}
