package util;

import java.lang.reflect.Method;

/**
 * Reads a system property through android.os.SystemProperties; def when it is unset or cannot be
 * read.
 */
public final class SystemProperties {

    public static String get(String key, String def) {
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }
}
