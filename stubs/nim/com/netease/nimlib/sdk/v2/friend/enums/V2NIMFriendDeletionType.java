/* Stand-in for the NetEase NIM SDK (v2 API), which no registry here serves: only the members the app calls. */
package com.netease.nimlib.sdk.v2.friend.enums;

public enum V2NIMFriendDeletionType {
    V2NIM_FRIEND_DELETION_TYPE_BY_SELF, V2NIM_FRIEND_DELETION_TYPE_BY_FRIEND
}
