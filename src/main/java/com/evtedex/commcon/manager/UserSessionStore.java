package com.evtedex.commcon.manager;

import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetAdvertiseResponse;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * The signed-in user of each session slot and the ads loaded for it, by ad location.
 */
public class UserSessionStore {

    private static final UserSessionStore INSTANCE = new UserSessionStore();

    private final Map<Integer, Long> users = new HashMap<>();
    private final Map<Integer, List<AdInfo>> ads = new HashMap<>();
    private HttpTask mHttpTask;

    public static UserSessionStore getInstance() {
        return INSTANCE;
    }

    /**
     * Readies the session's requests once; the users and ads already loaded (or loading) are kept,
     * as each of the product's screens calls this on opening. clear() forgets them.
     */
    public synchronized void init() {
        if (mHttpTask == null) {
            mHttpTask = new HttpTask();
            mHttpTask.subscribe();
        }
    }

    /**
     * Forgets the session's users and ads.
     */
    public synchronized void clear() {
        users.clear();
        ads.clear();
    }

    public synchronized void saveUser(int slot, long userId) {
        users.put(slot, userId);
    }

    public synchronized long getUser(int slot) {
        Long userId = users.get(slot);
        return userId == null ? 0L : userId;
    }

    /**
     * Loads the ads of the given type for the user and keeps them by location; the callback runs
     * when the load ends, whether or not it succeeded.
     */
    public void addTask(int adType, long userId, Runnable callback) {
        if (mHttpTask == null) {
            init();
        }
        mHttpTask.startTask(HttpManager.getInstance().toGetAdvertise(adType, userId), new Consumer<GetAdvertiseResponse>() {
            @Override
            public void accept(GetAdvertiseResponse response) throws Exception {
                if (response != null && response.AdList != null) {
                    saveAds(response.AdList);
                }
                if (callback != null) {
                    callback.run();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    public synchronized void saveAds(List<AdInfo> list) {
        // A load replaces the ads of each location it brings.
        for (AdInfo adInfo : list) {
            if (adInfo != null) {
                ads.remove(adInfo.AdLocation);
            }
        }
        for (AdInfo adInfo : list) {
            if (adInfo == null) {
                continue;
            }
            List<AdInfo> located = ads.get(adInfo.AdLocation);
            if (located == null) {
                located = new ArrayList<>();
                ads.put(adInfo.AdLocation, located);
            }
            located.add(adInfo);
        }
    }

    /**
     * The ads of one location, or null when none were loaded for it.
     */
    public synchronized List<AdInfo> getAds(int location) {
        List<AdInfo> located = ads.get(location);
        return located == null ? null : new ArrayList<>(located);
    }

    public List<AdInfo> getAdList(int location) {
        return getAds(location);
    }

    public List<AdInfo> getDeviceList(int location) {
        return getAds(location);
    }
}
