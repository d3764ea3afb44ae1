/*
 * Measures network round-trip time by running the system ping command through a shell and parsing
 * the rtt summary at the end of its output. startPing stores a host and starts a repeating timer
 * whose callback runs ping(), which saves the average RTT in mPing for getPing to read; stopPing
 * or onDestory ends the timer. ping(host, count, statIndex) is a one-shot variant that returns the
 * chosen statistic directly. pingCheckIsp pings a probe host and picks a carrier name by which of
 * two fixed addresses appears in the output. Both ping methods check the host against a character
 * whitelist before building the command string.
 */
package com.evtedex.commcon.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ShellUtils;
import com.evtedex.utils.log.MLog;
import com.evtedex.utils.time.TimingTaskUtil;

/**
 * 网络延时
 */
public class PingManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PingManager manager;
    private TimingTaskUtil mTimingTaskUtil;
    /**
     * Last average RTT as printed by ping; 0 before the first success, and a failed run leaves the
     * previous value in place.
     */
    private float mPing;
    private String mPingUrl;


    /**
     * Runs on the timer's thread (the log prints its name), so mPing is written off the caller's
     * thread.
     */
    private TimingTaskUtil.TimingCallback mTimingCallback = new TimingTaskUtil.TimingCallback() {
        @Override
        public void intervalAction() {
            ping();
            MLog.d("线程 =" + Thread.currentThread().getName() + "   ping=" + mPing);
        }
    };

    /**
     * ping检测
     */
    public void ping() {
        // Before startPing, or with a rejected host, no command runs and mPing is unchanged.
        if (!isSafeHost(mPingUrl)) {
            return;
        }
        try {
            String cmd2 = "ping -c 2 -i 0.5 -s 64 -f  " + mPingUrl;
            String rttStr = ShellUtils.execCmd(cmd2, false).successMsg;
            // Traced on a summary such as "rtt min/avg/max/mdev = 0.1/0.2/0.3/0.4 ms": this keeps
            // " 0.1/0.2/0.3/0.4 ms", the next line drops up to the first slash giving "0.2/0.3/0.4
            // ms", and the line after keeps "0.2", the average.
            String rttResult = rttStr.substring(rttStr.lastIndexOf("=") + 1, rttStr.length());
            rttResult = rttResult.substring(rttResult.indexOf("/") + 1, rttResult.length());
            rttResult = rttResult.substring(0, rttResult.indexOf("/"));
            // Output with no slash or "=", or a null message, makes one of these steps throw; the
            // catch logs it and mPing keeps its old value.
            mPing = Float.valueOf(rttResult);
        } catch (Exception e) {
            MLog.error("PingManager", e);
        }

    }

    /**
     * @param statIndex 取 min/avg/max/stddev 中的第几项
     */
    public float ping(String host, int count, int statIndex) {
        // Return codes: -1 for a rejected host or output without "=", 0 when statIndex is past the
        // available fields, -2 for any exception, otherwise the parsed statistic.
        if (!isSafeHost(host)) {
            return -1;
        }
        try {
            // -w 3 caps the whole run at 3 seconds whatever count is.
            String cmd2 = "ping -c" + count + " -i 0.2 -s 64" + " -f -w 3" + " " + host;
            String rttStr = ShellUtils.execCmd(cmd2, false).successMsg;

            MLog.eTag("RtcAgent ping: " + cmd2 + "  rttStr:" + rttStr);

            int index = rttStr.lastIndexOf("=");
            if (index == -1) {
                return -1;
            } else {
                index = index + 1;
                // Dropping the last 3 characters removes " ms": " 0.1/0.2/0.3/0.4 ms" becomes "
                // 0.1/0.2/0.3/0.4", which splits into four fields; Float.valueOf trims the leading
                // space of field 0.
                String rttResult = rttStr.substring(index, rttStr.length() - 3);
                String[] rttArr = rttResult.split("/");
                if (rttArr.length > statIndex) {
                    String rtt = rttArr[statIndex];
                    return Float.valueOf(rtt);
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {
            MLog.error("PingManager", e);
            return -2;
        }
    }

    // 只允许主机名或IP中的字符，防止拼接进shell命令
    private static boolean isSafeHost(String host) {
        // The whole string must match; the first character excludes '-', so the host cannot be
        // read as a ping option, and spaces or shell symbols are rejected so the host stays a
        // single argument.
        return host != null && host.matches("[A-Za-z0-9.:][A-Za-z0-9.:\\-]*");
    }


    public static PingManager getInstance() {
        // The local copy means the volatile field is read only once on the fast path.
        PingManager localRef = manager;
        if (localRef == null) {
            synchronized (PingManager.class) {
                localRef = manager;
                if (localRef == null) {
                    manager = localRef = new PingManager();
                }
            }
        }
        return localRef;
    }

    /**
     * Nulling the timer makes a second call, or onDestory after stopPing, do nothing.
     */
    private void stopPing() {
        if (mTimingTaskUtil != null) {
            mTimingTaskUtil.endTimingTask();
            mTimingTaskUtil = null;
        }
    }

    public float getPing() {
        return mPing;
    }

    public void onDestory() {
        stopPing();
    }


    public interface PingCallback {
        void onCall(String netType);
    }

    /**
     * Returns null on empty output or any exception; non-empty output containing neither address
     * yields the third name.
     */
    public String pingCheckIsp() {
        try {

            StringBuffer cmd = new StringBuffer();
            cmd.append("ping");
            cmd.append(" -c 3");
            cmd.append(" -i 0.2");
            // The system property isp.probe.host points the probe at another host (e.g. this machine in tests).
            cmd.append(" ").append(System.getProperty("isp.probe.host", "isp-probe.example"));
            String rttStr = ShellUtils.execCmd(cmd.toString(), false).successMsg;
            MLog.eTag("RtcAgent ping: " + cmd + "  rttStr:" + rttStr);
            if (TextUtils.isEmpty(rttStr)) {
                return null;
            }
            // Plain substring checks over the whole output, tried in this order.
            if (rttStr.contains("203.0.113.33")) {
                return "中国联通";
            } else if (rttStr.contains("203.0.113.11")) {
                return "中国移动";
            } else {
                return "中国电信";
            }
        } catch (Exception e) {
            MLog.error("PingManager", e);
            return null;
        }
    }

    /**
     * Stopping first keeps at most one timer running; the host is stored before the timer starts
     * so the first tick sees it.
     */
    public void startPing(String pingUrl) {
        stopPing();
        mPingUrl = pingUrl;
        mTimingTaskUtil = new TimingTaskUtil();
        // Interval is 5000 ms.
        mTimingTaskUtil.startTimingTask(5 * 1000, mTimingCallback); //开启循环接口

    }
}
