/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.user.V2NIMUser;

import java.io.Serializable;

public class V2NIMFriend implements Serializable {
    private final String accountId;
    private String alias;
    private V2NIMUser userProfile;

    public V2NIMFriend(String accountId, String alias, V2NIMUser userProfile) {
        this.accountId = accountId;
        this.alias = alias;
        this.userProfile = userProfile;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAlias() {
        return alias;
    }

    public V2NIMUser getUserProfile() {
        return userProfile;
    }
}
