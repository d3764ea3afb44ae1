/*
 * Renders resolution options in two row layouts and tracks a selected flag on each option. convert
 * shows the option name and adds the width and height in full-width parentheses, such as
 * "（1080x1920）", unless the name equals one of the two literals checked. It also picks the checked
 * or unchecked circle from isSelect. setSelect rewrites those flags so only the row at the given
 * position is true.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

public class BatchResolutionRvAdapter extends BaseMultiItemQuickAdapter<PhonereSolutionconfigs, BaseViewHolder> {

    @Override
    public void convert(@NonNull BaseViewHolder helper, PhonereSolutionconfigs resolutionBean) {
        helper.setText(R.id.tv_resolution_title,resolutionBean.ResolutionName);
        if("本真显示".equals(resolutionBean.ResolutionName)||"默认".equals(resolutionBean.ResolutionName)){
            helper.setText(R.id.tv_resolution_des,"");
        }else {
            helper.setText(R.id.tv_resolution_des,"（"+resolutionBean.Width+"x"+resolutionBean.Height+"）");
        }

        if(resolutionBean.isSelect){
            helper.setImageResource(R.id.iv_resolution_checked,R.drawable.icon_circle_check);
        }else {
            helper.setImageResource(R.id.iv_resolution_checked,R.drawable.icon_circle_uncheck);
        }
    }

    public BatchResolutionRvAdapter(){
        addItemType(0,R.layout.item_batch_resolution);
        addItemType(1,R.layout.item_batch_resolution_2k);
    }

    public void setSelect(int position){
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelect = false;
        }
        // Clearing every flag first leaves exactly one selected row; a position outside the list
        // throws from get after the flags have already been cleared.
        getData().get(position).isSelect = true;
        notifyDataSetChanged();
    }
}
