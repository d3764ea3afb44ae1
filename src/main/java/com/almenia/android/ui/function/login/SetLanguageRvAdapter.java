/*
 * Binds each language entry to set_language_list_item, showing its name and a check image chosen
 * by isSelect.
 */
package com.almenia.android.ui.function.login;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.data.bean.LanguageBean;
import com.almenia.android.login.R;

import org.jetbrains.annotations.NotNull;

public class SetLanguageRvAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {
    public SetLanguageRvAdapter() {
        super(R.layout.set_language_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, LanguageBean item) {
        baseViewHolder.setText(R.id.tv_set_language_list_item_name,item.name);
        ImageView ivCheck = baseViewHolder.getView(R.id.iv_set_language_list_item_check);
        // Unselected rows get a plain background drawable instead of the check icon, so each
        // redraw reflects the current selection.
        ivCheck.setImageResource(item.isSelect?R.drawable.icon_login_check:R.drawable.bg_s_de_c4);
    }
}
