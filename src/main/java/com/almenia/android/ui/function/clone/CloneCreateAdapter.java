/*
 * Lists the kinds of content a clone template can keep, each row showing a name and a check icon
 * picked by its state. The adapter starts with two fixed rows (ids 1 and 3) and lets the activity
 * append or remove optional rows by id, refusing duplicate ids. setState changes one row's state
 * in place and redraws only that row.
 */
package com.almenia.android.ui.function.clone;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

import java.util.ArrayList;
import java.util.List;

public class CloneCreateAdapter extends BaseQuickAdapter<CloneCreateAdapter.Bean, BaseViewHolder> {

    public CloneCreateAdapter() {
        super(R.layout.item_clone_create_device_content);

        List<Bean> datas = new ArrayList<>();
        // Row id 1 starts in state 1, which the activity never toggles; row id 3 starts in state
        // 3.
        datas.add(new Bean("云手机内全部应用数据、文件", 1, 1));
        datas.add(new Bean("ROOT状态", 3, 3));
        setNewInstance(datas);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Bean item) {
        int state = item.state;
        // States 1 and 2 get their own icons; 3 and any other value share icon_clone_check_3.
        switch (state){
            case 1:
                holder.setImageResource(R.id.iv_clone_device_content_check,R.drawable.icon_clone_check_1);
                break;
            case 2:
                holder.setImageResource(R.id.iv_clone_device_content_check,R.drawable.icon_clone_check_2);
                break;
            default:
                holder.setImageResource(R.id.iv_clone_device_content_check,R.drawable.icon_clone_check_3);
                break;
        }

        holder.setText(R.id.tv_clone_device_content_name,item.value);
    }


    public static class Bean{
        public String value;
        public int state;
        public int id;

        public Bean(String value,int state,int id){
            this.value = value;
            this.state = state;
            this.id = id;
        }

    }

    /**
     * Duplicates are skipped by id, so calling showResolution(true) twice still leaves one row
     * with id 4.
     */
    @Override
    public void addData(@NonNull Bean data) {
        List<Bean> datas = getData();
        for (Bean bean : datas){
            if(bean.id == data.id){
                return;
            }
        }
        super.addData(data);
    }

    /**
     * Removes only the first row with the id and does nothing when none matches.
     */
    public void removeData(int id){
        List<Bean> datas = getData();
        for (Bean bean : datas) {
            if (bean.id == id) {
                remove(bean);
                break;
            }
        }
    }

    /**
     * position must lie within the current list, or get throws; the bean is changed in place
     * before the redraw.
     */
    public void setState(int position, int state){
        List<Bean> datas = getData();
        Bean bean = datas.get(position);
        bean.state = state;
        notifyItemChanged(position);
    }

}
