/*
 * Static logging wrapper over android.util.Log and the LogUtils library. i, v, w and d have empty
 * bodies, so every overload that routes to them writes nothing. e and eTag write only while
 * isDebug is set, and error and info write every time. init switches LogUtils output and isDebug
 * together.
 */
package com.evtedex.utils.log;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

public final class MLog {

    /**
     * Volatile so a value set by init on one thread is seen by logging calls on other threads.
     */
    public static volatile boolean isDebug = false;
    private static final String TAG = "MLog";
    private MLog(){}

    public static void i(String tag, String message, Throwable throwable){
    }

    public static void v(String tag, String message, Throwable throwable){
    }
    public static void w(String tag, String message, Throwable throwable){
    }
    public static void d(String tag, String message, Throwable throwable){
    }
    /**
     * Gated on the debug flag, unlike the error family below.
     */
    public static void e(String tag, String message, Throwable throwable){
        if(isDebug)
            Log.e(tag, message, throwable);
    }
    public static void error(String tag, Throwable t){
        // t.toString() is called directly, so a null Throwable throws NullPointerException here.
        Log.e(tag, t.toString(), t);
    }

    public static void w(String tag, Throwable t){
        w(tag, "", t);
    }

    public static void error(String tag, String msg, Throwable t){
        Log.e(tag, msg, t);
    }

    public static void error(String tag, String msg){
        // Passes a null Throwable, which Log.e accepts and simply prints no stack trace.
        error(tag, msg, null);
    }

    public static void info(String tag, String message){
        // Writes at INFO priority whatever the debug flag is.
        Log.println(Log.INFO, tag, message);
    }

    public static void i(String tag, String message){
        i(tag, message, null);
    }

    public static void v(String tag, String message){
        v(tag, message, null);
    }

    public static void w(String tag, String message){
        w(tag, message, null);
    }

    public static void d(String tag, String message){
        d(tag, message, null);
    }

    public static void e(String tag, String message){
        e(tag, message, null);
    }

    public static void d(String message){
        d(TAG, message, null);
    }

    /**
     * Fixed tags "cmds" and "fileDown" both go through d, so they produce no output.
     */
    public static void dCmd(String message){
        d("cmds", message);
    }

    public static void dFileD(String message){
        d("fileDown", message);
    }

    public static void eTag(String message){
        if(isDebug){
            // Uses the "AGENT" tag through LogUtils, which also needs its own switch enabled by
            // init.
            LogUtils.eTag("AGENT", message);
        }
    }

    public static void init(boolean isDebug){
        // Turns LogUtils logging and console output on or off and sets the global tag, then
        // mirrors the flag for the methods gated on isDebug.
        LogUtils.getConfig().setLogSwitch(isDebug)
                .setConsoleSwitch(isDebug)
                .setGlobalTag("AGENT");
        MLog.isDebug = isDebug;
    }
}
