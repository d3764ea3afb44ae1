package com.evtedex.utils;

/**
 * Signature of the service's requests. The app sends r (0-6), data (the parameters' JSON),
 * TimeStamp, RequestID and sign; sign = MD5(data + RequestID + TimeStamp + key[r]) in lowercase
 * hex, where key is the table given at start by {@link #signKey(String[])}. The server holds the
 * same table and checks the sign the same way.
 */
public class SignUtil {

    private static String[] keys = new String[0];

    public static void signKey(String[] signKeys) {
        keys = signKeys == null ? new String[0] : signKeys.clone();
    }

    public static String sign(String data, String requestId, String timeStamp, int r) {
        if (r < 0 || r >= keys.length) {
            throw new IllegalStateException("no sign key " + r + " (signKey not set?)");
        }
        return MD5Util.MD5(data + requestId + timeStamp + keys[r]);
    }
}
