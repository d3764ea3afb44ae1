package com.evtedex.utils;

import com.evtedex.utils.log.MLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Round-trip time to a host through the system's ping.
 */
public class PingUtil {

    private static final String TAG = "PingUtil";
    private static final Pattern RTT = Pattern.compile("= [\\d.]+/([\\d.]+)/[\\d.]+");

    /**
     * Average round trip in ms of count pings, each waiting at most timeout ms; -1 when the host
     * gives no answer or is no plain host name or address.
     */
    public static int getAvgRTT(String host, int count, int timeout) {
        // The host goes on a command line: letters, digits, '.', '-', ':' only, not starting '-'.
        if (host == null || !host.matches("[A-Za-z0-9.:][A-Za-z0-9.:-]*")) {
            return -1;
        }
        Process process = null;
        try {
            int seconds = Math.max(1, timeout / 1000);
            process = new ProcessBuilder("ping", "-c", String.valueOf(count), "-W", String.valueOf(seconds), host)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            int avg = -1;
            while ((line = reader.readLine()) != null) {
                Matcher m = RTT.matcher(line);
                if (line.contains("min/avg/max") && m.find()) {
                    avg = Math.round(Float.parseFloat(m.group(1)));
                }
            }
            process.waitFor();
            return avg;
        } catch (Exception e) {
            MLog.e(TAG, "getAvgRTT " + host + ": " + e.getMessage());
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
