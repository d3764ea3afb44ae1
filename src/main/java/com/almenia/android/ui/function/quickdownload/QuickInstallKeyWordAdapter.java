/*
 * Binds each keyword string as the text of the name view in the keyword item layout. The list
 * itself comes from the adapter's data.
 */
package com.almenia.android.ui.function.quickdownload;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

public class QuickInstallKeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {

        helper.setText(R.id.iv_quick_upload_keyword_name,item);
    }

    public QuickInstallKeyWordAdapter() {
        super(R.layout.item_quick_install_keyword);
    }
}
