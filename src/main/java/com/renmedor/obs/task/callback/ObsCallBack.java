/*
 * Listener for one transfer keyed by mKey: start, success, failure with the library's
 * ResponseInfo, and progress.
 */
package com.renmedor.obs.task.callback;

import com.qiniu.android.http.ResponseInfo;

public interface ObsCallBack {
    //开始
    void start(String mKey);
    //结束成功
    void sucess(String mKey);
    //结束失败
    void error(String mKey, ResponseInfo responseInfo);
    //进度变化
    void onProgress(String mKey, String cancel, double percent, int uploadedSize, int size);
}
