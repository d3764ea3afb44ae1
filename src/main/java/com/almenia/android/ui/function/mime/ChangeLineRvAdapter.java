/*
 * Binds each ChangeLineBean to the change_line_item layout, showing its name and a check icon
 * chosen from isOpen.
 */
package com.almenia.android.ui.function.mime;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.base.application.BaseApplication;
import com.almenia.android.R;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.buildbean.ChangeLineBean;
import com.almenia.data.model.LanguageManager;

public class ChangeLineRvAdapter extends BaseQuickAdapter<ChangeLineBean, BaseViewHolder> {

    public ChangeLineRvAdapter() {
        super(R.layout.change_line_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChangeLineBean item) {

        // Only the Nortaren flavor adapts the name, by replacing the word "线路" inside it. Other
        // flavors and any unlisted language tag show the stored name unchanged.
        if(FlavorUtils.isNortaren()){
            String currentTag = LanguageManager.getInstance().getLocalStr(BaseApplication.context());
            // Clears the name first; every branch of the switch below then sets it again.
            holder.setText(R.id.tv_change_line_item_name,"");
            switch (currentTag){
                case "繁体中文":
                    // For example, a stored name of 移动线路 shows as 移动線路 here, and as 移动line in the
                    // English branch.
                    holder.setText(R.id.tv_change_line_item_name,item.name.replace("线路","線路"));
                    break;
                case "English":
                    holder.setText(R.id.tv_change_line_item_name,item.name.replace("线路","line"));
                    break;
                case "简体中文":
                    holder.setText(R.id.tv_change_line_item_name,item.name);
                    break;
                default:
                    holder.setText(R.id.tv_change_line_item_name,item.name);
                    break;
            }
        }else{
            holder.setText(R.id.tv_change_line_item_name,item.name);
        }

        // The icon only changes when the row is rebound after isOpen has changed.
        holder.setImageResource(R.id.iv_change_line_item_check,item.isOpen? R.drawable.icon_line_check: R.drawable.icon_line_uncheck);
    }
}
