/* Stand-in for NetEase YunxinKit chatkit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.chatkit.listener;

public enum MessageUpdateType {
    Send,
    Receive,
    Revoke,
    Delete,
    Pin,
    Status
}
