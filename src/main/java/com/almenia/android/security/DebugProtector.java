/*
 * Detects signs of a debugger or of injected instrumentation in the running process and, on any
 * hit, ends the process instead of reporting back. check runs every probe once in a short-circuit
 * chain, while watch starts one daemon thread that repeats the cheaper probes every
 * POLL_INTERVAL_MS and the heavier class, file and socket probes on every fourth pass. The probes
 * read /proc/self files, the package's ApplicationInfo flags, a system property, /data/local/tmp
 * and two loopback ports; each swallows its own errors and answers false, so only a positive match
 * reaches onDetected.
 */
package com.almenia.android.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Android 平台调试器与 hook 框架检测。发现命中时直接 {@code Process.killProcess(myPid)} 杀进程，
 * 不抛异常。
 */
public final class DebugProtector {

    /**
     * Lets repeated calls to watch start at most one watchdog thread; it is set once and never
     * cleared, so the thread is not restarted within the same process.
     */
    private static final AtomicBoolean WATCHING = new AtomicBoolean(false);
    /** 后台轮询间隔 */
    private static final long POLL_INTERVAL_MS = 250L;

    /** /proc/self/maps 中的可疑串 */
    private static final String[] SUSPICIOUS_LIBS = {
            "frida",
            "libfrida",
            "frida-agent",
            "xposed",
            "xposedbridge",
            "edxposed",
            "lsposed",
            "substrate",
            "libsubstrate",
            "libhook",
            "libsandbox"
    };

    /** 本机探测的 frida 端口 */
    private static final int[] FRIDA_PORTS = {27042, 27043};

    /**
     * Substrings matched against each lowercased thread name read from /proc/self/task/<tid>/comm
     * by hasFridaThreads.
     */
    private static final String[] SUSPICIOUS_THREADS = {
            "frida",
            "gum",
            "linjector"
    };

    private DebugProtector() {
    }

    /** 启动时一次性检查，命中即 killProcess 自身 */
    public static void check(Context context) {
        // The || chain short-circuits, so probes run in this order and stop at the first hit; the
        // in-process flag checks come first and the socket connects, which can wait up to 200 ms
        // per port, come last.
        if (isDebuggerConnected()
                || isDebuggable(context)
                || isSystemDebuggable()
                || isTraced()
                || isXposedLoaded()
                || hasSuspiciousLibs()
                || hasFridaThreads()
                || hasFridaFiles()
                || isFridaPortOpen()) {
            onDetected();
        }
    }

    /**
     * Runs getprop with the key as a separate argument and returns the first output line, which is
     * null when nothing is printed; an IOException gives an empty string.
     */
    private static String execGetProp(String prop) {
        try (InputStream in = Runtime.getRuntime().exec(new String[]{"getprop", prop}).getInputStream();
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            String line = br.readLine();
            return line;
        } catch (IOException ignored) {
            return "";
        }
    }

    /** 通过反射读取系统属性，失败时回退 getprop */
    private static String getSystemProperty(String key) {
        // Calls SystemProperties.get(String) through reflection because that class is not in the
        // public SDK; any Throwable, including a missing class or method, falls back to
        // execGetProp.
        try {
            Class<?> sp = Class.forName("android.os.SystemProperties");
            Method get = sp.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable ignored) {
            // 回退 getprop 命令调用
            return execGetProp(key);
        }
    }

    /** 扫 /data/local/tmp 下名字含 frida 的文件 */
    private static boolean hasFridaFiles() {
        File[] entries = new File("/data/local/tmp").listFiles();
        // listFiles returns null when the directory is missing or cannot be listed, which counts
        // as no match.
        if (entries == null) {
            return false;
        }
        for (File f : entries) {
            String name = f.getName().toLowerCase();
            if (name.contains("frida")) {
                return true;
            }
        }
        return false;
    }

