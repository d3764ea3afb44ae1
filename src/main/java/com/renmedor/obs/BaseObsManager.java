/*
 * Abstract contract for an object-storage manager: set up with a context and device string,
 * register and remove per-file listeners, cancel uploads by task id, and start uploads.
 */
package com.renmedor.obs;

import android.content.Context;

import com.renmedor.obs.task.callback.ObsCallBack;

import java.io.File;

public abstract class BaseObsManager {

    public abstract void init(Context context,String deviceNum);

    public abstract void setDownMapListener(String fileId, ObsCallBack listener);

    /**
     * Upload listeners are keyed by file id plus task id, while download listeners use the file id
     * alone.
     */
    public abstract void setUpMapListener(String fileId, int taskId, ObsCallBack listener);

    public abstract void removeUpMapListener(String fileId, int taskId);
    public abstract void removeDownMapListener(String fileId);

    public abstract void cancelUpload(String taskId);

    public abstract void upload(File file, String taskId, String bucket);

    /**
     * Overload that also takes a key file and an upload hosts string.
     */
    public abstract void upload(File file, String taskId, String bucket, String keyFile, String srcUpHosts);
}
