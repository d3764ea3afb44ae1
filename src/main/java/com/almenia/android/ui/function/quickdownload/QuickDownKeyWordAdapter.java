/*
 * Binds a list of keyword strings to rows of item_quick_down_key_word, putting each string into
 * the row's keyword TextView.
 */
package com.almenia.android.ui.function.quickdownload;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

public class QuickDownKeyWordAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public QuickDownKeyWordAdapter() {
        super(R.layout.item_quick_down_key_word);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String o) {
        baseViewHolder.setText(R.id.tv_quick_download_key_word,o);
    }


}
