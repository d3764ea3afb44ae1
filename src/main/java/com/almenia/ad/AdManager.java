/*
 * Fetches advertisement lists over HTTP and caches them in two ways through a lazily created
 * singleton. The no-argument request asks for type 0 and user 0, then persists the whole response
 * in shared preferences under "spadlist". getAdList later rebuilds that response from storage and
 * filters it by location. The typed requests keep only the latest non-empty list per ad type in an
 * in-memory map, which getUserAdList, containsUserIdWithKey and hasEventData read. Those readers
 * reflect a request only after it finishes, so the typed requests accept a completion listener.
 */
package com.almenia.ad;

import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.ad.data.inf.NewUserResponseListener;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GetAdvertiseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class AdManager {

    protected HttpTask mHttpTask;
    /**
     * Keyed by ad type; a type is present only while its latest successful response carried a
     * non-empty list.
     */
    private final HashMap<Integer, List<AdInfo>> mRequsetUserAdList = new HashMap<>();

    private GetAdvertiseResponse advertiseResponse;
    private GetAdvertiseResponse advertiseNewUserEventResponse;//新用户注册活动
    private GetAdvertiseResponse advertiseNewUserEventResponse15;//15
    private GetAdvertiseResponse advertiseNewUserEventResponse18;//18

    public void toReqAdList() {
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        mHttpTask.startTask(HttpManager.getInstance().toGetAdvertise(0, 0L), new Consumer<GetAdvertiseResponse>() {
            @Override
            public void accept(GetAdvertiseResponse getAdvertiseResponse) throws Exception {
                // A null response leaves both the field and any copy persisted by an earlier call
                // in place.
                if (getAdvertiseResponse != null) {
                    advertiseResponse = getAdvertiseResponse;
                    SharedPreUtil.saveClass(BaseApplication.context(), "spadlist", advertiseResponse);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are ignored, so getAdList keeps serving whatever was last persisted.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Shorthand for ad type 13, the same key that hasEventData and getAdvertiseNewUser13 read.
     */
    public void toReqAdList(long userId, NewUserResponseListener aLong) {
        toReqAdList(13,userId,aLong);
    }


    public void toReqAdList(int adType, long userId) {
        toReqAdList(adType, userId, null);
    }

    public void toReqAdList(int AdType, long userId, NewUserResponseListener aLong) {
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        mHttpTask.startTask(HttpManager.getInstance().toGetAdvertise(AdType, userId), new Consumer<GetAdvertiseResponse>() {
            @Override
            public void accept(GetAdvertiseResponse getAdvertiseResponse) throws Exception {
                // An empty or missing list removes the key instead of storing an empty list. For
                // example, type 15 cached earlier and now answered with no ads is dropped, so
                // containsUserIdWithKey(15) turns false.
                if (getAdvertiseResponse != null && getAdvertiseResponse.AdList != null && !getAdvertiseResponse.AdList.isEmpty()) {
                    mRequsetUserAdList.put(AdType, getAdvertiseResponse.AdList);
                } else {
                    mRequsetUserAdList.remove(AdType);
                }
                // The listener fires after the map is updated, so onComplete can read
                // getUserAdList at once.
                if (aLong != null){
                    aLong.onComplete();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors leave any earlier entry for this type untouched but still notify the
                // listener, so a caller waiting on onComplete is released either way.
                if (aLong != null) {
                    aLong.onComplete();
                }
            }
        });
    }


    private static volatile AdManager manager;

    public static AdManager getInstance() {

        // Double-checked locking: the volatile field is read outside the lock and rechecked
        // inside, so only one instance is made.
        AdManager tmp = manager;
        if (tmp == null) {
            synchronized (AdManager.class) {
                tmp = manager;
                if (tmp == null) {
                    //防止指令重排序
                    tmp = new AdManager();
                    manager = tmp;
                }
            }
        }
        return tmp;
    }

   public boolean containsUserIdWithKey(int adType) {
        return mRequsetUserAdList.containsKey(adType);
    }

    /**
     * 从缓存中获取不同类型的最新广告数据
     */
    public List<AdInfo> getAdList(int adType) {
        // Reads the persisted response on every call; with nothing saved it returns an empty list,
        // never null.
        GetAdvertiseResponse getAdvertiseResponse = SharedPreUtil.jsonToClassT(BaseApplication.context(), "spadlist", GetAdvertiseResponse.class);
        List<AdInfo> list = new ArrayList<>();
        if (getAdvertiseResponse != null && getAdvertiseResponse.AdList != null) {
            for (AdInfo info : getAdvertiseResponse.AdList) {
                if (info.AdLocation == adType) {
                    list.add(info);
                }
            }
        }
        return list;
    }
    
    /**
     * 获取新用户活动(类型13)的广告数据
     */
    public List<AdInfo> getAdvertiseNewUser13() {
        return getUserAdList(13);
    }

    /**
     * 获取新用户注册活动的请求数据
     */
    public GetAdvertiseResponse getAdvertiseNewUserEventResponse() {
        return advertiseNewUserEventResponse;
    }

    public GetAdvertiseResponse getAdvertiseNewUserEventResponse15() {
        return advertiseNewUserEventResponse15;
    }

    public GetAdvertiseResponse getAdvertiseNewUserEventResponse18() {
        return advertiseNewUserEventResponse18;
    }

    public List<AdInfo> getUserAdList(int adType) {
        // Returns the cached list itself rather than a copy, so a caller that changes it changes
        // the cache; a missing type gets a new empty list.
        if (mRequsetUserAdList.get(adType) == null) {
            return new ArrayList<>();
        }
        return mRequsetUserAdList.get(adType);
    }

    public boolean hasEventData() {
        return mRequsetUserAdList.containsKey(13);
    }

    public void toReqAdList15(long uid, NewUserResponseListener listener) {
        toReqAdList(15,uid,listener);
    }

    public void toReqAdList18(long uid) {
        toReqAdList(18, uid, null);
    }



}
