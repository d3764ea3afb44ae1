/* Stand-in for NetEase YunxinKit corekit-im2, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.im2.model;

/** How a friend application was answered. */
public enum BeenOperatedType {
    Agree,
    Reject,
    Expired
}
