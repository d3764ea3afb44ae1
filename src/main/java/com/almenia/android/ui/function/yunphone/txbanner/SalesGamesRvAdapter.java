/*
 * Binds SalesGame entries to card views, each with a cover image, an optional tip badge and a
 * name. Every card except the last gets an end margin. A selected card gets a padded, framed cover
 * at full opacity and a white, scrolling name. Unselected cards are half transparent, with a
 * dimmed name that ends in an ellipsis. Both branches set every property they touch, so a recycled
 * view never keeps the previous item's look.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.android.R;
import com.almenia.data.bean.resp.SalesGame;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

public class SalesGamesRvAdapter extends BaseQuickAdapter<SalesGame, BaseViewHolder> {

    private static final int COVER_CORNER_DP = 8;

    public SalesGamesRvAdapter(@Nullable List<SalesGame> data) {
        super(R.layout.card_game_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SalesGame item) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Spacing goes only between cards: with 5 items, positions 0 to 3 get the dp13 margin and
        // position 4 gets 0.
        lp.setMarginEnd(holder.getBindingAdapterPosition() == getItemCount() - 1
                ? 0
                : holder.itemView.getResources().getDimensionPixelSize(R.dimen.dp13));
        holder.itemView.setLayoutParams(lp);

        ImageView coverImageView = holder.getView(R.id.ivCover);
        TextView tvAiFreeTip = holder.getView(R.id.tvAiFreeTip);
        TextView tvName = holder.getView(R.id.tvName);
        loadCover(coverImageView, item.ImageUrl);
        holder.setVisible(R.id.tvAiFreeTip, item.isSubscript);

        // The badge's top and end margins shift by the same 2.7 dp as the cover's padding, so in
        // selected cards the badge keeps its place relative to the image inside the frame.
        ConstraintLayout.LayoutParams lpAiFree = (ConstraintLayout.LayoutParams) tvAiFreeTip.getLayoutParams();

        if (item.isSelect) {
            lpAiFree.setMargins(0, SizeUtils.dp2px(2.7f), SizeUtils.dp2px(2.7f), 0);
            coverImageView.setPadding(SizeUtils.dp2px(2.7f), SizeUtils.dp2px(2.7f), SizeUtils.dp2px(2.7f), SizeUtils.dp2px(2.7f));
            coverImageView.setBackgroundResource(R.drawable.bg_line3_s_0066ff_c8);
            coverImageView.setAlpha(1f);
            tvName.setTextColor(Color.parseColor("#ffffff"));
        } else {
            lpAiFree.setMargins(0, 0, 0, 0);
            coverImageView.setPadding(0, 0, 0, 0);
            coverImageView.setBackgroundResource(R.drawable.trans_bg);
            coverImageView.setAlpha(0.5f);
            tvName.setTextColor(Color.parseColor("#66ffffff"));
        }
        // The params object was changed in place, so it is set again for the new margins to be
        // applied.
        tvAiFreeTip.setLayoutParams(lpAiFree);
        tvName.setText(item.GameName);
        // A marquee only scrolls while its TextView is selected, so the selection flag and the
        // ellipsize mode change together.
        tvName.setSelected(item.isSelect);
        tvName.setEllipsize(item.isSelect ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
    }

    private void loadCover(@NonNull ImageView coverImageView, @Nullable String imageUrl) {
        // A blank URL shows the default logo and skips Glide.
        if (StringUtil.isBlank(imageUrl)) {
            coverImageView.setImageResource(R.drawable.icon_default_app_logo);
            return;
        }

        try {
            Glide.with(coverImageView.getContext())
                    .load(imageUrl)
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(COVER_CORNER_DP)))
                    .into(coverImageView);
        } catch (Exception e) {
            MLog.d("wycCover","->"+e);
        }
    }
}
