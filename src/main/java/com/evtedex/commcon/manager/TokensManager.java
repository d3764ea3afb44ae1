/*
 * Caches device auth tokens in memory behind a singleton, keyed by device order ID. toGetTokens
 * requests tokens for a list of IDs over HTTP and stores each returned entry through toPutToken.
 * toRefreshToken subtracts 60 from every cached token's countdown on each call and re-requests the
 * ones left with 60 or less. getTokenObject reads entries, and updateToken swaps only the access
 * token string of an entry already cached; the map is a plain HashMap with no locking.
 */
package com.evtedex.commcon.manager;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.almenia.data.bean.resp.DeviceAuthToken;
import com.almenia.data.bean.resp.GetTokensResponse;
import com.almenia.data.bean.resp.MobileDeviceToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import io.reactivex.functions.Consumer;

/**
 * 密匙数据
 */
public class TokensManager {
    private static volatile TokensManager manager;
    /**
     * get returns null for IDs that were never loaded or were cleared.
     */
    private HashMap<Long, DeviceAuthToken> deviceTokens = new HashMap<>();
    /**
     * Holds the latest request so the next call can unsubscribe it.
     */
    protected HttpTask mHttpTask;

    public static TokensManager getInstance() {
        TokensManager tokensManager = manager;
        if (tokensManager == null) {
            synchronized (TokensManager.class) {
                tokensManager = manager;
                if (tokensManager == null) {
                    manager = tokensManager = new TokensManager();
                }
            }
        }
        return tokensManager;
    }

    @Nullable
    public DeviceAuthToken getTokenObject(long orderId) {
        return deviceTokens.get(orderId);
    }

    /**
     * 清空全部的缓存数据
     */
    public void toClearTokens() {
        deviceTokens.clear();
    }

    /**
     * 根据设备ids 获取token
     *
     * @param DeviceOrderIDs
     */
    public void toGetTokens(List<Long> DeviceOrderIDs) {
        // The previous request is unsubscribed before a new one starts, so at most one stays
        // subscribed.
        if (mHttpTask != null) mHttpTask.unsubscribe();
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        mHttpTask.startTask(HttpManager.getInstance().GetTokens(DeviceOrderIDs), new Consumer<GetTokensResponse>() {
            @Override
            public void accept(GetTokensResponse response) throws Exception {
                // A null response, null list or null entries are skipped; errors go to the empty
                // consumer below and leave the cache unchanged.
                if (response != null) {
                    List<MobileDeviceToken> tokens = response.MobileDeviceTokens;
                    if (tokens != null) {
                        for (MobileDeviceToken token1 : tokens) {
                            if (token1 != null) {
                                getInstance().toPutToken(token1);
                            }
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 缓存 DeviceToken  每个DeviceToken有一个token
     *
     * @param token
     */
    public void toPutToken(MobileDeviceToken token) {
        // A second token for the same ID overwrites the first.
        deviceTokens.put(token.DeviceOrderID, token.DeviceAuthToken);
    }

    /**
     * 刷新密匙  每次调用倒计时减60秒，剩余不足60秒的重新获取
     */
    public void toRefreshToken() {
        List<Long> ids = new ArrayList<>();
        Set<Map.Entry<Long, DeviceAuthToken>> entrySet = deviceTokens.entrySet();
        for (Map.Entry<Long, DeviceAuthToken> token : entrySet) {
            DeviceAuthToken authToken = token.getValue();
            if (authToken != null) {
                // Example: a countdown of 150 becomes 90 and is kept; on the next call it becomes
                // 30, which is at most 60, so its ID is re-requested.
                authToken.ExpireCountDown -= 60;
                if (authToken.ExpireCountDown <= 60) {
                    ids.add(token.getKey());
                }
            }
        }
        // All expiring IDs go out in one request; when none expire, no request is made.
        if (ids.size() > 0) toGetTokens(ids);
    }

    /**
     * 更新token
     *
     * @param deviceOrderId
     * @param token
     */
    public void updateToken(Long deviceOrderId, String token) {
        // Unknown IDs are ignored; no new entry is created.
        DeviceAuthToken authToken = deviceTokens.get(deviceOrderId);
        if (authToken != null) {
            authToken.AccessToken = token;
            deviceTokens.put(deviceOrderId, authToken);
        }
    }
}
