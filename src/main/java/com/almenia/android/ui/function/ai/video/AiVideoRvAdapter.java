/*
 * Binds each ImageVideoInfo into a list cell showing a cover, a duration, a check icon and a state
 * overlay, and reports taps on the check icon or its surrounding layout to a ChooseVideoLisiner.
 * convert is empty, so all binding happens in onBindViewHolder: the base class binds first, then
 * VideoViewHolder.bind fills the views from the item at that position.
 */
package com.almenia.android.ui.function.ai.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.utils.ScreenUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.ImageVideoInfo;

import java.util.Locale;

public class AiVideoRvAdapter extends BaseQuickAdapter<ImageVideoInfo, AiVideoRvAdapter.VideoViewHolder> {

    /**
     * Set through SetLisener. The check-icon click calls it without a null check, so it must be
     * set before items can be tapped.
     */
    public ChooseVideoLisiner mlisiner;

    public AiVideoRvAdapter() {
        super(R.layout.fragment_ai_video_item);

    }
    public void SetLisener(ChooseVideoLisiner lisiner){
        mlisiner = lisiner;
    }

    @Override
    public void convert(@NonNull VideoViewHolder holder, ImageVideoInfo videoBean) {

    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // The position is captured at bind time, so the listener receives the index the cell had
        // when it was last bound.
        final int index = position;
        // The base binding runs first so the item values set by bind are the ones that stay on
        // screen.
        super.onBindViewHolder(holder, position);
        holder.bind(getData().get(position));

        holder.isChack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mlisiner.choose(index);

            }
        });
        holder.mCheakLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mlisiner!=null){

                    mlisiner.choose(index);
                }

            }
        });
    }

    public static class VideoViewHolder extends BaseViewHolder {
        public Context mContext;
        public ImageView ivCover;
        public TextView textDuration;
        public  ImageView isChack;
        public TextView statu_tv;
        public ImageView state_img;
        public RelativeLayout masklay;
        public RelativeLayout mCheakLay;


        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ivCover = itemView.findViewById(R.id.iv_fragment_ai_video_item_cover);
            textDuration = itemView.findViewById(R.id.tv_fragment_ai_video_item_time);
            isChack = itemView.findViewById(R.id.iv_fragment_ai_video_item_check);
            statu_tv = itemView.findViewById(R.id.state_tv);
            state_img = itemView.findViewById(R.id.image_state);
            masklay = itemView.findViewById(R.id.masklay);
            mCheakLay =  itemView.findViewById(R.id.iv_fragment_ai_video_item_check_lay);

        }
        /**
         * Splits milliseconds into hours, minutes and seconds; for example, 3725000 ms gives
         * 01:02:05. Hours do not wrap, so 100 hours prints as 100:00:00.
         */
        private String formatDuration(long ms) {
            long hours = ms / (1000 * 60 * 60);
            long minutes = (ms % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (ms % (1000 * 60)) / 1000;
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        public void bind(ImageVideoInfo item) {
            // VideoSecond holds seconds and is turned into milliseconds for formatDuration.
            updateDuration(item.VideoSecond * 1000L);

            ImageLoadManager.getImageLoad().loadRoundImage(mContext, ivCover,
                    item.ImageUrl, R.drawable.icon_app_logo_default, ScreenUtil.dip2px(mContext, 15));

            // Sets the check icon through the BaseViewHolder helper, looked up by view id.
            setImageResource(R.id.iv_fragment_ai_video_item_check,
                    item.select?
                              R.drawable.icon_light_blue_check
                            : R.drawable.icon_video_uncheck
            );

            setStude(statu_tv,state_img,item.State);


        }
        /**
         * Maps the generation state to the overlay. States 0 and 1 show the in-progress text, 2, 4
         * and 6 show a failure, 5 shows cancelled, and 3 hides the overlay. Any other value shows
         * the overlay with whatever text and icon the recycled view had before.
         */
        public void setStude(TextView stute_tv,ImageView stute_img,int studeid){

            // Visibility is reset on every bind because state 3 hides these views and cells are
            // recycled.
            statu_tv.setVisibility(View.VISIBLE);
            masklay.setVisibility(View.VISIBLE);

            switch (studeid){
                case 0://初始化
                case 1://生成中
                    stute_img.setImageResource(R.drawable.loading_state);
                    stute_tv.setText("视频生成中..... 5分钟后再查看");
                    stute_tv.setTextColor(ContextCompat.getColor(mContext,R.color.white));

                    break;
                case 2://失败
                    stute_tv.setText("视频生成失败");
                    stute_tv.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                    stute_img.setImageResource(R.drawable.fail_stad);
                    break;
                case 3://成功
                    stute_img.setImageResource(R.drawable.success_staud);
                    statu_tv.setVisibility(View.GONE);
                    masklay.setVisibility(View.GONE);
                    break;
                case 4://失败
                    stute_tv.setText("视频生成失败");
                    stute_tv.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                    stute_img.setImageResource(R.drawable.fail_stad);
                    break;
                case 5://取消
                    stute_img.setImageResource(R.drawable.fail_stad);
                    stute_tv.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                    stute_tv.setText("已取消生成");
                    break;
                case 6:
                    stute_tv.setText("视频生成失败");
                    stute_tv.setTextColor(ContextCompat.getColor(mContext,R.color.yellow));
                    stute_img.setImageResource(R.drawable.fail_stad);
                    break;
            }
        }

        public void updateDuration(long duration) {
            textDuration.setText(formatDuration(duration));
        }


    }
}
