/* Stand-in for NetEase YunxinKit common-ui, which no registry here serves: only the members the app calls. */
package com.netease.yunxin.kit.common.ui.viewmodel;

/** A result a view model hands its page: the data and what happened to it. */
public class FetchResult<T> {

    public enum FetchType {
        Init,
        Add,
        Update,
        Remove
    }

    private final FetchType type;
    private final T data;

    public FetchResult(FetchType type, T data) {
        this.type = type;
        this.data = data;
    }

    public FetchType getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
