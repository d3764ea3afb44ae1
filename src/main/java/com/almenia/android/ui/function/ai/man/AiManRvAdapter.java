/*
 * Lists AI chat users in a quick-adapter RecyclerView, binding each user's nickname into the
 * ai_main_item row layout.
 */
package com.almenia.android.ui.function.ai.man;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AIChatUserBean;

public class AiManRvAdapter extends BaseQuickAdapter<AIChatUserBean, BaseViewHolder> {
    public AiManRvAdapter() {
        super(R.layout.ai_main_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AIChatUserBean bean) {
        // A blank nickname is shown as empty text, so a recycled row never keeps an earlier user's
        // name.
        baseViewHolder.setText(R.id.tv_ai_main_item_nick,!StringUtil.isBlank(bean.NickName)?bean.NickName:"");
    }
}
