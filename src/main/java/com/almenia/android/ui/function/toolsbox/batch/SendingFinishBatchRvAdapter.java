/*
 * Binds each file row: its name, an icon loaded with Glide from a signed URL when one is known,
 * and a check box. The presenter fills the icon map and the selection id list through setIcons and
 * setSelectMap. Neither setter redraws on its own, so the caller must follow with a notify or
 * setList.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SendingFinishBatchRvAdapter extends BaseQuickAdapter<FileInfoResp, BaseViewHolder> {

    /**
     * Keyed by SignFilePath.Key, which convert matches against each item's getIconFilePath.
     */
    private HashMap<String,SignFilePath> iconsBean;
    private List<Long> selectIds;

    @Override
    public void convert(@NonNull BaseViewHolder helper, FileInfoResp item) {
        ImageView iv = helper.getView(R.id.iv_fragment_app_list_batch_item_cover);

        String name = "";
        if (!StringUtil.isBlank(item.FileName)) {
            name = item.FileName;
        }
        helper.setText(R.id.tv_fragment_app_list_batch_item_name, name);

        // Items with no signed URL get the placeholder image instead of a network load.
        SignFilePath signFilePath = iconsBean.get(item.getIconFilePath());
        if(signFilePath != null){
            try {
                Glide.with(getContext()).load(signFilePath.FilePath)
                        .placeholder(R.drawable.icon_default_app_logo)
                        .circleCrop().into(iv);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else{
            // Clearing cancels any Glide load still pending for this recycled view. Without it, an
            // earlier row's icon could arrive later and replace the placeholder.
            Glide.with(getContext()).clear(iv);
            iv.setImageResource(R.drawable.res_ph_image);
        }

        //选中判断
        ImageView checkLeft = helper.getView(R.id.iv_fragment_app_list_batch_item_check);
        // contains is a linear scan over the selected ids, once for each bound row.
        if(selectIds.contains(item.UserFileID)){
            checkLeft.setImageResource(R.drawable.icon_check_box);
        }else{
            checkLeft.setImageResource(R.drawable.icon_uncheck_box);
        }

    }

    public SendingFinishBatchRvAdapter() {
        super(R.layout.fragment_app_list_batch_item);
        iconsBean = new HashMap<>();
        selectIds = new ArrayList<>();
    }

    /**
     * Entries are merged, not replaced. A repeated Key overwrites its earlier value, and icons
     * from past loads stay in the map.
     */
    public void setIcons(List<SignFilePath> list){
        for(SignFilePath file : list){
            iconsBean.put(file.Key, file);
        }
    }

    public void setSelectMap(HashMap<Long, FileInfoResp> map){
        // Clearing first makes the id list an exact copy of the map's current keys, so removed
        // selections are dropped.
        selectIds.clear();
        Iterator<Long> iterator = map.keySet().iterator();
        while (iterator.hasNext()){
            Long key = iterator.next();
            selectIds.add(key);
        }
    }
}
