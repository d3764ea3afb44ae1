/*
 * Binds each help entry to a row from information_nortaren_item, showing only its title. Click
 * handling is set by the owning fragment through the adapter's item-click listener.
 */
package com.almenia.android.ui.function.information;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.InformationNortarenItemBean;

public class InformationNortarenRvAdapter extends BaseQuickAdapter<InformationNortarenItemBean, BaseViewHolder> {
    public InformationNortarenRvAdapter() {
        super(R.layout.information_nortaren_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InformationNortarenItemBean item) {
        // The int title is passed to the resource-id overload of setText, so the string is looked
        // up in the current locale at bind time.
        baseViewHolder.setText(R.id.information_nortaren_item, item.title);
    }
}
