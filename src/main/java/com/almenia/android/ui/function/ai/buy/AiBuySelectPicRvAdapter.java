/*
 * Binds each top-row image tile: the add tile shows a fixed icon, and every other tile loads an
 * image through Glide from a path looked up in an icon map. The map is filled through setIcons and
 * keyed by SignFilePath.Key, which is matched against AIBuyInfo.ImageUrl. A selected tile gets a
 * 3dp padded border, and an unselected tile has its padding and background reset.
 */
package com.almenia.android.ui.function.ai.buy;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 描述: Ai购物 
 **/
public class AiBuySelectPicRvAdapter extends BaseQuickAdapter<AIBuyInfo, BaseViewHolder> {
    /**
     * Maps each image key to its signed file info; entries are added but never removed.
     */
    private HashMap<String, SignFilePath> iconsBean = new HashMap<>();

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AIBuyInfo it) {
        ImageView ivIcon = baseViewHolder.getView(R.id.iv_ai_pic_item_img);
        if (it.isAdd) {
            // Clearing any pending Glide request keeps a late image load from replacing the add
            // icon on a recycled view.
            Glide.with(getContext()).clear(ivIcon);
            ivIcon.setImageResource(R.drawable.icon_ai_buy_top_add);
            ivIcon.setPadding(0,0,0,0);
            ivIcon.setBackgroundResource(R.color.tran);
        } else {
            try {
                // A missing entry or blank FilePath makes Glide load "", so the tile shows no
                // image; corners are rounded by 12dp.
                Glide
                        .with(getContext())
                        .load((iconsBean == null || iconsBean.get(it.ImageUrl) == null || StringUtil.isBlank(iconsBean.get(it.ImageUrl).FilePath))?"":iconsBean.get(it.ImageUrl).FilePath)
                        .transform(new RoundedCorners(ScreenUtil.dip2px(getContext(), 12))) // 设置圆角
                        .into(ivIcon);
            } catch (Exception ex) {
            }
            if(it.isSelect){
                ivIcon.setPadding(ScreenUtil.dip2px(getContext(),3),ScreenUtil.dip2px(getContext(),3),ScreenUtil.dip2px(getContext(),3),ScreenUtil.dip2px(getContext(),3));
                ivIcon.setBackgroundResource(R.drawable.bg_line3_s_0093ff_c12);
            }else {
                // Padding and background are reset explicitly because recycled views may still
                // carry the selected style.
                ivIcon.setPadding(0,0,0,0);
                ivIcon.setBackgroundResource(R.color.tran);
            }

        }
    }

    public AiBuySelectPicRvAdapter() {
        super(R.layout.ai_buy_pic_item);
    }

    /**
     * Merges icons into the map, and a later entry with the same Key replaces the earlier one.
     * Rows are not refreshed here, so new icons appear the next time rows are bound.
     */
    public void setIcons(List<SignFilePath> fileBeanList) {
        for (SignFilePath file : fileBeanList) {
            iconsBean.put(file.Key,file);
        }
    }

}
