package com.almenia.android.tools.um.wx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GETs a WeChat open API URL off the main thread and hands the body to the handler as message
 * `what` with data "result". The system property almenia.wx.api (e.g. http://127.0.0.1:8080)
 * replaces the WeChat API host; without it the URL is used as given.
 */
public class NetworkUtil {
    static final String WX_HOST = "https://api.weixin.qq.com";

    public static void sendWxAPI(final Handler handler, final String url, final int what) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String target = url;
                String host = System.getProperty("almenia.wx.api");
                if (host != null && !host.isEmpty() && target.startsWith(WX_HOST)) {
                    target = host + target.substring(WX_HOST.length());
                }
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(target).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    Message msg = Message.obtain(handler, what);
                    Bundle data = new Bundle();
                    data.putString("result", out.toString("UTF-8"));
                    msg.setData(data);
                    msg.sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                    Message.obtain(handler, what).sendToTarget();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
