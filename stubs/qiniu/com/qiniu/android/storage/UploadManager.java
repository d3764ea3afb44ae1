package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Qiniu's UploadManager (com.qiniu.android, 8.x API not served by Maven Central):
 * sends the file as a multipart form POST (fields token, key, the extra params, and file) to the
 * upload host of the configured zone, on a worker thread, reporting progress while it writes and
 * stopping when the cancellation signal says so. The completion handler runs on the main thread.
 * The system property {@code qiniu.upload.url} (e.g. http://127.0.0.1:8080/upload) replaces the
 * zone's host, so that runs and tests send to a stand-in on this machine.
 */
public final class UploadManager {

    private static final int BUFFER = 64 * 1024;

    private final Configuration config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(File file, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        UploadOptions opts = options != null ? options : new UploadOptions(null, null, false, null, null);
        new Thread(() -> {
            ResponseInfo info;
            JSONObject response = null;
            String url = uploadUrl();
            try {
                Result result = send(url, file, key, token, opts);
                info = result.info;
                response = result.body;
            } catch (IOException e) {
                info = new ResponseInfo(ResponseInfo.NetworkError, e.toString(), url);
            }
            final ResponseInfo finalInfo = info;
            final JSONObject finalResponse = response;
            mainHandler.post(() -> completionHandler.complete(key, finalInfo, finalResponse));
        }, "qiniu-upload").start();
    }

    public void put(String filePath, String key, String token, UpCompletionHandler completionHandler, UploadOptions options) {
        put(new File(filePath), key, token, completionHandler, options);
    }

    private String uploadUrl() {
        String url = System.getProperty("qiniu.upload.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        String host = config.zone != null && config.zone.getUpHosts().length > 0 ? config.zone.getUpHosts()[0] : "";
        if (host.startsWith("http://") || host.startsWith("https://")) {
            return host;
        }
        return (config.useHttps ? "https://" : "http://") + host;
    }

    private static final class Result {
        final ResponseInfo info;
        final JSONObject body;

        Result(ResponseInfo info, JSONObject body) {
            this.info = info;
            this.body = body;
        }
    }

    private Result send(String url, File file, String key, String token, UploadOptions opts) throws IOException {
        String boundary = "----qiniu" + UUID.randomUUID();
        StringBuilder head = new StringBuilder();
        appendField(head, boundary, "token", token);
        if (key != null) {
            appendField(head, boundary, "key", key);
        }
        for (Map.Entry<String, String> entry : opts.params.entrySet()) {
            appendField(head, boundary, entry.getKey(), entry.getValue());
        }
        head.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(file.getName()).append("\"\r\n")
                .append("Content-Type: ").append(opts.mimeType).append("\r\n\r\n");
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = file.length();

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout * 1000);
        connection.setReadTimeout(config.responseTimeout * 1000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setFixedLengthStreamingMode(headBytes.length + total + tailBytes.length);
        try {
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(headBytes);
                byte[] buffer = new byte[BUFFER];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (opts.cancellationSignal != null && opts.cancellationSignal.isCancelled()) {
                        return new Result(new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user", url), null);
                    }
                    out.write(buffer, 0, read);
                    sent += read;
                    if (opts.progressHandler != null && total > 0) {
                        final double percent = (double) sent / total;
                        mainHandler.post(() -> opts.progressHandler.progress(key, percent));
                    }
                }
                out.write(tailBytes);
            }
            int code = connection.getResponseCode();
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = body == null ? "" : readAll(body);
            JSONObject json = null;
            try {
                json = text.isEmpty() ? null : new JSONObject(text);
            } catch (Exception ignored) {
            }
            String error = code == 200 ? null : (json != null ? json.optString("error", text) : text);
            return new Result(new ResponseInfo(code, error, url), json);
        } finally {
            connection.disconnect();
        }
    }

    private static void appendField(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--").append(boundary).append("\r\n")
                .append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n\r\n")
                .append(value == null ? "" : value).append("\r\n");
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
