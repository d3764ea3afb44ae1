/*
 * Builds each row of app search results: a shortened name, a hot count, and a wrapping row of
 * recommendation tags. The tag row is cleared on every bind, because recycled rows would otherwise
 * keep the tags of the app they showed before.
 */
package com.almenia.android.ui.function.search;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AppInfo;

public class SearchAppAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    private int maxRowSpec = 2;

    private int maxColumnSpec = 3;

    public SearchAppAdapter() {
        super(R.layout.item_search_app);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppInfo appInfo) {
        //APP名称
        int appNameLen = appInfo.AppName.length();
        // Example: a 12-character name becomes its first 8 characters plus "...", while a name of
        // exactly 8 is shown as is.
        String appName = appNameLen > 8 ? (appInfo.AppName.substring(0, 8) + "...") : appInfo.AppName;
        holder.setText(R.id.tv_name, appName);

        //热度
        StringBuilder hots = new StringBuilder(getContext().getString(R.string.hot_search_flag));
        hots.append(appInfo.ActiveUserCount);
        holder.setText(R.id.tv_hot, hots.toString());


        FlexboxLayout descContainer = holder.getView(R.id.container_desc);
        descContainer.removeAllViews();

        // Example: "A|B" gives an unbordered recommendation flag followed by bordered tags "A" and
        // "B". "".split returns one empty string, so the isEmpty check is what sends an empty
        // value to the else branch.
        String[] recModeStrings = appInfo.RecModel.split("\\|");
        boolean hasRec = recModeStrings != null && recModeStrings.length > 0 && !appInfo.RecModel.isEmpty();
        if (hasRec) {
            //推荐云手机标签
            String recoYP = getContext().getString(R.string.recommend_yunphone_flag);
            View viewRecommand = createFlagView(recoYP, false, -1);
            descContainer.addView(viewRecommand);

            //推荐兼容机型
            for (int i = 0; i < recModeStrings.length; i++) {
                String recModel = recModeStrings[i];
                String recModelReal = recModel;
                View ret = createFlagView(recModelReal, true, i);
                descContainer.addView(ret);
            }

        } else {
            //由于没有机型信息，直接把描述数据显示到标签人上
            String recoYP2 = getContext().getString(R.string.recommend_yunphone_flag);
            // A value made only of separators, such as "|", splits to an empty array and also
            // lands here, so its raw text is appended to the flag.
            View ret = createFlagView(recoYP2 + appInfo.RecModel, false, -1);
            descContainer.addView(ret);
        }
    }

    private View createFlagView(String flagDesc, boolean hasBackground, int index) {
        View ret = View.inflate(getContext(), R.layout.item_search_app_recommand, null);

        TextView tvDesc = ret.findViewById(R.id.tv_desc);
        View leftSpecView = ret.findViewById(R.id.l_placeholder);
        View buttomSpecView = ret.findViewById(R.id.b_placeholder);
        tvDesc.setText(flagDesc);

        if(hasBackground){
            tvDesc.setBackgroundResource(R.drawable.bg_c5_line_0289fa_s_fff);
        }else{
            tvDesc.setBackgroundColor(Color.WHITE);
        }

        // Only the bottom spacer varies: indices below 3 show it, which includes the -1 used for
        // the plain flags, and tags from index 3 on drop it.
        leftSpecView.setVisibility(View.GONE);
        buttomSpecView.setVisibility(index < maxColumnSpec ? View.VISIBLE : View.GONE);

        return ret;
    }
}
