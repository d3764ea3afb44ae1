/*
 * Fills rows of the change-line dialog list: each row shows the entry's name, localized for the
 * isNortaren flavor, and a check icon when the entry's isOpen flag is set.
 */
package com.almenia.android.ui.function.yunphone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.buildbean.ChangeLineBean;
import com.almenia.data.model.LanguageManager;

public class ChangeLineDlgRvAdapter extends BaseQuickAdapter<ChangeLineBean, BaseViewHolder> {
    public ChangeLineDlgRvAdapter() {
        super(R.layout.change_line_dlg_item);
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, ChangeLineBean item) {
        // Only the isNortaren flavor localizes the name. Other flavors show item.name unchanged.
        if (FlavorUtils.isNortaren()) {
            String localStr = LanguageManager.getInstance().getLocalStr(BaseApplication.context());
            // Clears the text first; every branch of the switch then sets it again.
            helper.setText(R.id.tv_change_line_dlg_item_name,"");
            // Matches the display name returned by LanguageManager. Traditional Chinese swaps the
            // simplified word for line for its traditional form, English swaps it for "line", and
            // any other value keeps the name. Example: "线路1" becomes "line1" in English.
            switch (localStr){
                default:
                    helper.setText(R.id.tv_change_line_dlg_item_name, item.name);
                    break;
                case "繁体中文":
                    helper.setText(R.id.tv_change_line_dlg_item_name, item.name.replace("线路","線路"));
                    break;
                case "English":
                    helper.setText(R.id.tv_change_line_dlg_item_name, item.name.replace("线路","line"));
                    break;
            }
        } else {
            helper.setText(R.id.tv_change_line_dlg_item_name, item.name);
        }
        // Each row shows its own isOpen state, so several rows can appear checked if several
        // entries are open.
        helper.setImageResource(R.id.iv_change_line_dlg_item_check,item.isOpen ? R.drawable.icon_circle_check :R.drawable.icon_change_line_dlg_uncheck);
    }
}
