package com.almenia.android.ui.function.yunphone.txbanner;

import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;

/**
 * 单个 Banner item 的视图合约。
 *
 * 绑定数据时调用 [toBindData]，所在 page 可见性变化时调用 [setPageVisible]。
 */
public interface BannerItemView {

    /** 绑定数据。 */
    void toBindData(TxAdDeviceBuildBean data);

    /**
     * 当前 item 所在 page 是否可见。默认 no-op。
     */
    default void setPageVisible(boolean visible) {}
}
