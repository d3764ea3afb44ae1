/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.friend;

import com.netease.nimlib.sdk.v2.friend.enums.V2NIMFriendDeletionType;

public interface V2NIMFriendListener {
    void onFriendAdded(V2NIMFriend friendInfo);

    void onFriendDeleted(String accountId, V2NIMFriendDeletionType deletionType);

    void onFriendInfoChanged(V2NIMFriend friendInfo);

    void onFriendAddApplication(V2NIMFriendAddApplication applicationInfo);

    void onFriendAddRejected(V2NIMFriendAddApplication rejectionInfo);
}
