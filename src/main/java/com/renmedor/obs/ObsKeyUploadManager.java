/*
 * Singleton that fetches remote config, uses it to initialise ObsManager with upload hosts, and
 * keeps the storage domain for building URLs. init stores the context, releases any earlier
 * HttpTask, subscribes a new one and requests config. The StorageConfig field goes through
 * DesUtil.decode and is parsed, and SrcUpHosts, S3Domain and UseHttps are read from it. An empty
 * response, a null parse result, missing hosts or a request error still initialise ObsManager,
 * with an empty host string.
 */
package com.renmedor.obs;

import android.content.Context;
import android.text.TextUtils;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.DesUtil;
import com.evtedex.utils.JsonUtil;
import com.almenia.data.bean.resp.ConfigRespInfo;
import com.almenia.data.bean.resp.StorageConfigRespInfo;

import io.reactivex.functions.Consumer;

public class ObsKeyUploadManager {

    private Context mContext;
    protected HttpTask mHttpTask;

    public static ObsKeyUploadManager getInstance() {
        return InstanceHolder.get();
    }
    private String UseHttps;

    /**
     * 加载配置信息
     */
    private void loadConfigData() {
        mHttpTask.startTaskThred(HttpManager.getInstance().configData(), new Consumer<String>() {
            @Override
            public void accept(String respJson) throws Exception {
                if (!TextUtils.isEmpty(respJson)) {
                    ConfigRespInfo configRespInfo = JsonUtil.parsData(respJson, ConfigRespInfo.class);
                    if (configRespInfo != null && !TextUtils.isEmpty(configRespInfo.StorageConfig)) {
                        String storageConfig = DesUtil.decode(configRespInfo.StorageConfig);
                        if (!TextUtils.isEmpty(storageConfig)) {
                            StorageConfigRespInfo storageConfigRespInfo = JsonUtil.parsData(storageConfig, StorageConfigRespInfo.class);
                            if (storageConfigRespInfo == null || TextUtils.isEmpty(storageConfigRespInfo.SrcUpHosts)) {
                                ObsManager.getInstance().init(mContext, "");
                            } else {
                                ObsManager.getInstance().init(mContext, storageConfigRespInfo.SrcUpHosts);
                                // The domain and scheme are stored only when hosts are present, so
                                // getS3Domain stays empty otherwise.
                                mS3Domain=storageConfigRespInfo.S3Domain;

                                UseHttps=storageConfigRespInfo.UseHttps;
                            }
                            // This return stops the fallback init below from running a second
                            // time.
                            return;
                        }
                    }
                }
                ObsManager.getInstance().init(mContext, "");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ObsManager.getInstance().init(mContext, "");
            }
        });
    }

    private String mS3Domain;
     //组装url
    public String getS3Domain() {
        if (TextUtils.isEmpty(mS3Domain)) {
            return "";
        }
        boolean https = "1".equals(UseHttps) || "true".equalsIgnoreCase(UseHttps);
        return (https ? "https://" : "http://") + mS3Domain;
    }

    public void init(Context context){
        this.mContext=context;
        // Releases the previous task before replacing it, so repeated init calls keep one live
        // HttpTask.
        onDestory();
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        loadConfigData();
    }

    public void onDestory() {
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }


    public static class InstanceHolder {
        /**
         * Created eagerly when the holder class loads.
         */
        public static ObsKeyUploadManager instance = new ObsKeyUploadManager();

        public static ObsKeyUploadManager get() {
            return instance;
        }
    }

}
