/* Stand-in for NetEase YunxinKit corekit, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.corekit.event;

/** An event of the kit's event bus, told apart by its type. */
public abstract class BaseEvent {
    public abstract String getType();
}
