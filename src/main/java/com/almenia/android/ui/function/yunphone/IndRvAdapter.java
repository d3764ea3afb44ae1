/*
 * Renders page-indicator dots. Each indBean's isSelect chooses between two background drawables
 * and a height of 12dp when selected or 6dp otherwise, converted to pixels. The width comes from
 * the layout unchanged. The item is dereferenced directly, so it must not be null.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.R;
import com.almenia.android.data.bean.indBean;

public class IndRvAdapter extends BaseQuickAdapter<indBean, BaseViewHolder> {


    public IndRvAdapter() {
        super(R.layout.indactior_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, indBean item) {

        //指示点资源
        View view = helper.getView(R.id.view_dinactior_item);
        view.setBackgroundResource(item.isSelect ? R.drawable.bg_s_fff_c4 : R.drawable.bg_s_ffffff82_c4);
        //指示点尺寸
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The existing params are edited and then set back, because changing the params object
        // alone does not make the view lay out again.
        layoutParams.height = ScreenUtil.dip2px(getContext(), item.isSelect ? 12 : 6);
        view.setLayoutParams(layoutParams);


    }
}