    /** /proc/self/task/<tid>/comm 查 frida / gum / linjector */
    private static boolean hasFridaThreads() {
        // Each subdirectory of /proc/self/task is one thread of this process, and its comm file
        // holds that thread's name.
        File taskDir = new File("/proc/self/task");
        File[] entries = taskDir.listFiles();
        if (entries == null) {
            return false;
        }
        for (File task : entries) {
            String comm = readFirstLine(new File(task, "comm"));
            // A thread may exit between listing and reading, leaving no readable comm; such
            // entries are skipped, not treated as a hit.
            if (comm == null) {
                continue;
            }
            String lower = comm.toLowerCase();
            for (String susp : SUSPICIOUS_THREADS) {
                if (lower.contains(susp)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scans every line of /proc/self/maps, one per mapped region with its backing path, for any
     * SUSPICIOUS_LIBS substring after lowercasing; a read failure counts as no hit.
     */
    private static boolean hasSuspiciousLibs() {
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = br.readLine()) != null) {
                String lower = line.toLowerCase();
                for (String sus : SUSPICIOUS_LIBS) {
                    if (lower.contains(sus)) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Reads the FLAG_DEBUGGABLE bit of this package's own ApplicationInfo; a null context or an
     * unknown package name yields false.
     */
    private static boolean isDebuggable(Context ctx) {
        if (ctx == null) {
            return false;
        }
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), 0);
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isDebuggerConnected() {
        // Also true while the process is paused waiting for a debugger to attach, not only once
        // one is attached.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    /**
     * Tries a loopback connect to each port in FRIDA_PORTS with a 200 ms timeout; any successful
     * connect is a hit, while refusal, timeout or any other Throwable moves on to the next port.
     */
    private static boolean isFridaPortOpen() {
        for (int port : FRIDA_PORTS) {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    private static boolean isSystemDebuggable() {
        // Only the exact string "1" counts; null, the empty fallback result or any other value
        // means not debuggable.
        return "1".equals(getSystemProperty("ro.debuggable"));
    }

    private static boolean isTraced() {
        // A nonzero TracerPid means another process is ptrace-attached to this one; a missing
        // field or read failure gives 0.
        return readTracerPid() != 0;
    }

    /** XposedBridge 总类是否存在于 classpath */
    private static boolean isXposedLoaded() {
        try {
            // Resolves the class through this class's loader, so a hit means the bridge class is
            // reachable from the app's classpath.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** 命中检测时直接杀进程。先 killProcess 再 exit 双保险 */
    private static void onDetected() {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Throwable ignored) {
        }
        // System.exit does not return, so a caller never continues past onDetected even when
        // killProcess throws.
        System.exit(1);
    }

    private static String readFirstLine(File f) {
        // Returns null for a missing or unreadable file as well as on any read error, so callers
        // need only a null check.
        if (f == null || !f.canRead()) {
            return null;
        }
        try (BufferedReader br = new BufferedReader(new FileReader(f))) {
            return br.readLine();
        } catch (Throwable ignored) {
            return null;
        }
    }

    private static int readTracerPid() {
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    // Takes everything after the 10-character "TracerPid:" prefix, e.g.
                    // "TracerPid:\t1234" gives 1234; a malformed number throws inside the try and
                    // the method returns 0.
                    return Integer.parseInt(line.substring(10).trim());
                }
            }
        } catch (Throwable ignored) {
        }
        return 0;
    }

    /** 启动后台轮询（每 250ms 一次），命中即自杀 */
    public static void watch() {
        // compareAndSet lets only the first caller through; later or concurrent calls return at
        // once.
        if (!WATCHING.compareAndSet(false, true)) {
            return;
        }
        Thread t = new Thread(() -> {
            int tick = 0;
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    if (isDebuggerConnected() || isTraced()) {
                        onDetected();
                    }
                    if (hasSuspiciousLibs() || hasFridaThreads()) {
                        onDetected();
                    }
                    // 较重的检查每 4 轮做一次
                    if ((tick & 3) == 0) {
                        if (isXposedLoaded() || hasFridaFiles() || isFridaPortOpen()) {
                            onDetected();
                        }
                    }
                    tick++;
                    // An interrupt during sleep throws InterruptedException, which the catch below
                    // treats as a detection, so interrupting this thread ends the process rather
                    // than the loop.
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (Throwable ignored) {
                    onDetected();
                }
            }
        }, "sec-watchdog");
        // Daemon so the watchdog alone does not keep the process alive.
        t.setDaemon(true);
        // Covers anything thrown outside the loop's try, including from onDetected itself.
        t.setUncaughtExceptionHandler((th, ex) -> onDetected());
        t.start();
    }
}
