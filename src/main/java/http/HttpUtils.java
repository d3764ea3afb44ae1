/*
 * Wraps one shared OkHttp client for form posts, multipart file uploads and downloads to a file.
 * The build methods assemble requests, most tagged with their URL so cancelByTag can find them,
 * and the async methods enqueue them on the client that getClient builds lazily, delivering
 * results to the caller's Callback on OkHttp's threads. ProgressHelper wraps a request body or the
 * client to report upload or download progress, and the read and write helpers turn a finished
 * Response into a string, bytes, a stream or a file.
 */
package http;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import download.DownloadProgressListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import progress.ProgressHelper;
import upload.UploadProgressListener;

public class HttpUtils {

    /**
     * Builds the client once with 120-second connect, read and write timeouts; synchronized so
     * concurrent first calls share one instance.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        // Names the map cannot resolve fall back to a generic binary type.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * Public and assignable, so an instance set here first is what getClient keeps returning.
     */
    public static OkHttpClient client = null;

    /**
     * Does nothing until a client exists. Tags match by equals, so passing a URL cancels every
     * queued and running call built for that URL by the tagged builders.
     */
    public static void cancelByTag(final Object tag) {
        if (tag == null || client == null) return;
        synchronized (client.dispatcher().getClass()) {
            for (okhttp3.Call c : client.dispatcher().queuedCalls()) {
                if (tag.equals(c.request().tag()))
                    c.cancel();
            }
            for (okhttp3.Call c : client.dispatcher().runningCalls())
                if (tag.equals(c.request().tag()))
                    c.cancel();
        }
    }

    public static Request buildGetRequest(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url).tag(url);
        return builder.build();
    }

    public static Request buildPostRequest(String url, HashMap<String, String> params) {
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .post(buildFormBody(params))
                .tag(url);
        return builder.build();
    }

    public static Request buildMultipartRequest(String url, HashMap<String, String> params, List<String> fileNames) {
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(buildMultipartBody(params, fileNames))
                .tag(url);
        return builder.build();
    }

    public static Request buildFilesRequest(String url, List<String> filePaths) {
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(buildFilesBody(filePaths))
                .tag(url);
        return builder.build();
    }

    /**
     * This request has no tag, so cancelByTag cannot reach it.
     */
    public static Request buildProgressRequest(String url, List<String> filePaths, UploadProgressListener listener) {
        Request.Builder builder = new Request.Builder();
        builder.url(url).post(ProgressHelper.wrapRequestBody(buildFilesBody(filePaths), listener));
        return builder.build();
    }

    public static void postAsync(String url, HashMap<String, String> params, List<String> fileNames, Callback callback) {
        Call call = getClient().newCall(buildMultipartRequest(url, params, fileNames));
        call.enqueue(callback);
    }

    public static void postFormAsync(String url, HashMap<String, String> params, Callback callback) {
        Call call = getClient().newCall(buildPostRequest(url, params));
        call.enqueue(callback);
    }

    public static void uploadFilesAsync(String url, List<String> filePaths, Callback callback) {
        Call call = getClient().newCall(buildFilesRequest(url, filePaths));
        call.enqueue(callback);
    }

    public static void uploadFilesWithProgressAsync(String url, List<String> filePaths, UploadProgressListener listener, Callback callback) {
        Call call = getClient().newCall(buildProgressRequest(url, filePaths, listener));
        call.enqueue(callback);
    }

    /**
     * The client is wrapped per download with the listener and target path; the caller gets no
     * callback and sees progress only through progressListener.
     */
    public static void downloadFile(String url, String path, DownloadProgressListener progressListener) {
        OkHttpClient client = ProgressHelper.wrapClient(getClient(), progressListener, path);
        Call call = client.newCall(buildGetRequest(url));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new StringBuilder().append("下载错误： ").append(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For a non-success response this closes the body and throws IOException from
                // writeToFile.
                saveToFile(response, path);
            }
        });
    }

    public static RequestBody buildFormBody(HashMap<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // Field order follows HashMap iteration, not insertion order; a null map throws.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public static RequestBody buildMultipartBody(HashMap<String, String> params, List<String> fileNames) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // Every file goes under the part name image with its own file name and a MIME type guessed
        // from it; file contents are read when the body is written, not here.
        for (int i = 0; i < fileNames.size(); i++) {
            File file = new File(fileNames.get(i));
            String fileType = guessMimeType(file.getName());
            builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse(fileType), file));
        }
        return builder.build();
    }

    /**
     * Same file parts as buildMultipartBody without text fields; an empty list makes build throw,
     * since OkHttp requires at least one part.
     */
    public static RequestBody buildFilesBody(List<String> filePaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            String fileType = guessMimeType(file.getName());
            builder.addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse(fileType), file));
        }
        return builder.build();
    }

    public static String readString(Response response) throws IOException {
        if (response == null) {
            return null;
        }
        // A successful body is read fully into memory, which also closes it; any other status
        // yields null.
        if (response.isSuccessful()) {
            return response.body().string();
        }
        return null;
    }

    public static byte[] readBytes(Response response) throws IOException {
        ResponseBody responseBody;
        if (response == null) {
            return null;
        }
        // Same rules as readString, and also null when the body is missing.
        if (response.isSuccessful() && (responseBody = response.body()) != null) {
            return responseBody.bytes();
        }
        return null;
    }

    public static InputStream openStream(Response response) throws IOException {
        ResponseBody responseBody;
        if (response == null) {
            return null;
        }
        if (response.isSuccessful() && (responseBody = response.body()) != null) {
            // The caller owns the returned stream and must close it to release the connection.
            return responseBody.byteStream();
        }
        return null;
    }

    public static void saveToFile(Response response, String path) throws IOException {
        writeToFile(response, path);
    }

    public static void writeToFile(Response response, String path) throws IOException {
        InputStream is = openStream(response);
        if (is == null) {
            // Closes the unread body to release the connection before reporting the status, e.g.
            // HTTP 404.
            if (response != null && response.body() != null) {
                response.body().close();
            }
            throw new IOException("Download failed: " + (response == null ? "no response" : "HTTP " + response.code()));
        }
        BufferedInputStream bis = new BufferedInputStream(is);
        try {
            // Overwrites any existing file at path; the nested finally blocks close the file and
            // then the network stream even when the copy throws.
            FileOutputStream fos = new FileOutputStream(path);
            try {
                // Copies in 10 KB chunks, writing only the b bytes each read returned.
                byte[] buf = new byte[10240];
                int b;
                while ((b = bis.read(buf)) != -1) {
                    fos.write(buf, 0, b);
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            bis.close();
        }
    }
}
