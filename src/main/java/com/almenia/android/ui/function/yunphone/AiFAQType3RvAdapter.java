/*
 * Renders the FAQ options of an AI answer in the item_ai_q3_child_item layout, one QuestionData
 * per row, with the same logic as AiFAQType1RvAdapter but its own view ids. Title is always set,
 * SubTitle only when not blank, and isCheck switches each row between a highlighted marquee style
 * and a plain style ending in an ellipsis.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.QuestionData;

/**
 * AI问答的FAQ选项列表adapter
 */
public class AiFAQType3RvAdapter extends BaseQuickAdapter<QuestionData, BaseViewHolder> {
    public AiFAQType3RvAdapter() {
        super(R.layout.item_ai_q3_child_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QuestionData item) {
        LinearLayout ll_item_ai_q3_child_item_root = holder.getView(R.id.ll_item_ai_q3_child_item_root);

        TextView tv_item_ai_q3_child_item_title = holder.getView(R.id.tv_item_ai_q3_child_item_title);
        TextView tv_item_ai_q3_child_item_content = holder.getView(R.id.tv_item_ai_q3_child_item_content);
        tv_item_ai_q3_child_item_title.setText(item.Title);
        // setSelected on both lines is needed for the marquee below to move, because a TextView
        // scrolls its marquee only when selected or focused.
        tv_item_ai_q3_child_item_title.setSelected(item.isCheck);
        tv_item_ai_q3_child_item_content.setSelected(item.isCheck);
        // When StringUtil.isBlank accepts SubTitle, the content view becomes GONE and the row
        // shrinks to the title alone.
        if (!StringUtil.isBlank(item.SubTitle)) {
            tv_item_ai_q3_child_item_content.setVisibility(View.VISIBLE);
            tv_item_ai_q3_child_item_content.setText(item.SubTitle);
        } else {
            tv_item_ai_q3_child_item_content.setVisibility(View.GONE);
        }
        if (item.isCheck) {
            ll_item_ai_q3_child_item_root.setBackgroundResource(R.drawable.bg_line2_s_0051ff_c8);
            tv_item_ai_q3_child_item_title.setTextColor(Color.parseColor("#0051ff"));
            tv_item_ai_q3_child_item_content.setTextColor(Color.parseColor("#0051ff"));
            tv_item_ai_q3_child_item_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_item_ai_q3_child_item_content.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 keeps the marquee looping without end.
            tv_item_ai_q3_child_item_title.setMarqueeRepeatLimit(-1);
            tv_item_ai_q3_child_item_content.setMarqueeRepeatLimit(-1);
        } else {
            // Views are reused as the list scrolls, so the unchecked branch has to set background,
            // colours and ellipsize again or a checked row's highlight would carry over.
            ll_item_ai_q3_child_item_root.setBackgroundResource(R.drawable.bg_s_ebf3f9_c8);
            tv_item_ai_q3_child_item_title.setTextColor(Color.parseColor("#40506f"));
            tv_item_ai_q3_child_item_content.setTextColor(Color.parseColor("#40506f"));
            tv_item_ai_q3_child_item_title.setEllipsize(TextUtils.TruncateAt.END);
            tv_item_ai_q3_child_item_content.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
