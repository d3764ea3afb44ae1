/*
 * Resolves the ad source through the service registry, keyed by the user's last cloud product, so
 * the returned list follows whichever product was used most recently.
 */
package com.almenia.android.utils;

import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.model.UserManager;
import com.almenia.data.router.cloud.CloudAdProvider;

import java.util.List;

public class CloudAdUtils {

    /**
     * 获取 Mine 页的广告列表；无 Provider 时返回 null。
     */
    public static List<AdInfo> getMineAdList() {
        CloudAdProvider provider = ServiceRegistry.getInstance()
                .find(UserManager.getInstance().getLastCloudProduct(), CloudAdProvider.class);
        return provider != null ? provider.getMineAdList() : null;
    }

}
