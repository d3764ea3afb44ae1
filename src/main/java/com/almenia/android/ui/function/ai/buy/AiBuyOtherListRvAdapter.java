/*
 * Binds AI search results into a RecyclerView with two layouts: type 0 for ordinary results and
 * type 1 for recommended ones. Both are filled the same way with logo, app, product, shop, comment
 * count, price, reason and vouchers. Logos can be redirected to signed file paths supplied through
 * setIcons, which are looked up by each result's IconUrl during binding.
 */
package com.almenia.android.ui.function.ai.buy;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AiBuyOtherListRvAdapter extends BaseMultiItemQuickAdapter<AIBuySearchReSultInfo, BaseViewHolder> {

    /**
     * Maps a storage key to its signed entry. convert looks up each result's IconUrl here, so a
     * redirect only happens when IconUrl equals a Key the server returned.
     */
    private HashMap<String, SignFilePath> iconsBean = new HashMap<>();


    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder,
                        AIBuySearchReSultInfo bean) {

        // Item types other than 0 and 1 match no case and leave the row unbound.
        switch (bean.getItemType()) {
            case 0:
                ImageView iv_logo = baseViewHolder.getView(R.id.iv_logo);
                // Any exception while resolving or loading the logo is caught and dropped, so the
                // text fields below are still filled.
                try {
                    // Falls back to the raw IconUrl when no signed entry exists or its FilePath is
                    // blank. For example, IconUrl k1 with an entry whose FilePath is p1 loads p1.
                    String filePath = bean.IconUrl;
                    if (iconsBean != null && iconsBean.get(bean.IconUrl) != null) {
                        if (!StringUtil.isBlank(iconsBean.get(bean.IconUrl).FilePath)) {
                            filePath = iconsBean.get(bean.IconUrl).FilePath;
                        }
                    }

                    Glide.with(getContext())
                            .load(filePath)
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 12.0F)))
                            .into(iv_logo);
                } catch (Exception e) {

                }

                baseViewHolder.setText(R.id.iv_app_name, !StringUtil.isBlank(bean.AppName) ? bean.AppName : "");
                baseViewHolder.setText(R.id.tv_good_name, !StringUtil.isBlank(bean.ProductName) ? bean.ProductName : "");
                baseViewHolder.setText(R.id.tv_good_shop, !StringUtil.isBlank(bean.ShopName) ? bean.ShopName : "");

                // A missing comment count or price shows 0 in this layout.
                baseViewHolder.setText(R.id.tv_good_count, !StringUtil.isBlank(bean.CommentNum) ? bean.CommentNum : "0");
                baseViewHolder.setText(R.id.tv_good_price, !StringUtil.isBlank(bean.Price) ? bean.Price : "0");
                // The reason text starts with six ideographic spaces (U+3000); the recommended
                // layout uses five.
                baseViewHolder.setText(R.id.tv_good_reason, "\u3000\u3000\u3000\u3000\u3000\u3000" + (!StringUtil.isBlank(bean.RecommendReason) ? bean.RecommendReason : ""));

                // The voucher count shows 0 for a null list. The first-voucher text falls back to
                // 暂无数据 ("no data") when the list is null or empty.
                baseViewHolder.setText(R.id.tv_ticket_count, "券x" + (bean.Vouchers != null ? bean.Vouchers.size() : 0));
                baseViewHolder.setText(R.id.tv_ticket_first, Util.isCollectionEmpty(bean.Vouchers) ? "暂无数据" : bean.Vouchers.get(0));

                TextView tv_good_reason = baseViewHolder.getView(R.id.tv_good_reason);
                // Caps the reason at 20 lines.
                tv_good_reason.setMaxLines(20);

                break;

            case 1:

                ImageView iv_recommend_logo = baseViewHolder.getView(R.id.iv_recommend_logo);
                try {
                    String filePath = bean.IconUrl;
                    if (iconsBean != null && iconsBean.get(bean.IconUrl) != null) {
                        if (!StringUtil.isBlank(iconsBean.get(bean.IconUrl).FilePath)) {
                            filePath = iconsBean.get(bean.IconUrl).FilePath;
                        }
                    }

                    Glide.with(getContext())
                            .load(filePath)
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(getContext(), 12.0F)))
                            .into(iv_recommend_logo);
                } catch (Exception e) {

                }
                baseViewHolder.setText(R.id.iv_recommend_app_name, !StringUtil.isBlank(bean.AppName) ? bean.AppName : "");
                baseViewHolder.setText(R.id.tv_recommend_good_name, !StringUtil.isBlank(bean.ProductName) ? bean.ProductName : "");
                baseViewHolder.setText(R.id.tv_recommend_good_shop, !StringUtil.isBlank(bean.ShopName) ? bean.ShopName : "");
                // In this layout a missing comment count shows empty rather than 0, while price
                // still defaults to 0.
                baseViewHolder.setText(R.id.tv_recommend_good_count, !StringUtil.isBlank(bean.CommentNum) ? bean.CommentNum : "");
                baseViewHolder.setText(R.id.tv_recommend_good_price, !StringUtil.isBlank(bean.Price) ? bean.Price : "0");
                baseViewHolder.setText(R.id.tv_recommend_good_reason, "\u3000\u3000\u3000\u3000\u3000" + (!StringUtil.isBlank(bean.RecommendReason) ? bean.RecommendReason : ""));

                baseViewHolder.setText(R.id.tv_ticket_count, "券x" + (bean.Vouchers != null ? bean.Vouchers.size() : 0));
                baseViewHolder.setText(R.id.tv_ticket_first, Util.isCollectionEmpty(bean.Vouchers) ? "暂无数据" : bean.Vouchers.get(0));
                TextView tv_recommend_good_reason = baseViewHolder.getView(R.id.tv_recommend_good_reason);
                tv_recommend_good_reason.setMaxLines(20);

                break;
        }

    }

    /**
     * Registers the layout for each item type. getItemType on a result selects which case convert
     * fills.
     */
    public AiBuyOtherListRvAdapter() {
        //数据类型
        addItemType(0, R.layout.ai_buy_other_item);
        addItemType(1, R.layout.ai_buy_recommend_item);

    }

    /**
     * Adds entries by Key, and a later entry with the same Key replaces the earlier one. The list
     * is not refreshed, so only rows bound afterwards use the new paths.
     */
    public void setIcons(List<SignFilePath> icons) {
        for (SignFilePath bean : icons) {
            iconsBean.put(bean.Key, bean);
        }
    }
}
