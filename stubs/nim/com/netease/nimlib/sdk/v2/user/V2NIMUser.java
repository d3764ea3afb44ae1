/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.user;

import java.io.Serializable;

public class V2NIMUser implements Serializable {
    private String accountId;
    private String name;
    private String avatar;

    public V2NIMUser() {
    }

    public V2NIMUser(String accountId, String name, String avatar) {
        this.accountId = accountId;
        this.name = name;
        this.avatar = avatar;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
