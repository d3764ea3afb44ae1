/* Stand-in for OkSocket (com.tonystark.android:socket, not served by Maven Central): the members the app calls, over plain java.net sockets. */
package com.xuhao.didi.core.utils;

public class SLog {
    private static volatile boolean isDebug;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String msg) {
        if (isDebug) {
            System.out.println("OkSocket: " + msg);
        }
    }
}
