/* Stand-in for NetEase YunxinKit corekit-im2, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.im2.listener;

public enum ContactChangeType {
    Add,
    Update,
    Delete,
    AddBlack,
    RemoveBlack
}
