package com.almenia.android.ui.function.version;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新
 */

public class VersionUpdateDialogPresenter extends VersionUpdateDialogContract.Presenter {

    /**
     * Set by setVersionData and read by each download; while it is null, toUpdate does nothing.
     */
    private GetAppVersionRespInfo versionRespInfo;

    /**
     * Last percentage sent to the view, so a message is posted only when the whole percent
     * changes.
     */
    private float rate = 0;

    @Override
    public void toUpdate() {
        toDownLoad(versionRespInfo);
    }

    @Override
    public void toRetry() {
        // Starts a fresh download; createFile deletes any earlier file with the same name first.
        toUpdate();
    }

    @Override
    public void toInstallApk(String path) {

    }

    @Override
    public void setVersionData(GetAppVersionRespInfo versionRespInfo) {
        this.versionRespInfo = versionRespInfo;
        mView.setInfo(versionRespInfo);
    }

    /**
     * Link between handler and the view; onFail carries a message, but the view's onFail takes
     * none.
     */
    public interface DownloadCallback {
        void onPrepare();
        void onProgress(int current);
        void onComplete(File file);
        void onFail(String msg);
    }

    /**
     * Shared by all presenter instances and built once when the class loads, with 60-second
     * connect, read and write timeouts.
     */
    private static OkHttpClient okHttpClient;
    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    // 创建file
    private File createFile(GetAppVersionRespInfo versionRespInfo) {
        String root = BaseApplication.context().getFilesDir().getPath();
        MLog.e("wyc", "root" + root);
        // Named from AppVersion plus a fixed suffix, so the same version maps to the same file,
        // which is deleted first so the download writes into an empty file.
        File file = new File(root, versionRespInfo.AppVersion + "demo.apk");
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null makes the caller's FileOutputStream constructor throw, and the catch
            // there reports the failure.
            file = null;
        }
        return file;
    }

    //下载apk
    private void toDownLoad(GetAppVersionRespInfo versionRespInfo) {

        if (versionRespInfo != null) {
            if (!StringUtil.isBlank(versionRespInfo.AppUrl)) {
                // Message 0 is sent before the request so the view shows the progress panel right
                // away.
                handler.sendEmptyMessage(0);

                final Request request = new Request.Builder()
                        .url(versionRespInfo.AppUrl)
                        .build();
                // Builds a client from the shared one's configuration, keeping its timeouts, and
                // runs the call asynchronously; both callbacks run on an OkHttp worker thread.
                okHttpClient.newBuilder().build().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = e.getMessage();
                        handler.sendMessage(message);
                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;

                        try {
                            // A non-2xx status or a missing body is reported as failure before any
                            // file is created.
                            if (!response.isSuccessful() || response.body() == null) {
                                Message message = Message.obtain();
                                message.what = 1;
                                message.obj = "下载错误";
                                handler.sendMessage(message);
                                return;
                            }
                            is = response.body().byteStream();
                            // contentLength is -1 when the server sends no length, which keeps the
                            // progress below at 0.
                            long total = response.body().contentLength();

                            File file = createFile(versionRespInfo);
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Whole percent of bytes received: 10,240 of 1,000,000 bytes gives
                                // 1,024,000 / 1,000,000 = 1; sum*100 is computed in long, so large
                                // files do not overflow int.
                                int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                                // Posts only on a change of percent, so 2048-byte chunks produce
                                // about one message per percent rather than one per chunk.
                                if (rate != progress) {
                                    Message message = Message.obtain();
                                    message.what = 2;
                                    message.obj = progress;
                                    handler.sendMessage(message);

                                    rate = progress;
                                }
                            }
                            fos.flush();

                            // Completion carries the File in obj, which case 3 of handler casts
                            // back.
                            Message message = Message.obtain();
                            message.what = 3;
                            message.obj = file.getAbsoluteFile();
                            handler.sendMessage(message);


                        } catch (Exception e) {
                            // Any error while reading or writing, including a null file from
                            // createFile, becomes message 1 with the exception text.
                            e.printStackTrace();
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = e.getMessage();
                            handler.sendMessage(message);
                        } finally {
                            // Runs after success, failure and the early return alike; an error
                            // while closing is only printed.
                            try {
                                if (is != null)
                                    is.close();
                                if (fos != null)
                                    fos.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
            } else {
                handler.sendEmptyMessage(3);
            }
        }

    }

    /**
     * Each method checks mView first, so messages that arrive while mView is null are dropped.
     */
    private DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onPrepare() {
            if (mView != null)
                mView.onPrepare();
        }

        @Override
        public void onProgress(int current) {
            if (mView != null)
                mView.onProgress(current);
        }

        @Override
        public void onComplete(File file) {
            if (mView != null)
                mView.onComplete(file);

        }

        @Override
        public void onFail(String msg) {
            if (mView != null)
                mView.onFail();

        }


    };

    /**
     * Built from the looper of the thread that constructs the presenter, so the callbacks run
     * there; codes are 0 prepare, 1 fail with a String, 2 progress with an Integer, 3 complete
     * with a File.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 0:
                    MLog.e("wyc", "handler0");
                    if (downloadCallback != null) {
                        downloadCallback.onPrepare();
                    }
                    break;
                case 1:
                    MLog.e("wyc", "handler1");
                    if (downloadCallback != null) {
                        downloadCallback.onFail((String) msg.obj);
                    }
                    break;
                case 2:
                    MLog.e("wyc", "handler2");
                    // obj was boxed from an int when sent, so this unboxes it.
                    int current = (int) msg.obj;
                    if (downloadCallback != null) {
                        downloadCallback.onProgress(current);
                    }
                    break;
                case 3:
                    MLog.e("wyc", "handler3");
                    if (downloadCallback != null) {
                        downloadCallback.onComplete((File) msg.obj);
                    }
                    break;
            }
            return false;
        }
    });

}
