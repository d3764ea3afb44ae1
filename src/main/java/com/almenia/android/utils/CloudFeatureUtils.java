/*
 * Feature checks go through the service registry, keyed by the user's last cloud product. The same
 * feature can therefore be on for one product and off for another, and the lookup is repeated on
 * every call.
 */
package com.almenia.android.utils;

import com.almenia.cloud.service.CloudFeature;
import com.almenia.cloud.service.CloudFeatureProvider;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.model.UserManager;

/**
 * 前端页面的特性开关。
 */
public class CloudFeatureUtils {

    /**
     * 最近使用的云产品是否可用指定特性；无 Provider 返回 false。
     */
    public static boolean isEnabled(CloudFeature feature) {
        CloudFeatureProvider provider = ServiceRegistry.getInstance()
                .find(UserManager.getInstance().getLastCloudProduct(), CloudFeatureProvider.class);
        return provider != null && provider.isFeatureEnabled(feature);
    }

}
