package com.almenia.android.ui.function;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.IndicatorBean;

/**
 * Indicator dots. The selected item gets the bright background and a 12dp side, the others get
 * 6dp.
 */
public class IndicatorRvAdapter extends BaseQuickAdapter<IndicatorBean, BaseViewHolder> {
    public boolean isHeng = false;

    public IndicatorRvAdapter() {
        super(R.layout.indactior_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, IndicatorBean item) {
        View view = holder.getView(R.id.view_dinactior_item);
        view.setBackgroundResource(item.isSelect ? R.drawable.bg_s_fff_c4 : R.drawable.bg_s_ffffff82_c4);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // isHeng decides which side changes: width when true, height otherwise. The other side
        // keeps its layout value.
        if (isHeng) {
            layoutParams.width = ScreenUtil.dip2px(getContext(), item.isSelect ? 12 : 6);
        } else {
            layoutParams.height = ScreenUtil.dip2px(getContext(), item.isSelect ? 12 : 6);
        }
        // Setting the params again makes the new size take effect on the next layout pass.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Only stores the flag. Items already bound keep their size until they are bound again.
     */
    public void toSetHeng(boolean isHeng) {
        this.isHeng = isHeng;
    }
}
