/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType;
import com.netease.nimlib.sdk.v2.friend.option.V2NIMFriendAddApplicationQueryOption;
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendAddParams;
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendDeleteParams;
import com.netease.nimlib.sdk.v2.friend.param.V2NIMFriendSetParams;
import com.netease.nimlib.sdk.v2.friend.result.V2NIMFriendAddApplicationResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Friends kept in memory: adding one makes it a friend at once, no application to answer. */
public class V2NIMFriendService {

    private final Map<String, V2NIMFriend> friends = new LinkedHashMap<>();
    private final List<V2NIMFriendListener> listeners = new ArrayList<>();

    public void addFriend(String accountId, V2NIMFriendAddParams params, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        V2NIMFriend friend = new V2NIMFriend(accountId, null, null);
        friends.put(accountId, friend);
        success.onSuccess(null);
        for (V2NIMFriendListener l : new ArrayList<>(listeners)) {
            l.onFriendAdded(friend);
        }
    }

    public void deleteFriend(String accountId, V2NIMFriendDeleteParams params, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        friends.remove(accountId);
        success.onSuccess(null);
        for (V2NIMFriendListener l : new ArrayList<>(listeners)) {
            l.onFriendDeleted(accountId, V2NIMFriendDeletionType.V2NIM_FRIEND_DELETION_TYPE_BY_SELF);
        }
    }

    public void setFriendInfo(String accountId, V2NIMFriendSetParams params, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void checkFriend(List<String> accountIds, V2NIMSuccessCallback<Map<String, Boolean>> success, V2NIMFailureCallback failure) {
        Map<String, Boolean> result = new HashMap<>();
        if (accountIds != null) {
            for (String id : accountIds) {
                result.put(id, friends.containsKey(id));
            }
        }
        success.onSuccess(result);
    }

    public void getFriendList(V2NIMSuccessCallback<List<V2NIMFriend>> success, V2NIMFailureCallback failure) {
        success.onSuccess(new ArrayList<>(friends.values()));
    }

    public void getFriendByIds(List<String> accountIds, V2NIMSuccessCallback<List<V2NIMFriend>> success, V2NIMFailureCallback failure) {
        List<V2NIMFriend> result = new ArrayList<>();
        if (accountIds != null) {
            for (String id : accountIds) {
                if (friends.containsKey(id)) {
                    result.add(friends.get(id));
                }
            }
        }
        success.onSuccess(result);
    }

    public void getAddApplicationList(V2NIMFriendAddApplicationQueryOption option, V2NIMSuccessCallback<V2NIMFriendAddApplicationResult> success, V2NIMFailureCallback failure) {
        success.onSuccess(new V2NIMFriendAddApplicationResult());
    }

    public void getAddApplicationUnreadCount(V2NIMSuccessCallback<Integer> success, V2NIMFailureCallback failure) {
        success.onSuccess(0);
    }

    public void setAddApplicationRead(V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void acceptAddApplication(V2NIMFriendAddApplication application, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void rejectAddApplication(V2NIMFriendAddApplication application, String postscript, V2NIMSuccessCallback<Void> success, V2NIMFailureCallback failure) {
        success.onSuccess(null);
    }

    public void addFriendListener(V2NIMFriendListener listener) {
        listeners.add(listener);
    }

    public void removeFriendListener(V2NIMFriendListener listener) {
        listeners.remove(listener);
    }
}
