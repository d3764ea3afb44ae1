/*
 * Binds each BackgroundMusicBean's Name into one text view of the ai_main_item row.
 */
package com.almenia.android.ui.function.ai.man;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.BackgroundMusicBean;

public class AiAudioRvAdapter  extends BaseQuickAdapter<BackgroundMusicBean, BaseViewHolder> {

    public AiAudioRvAdapter() {
        super(R.layout.ai_main_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, BackgroundMusicBean item) {
        // A blank Name is shown as empty text.
        holder.setText(R.id.tv_ai_main_item_nick, StringUtil.isBlank(item.Name) ? "" : item.Name);
    }
}
