/*
 * Renders each item of a horizontal indicator row as a single bar that is widened and restyled
 * when selected.
 */
package com.almenia.android.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.IndicatorBean;

public class IndicatorHengRvAdapter extends BaseQuickAdapter<IndicatorBean, BaseViewHolder> {
    public IndicatorHengRvAdapter() {
        super(R.layout.indactior_heng_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IndicatorBean item) {
        View view = helper.getView(R.id.view_dinactior_item);
        // Selected items get 12dp and the first background, others 6dp and the second. Every bind
        // sets both, so a recycled view never keeps an old state, and reassigning the layout
        // params applies the new width.
        view.setBackgroundResource(item.isSelect ? R.drawable.bg_s_fff_c4 : R.drawable.bg_s_ffffff82_c4);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenUtil.dip2px(getContext(), item.isSelect ? 12 : 6);
        view.setLayoutParams(layoutParams);
    }
}
