/* Stand-in for NetEase YunxinKit corekit-im2, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.im2.custom;

/** A mention (@) of the signed-in user in a conversation. */
public class AitInfo {
    public String conversationId;
    public String messageClientId;
}
