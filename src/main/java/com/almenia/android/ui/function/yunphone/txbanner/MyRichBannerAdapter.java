/*
 * Banner adapter that inflates one layout for every entry and passes each build bean to the item
 * view. Unlike MyNewRichBannerAdapter, it has no view types and no visibility tracking.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.almenia.android.R;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyRichBannerAdapter extends BannerAdapter<TxAdDeviceBuildBean, RichBannerHolder> {

    @Override
    public RichBannerHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new RichBannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_banner_item, parent, false));
    }

    @Override
    public void onBindView(RichBannerHolder holder, TxAdDeviceBuildBean buildBean, int position, int pageCount) {

        holder.richBannerItemView.toBindData(buildBean);
    }

    public MyRichBannerAdapter(List<TxAdDeviceBuildBean> buildBeanList) {
        super(buildBeanList);
    }
}
