package com.evtedex.utils;

import android.content.Context;

import com.evtedex.utils.datastore.AppDataStore;

/**
 * Key/value settings of the app. Values live in the default namespace of {@link AppDataStore}
 * ("SharedPreUtil"), so readers that go to AppDataStore directly see the same values.
 * Objects other than String, Integer, Long, Float and Boolean are kept as their JSON.
 */
public class SharedPreUtil {

    public static void put(Context context, String key, Object object) {
        if (object == null) {
            AppDataStore.remove(key);
        } else if (object instanceof String) {
            AppDataStore.put(key, (String) object);
        } else if (object instanceof Integer) {
            AppDataStore.put(key, (Integer) object);
        } else if (object instanceof Boolean) {
            AppDataStore.put(key, (Boolean) object);
        } else if (object instanceof Float) {
            AppDataStore.put(key, (Float) object);
        } else if (object instanceof Long) {
            AppDataStore.put(key, (Long) object);
        } else {
            AppDataStore.put(key, JsonUtil.toJson(object));
        }
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return AppDataStore.getString(key, defaultValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return AppDataStore.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        return AppDataStore.getLong(key, 0L);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return AppDataStore.getBoolean(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        AppDataStore.remove(key);
    }

    /**
     * Stores the object as JSON; null removes the key.
     */
    public static void saveClass(Context context, String key, Object object) {
        if (object == null) {
            AppDataStore.remove(key);
        } else {
            AppDataStore.put(key, JsonUtil.toJson(object));
        }
    }

    /**
     * Reads back what {@link #saveClass} stored; null when nothing is stored.
     */
    public static <T> T jsonToClassT(Context context, String key, Class<T> clazz) {
        String json = AppDataStore.getString(key, "");
        if (StringUtil.isBlank(json)) {
            return null;
        }
        return JsonUtil.parsData(json, clazz);
    }

    public static <T> T jsonToClass(Context context, String key, Class<T> clazz) {
        return jsonToClassT(context, key, clazz);
    }
}
