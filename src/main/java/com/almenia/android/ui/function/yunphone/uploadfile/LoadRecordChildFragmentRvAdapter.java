/*
 * Binds one row per install batch: file name, creation time, app icon and an expand or collapse
 * button. An expanded row also shows success and failure counts above a four-column grid of
 * per-device results. The button and panel follow isOpen and isHasInstalling, both set by the
 * presenter. The nested grid gets a new layout manager and adapter on every bind, so a recycled
 * row keeps no grid state from an earlier batch.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtedex.utils.StringUtil;
import com.almenia.android.R;
import com.almenia.data.bean.resp.InstallBatchInfo;
import com.almenia.data.bean.resp.InstallBatchLog;

import org.jetbrains.annotations.NotNull;

public class LoadRecordChildFragmentRvAdapter extends BaseQuickAdapter<InstallBatchInfo, BaseViewHolder> {
    @Override
    public void convert(@NotNull BaseViewHolder holder, InstallBatchInfo data) {
        holder.setText(R.id.tv_fragment_load_record_item_name, !StringUtil.isBlank(data.FileName)?data.FileName:"");
        // Keeps at most the first 19 characters: a 23-character value is cut to 19, and a shorter
        // one passes unchanged.
        holder.setText(R.id.tv_fragment_load_record_item_time, data.CreateTime.length()>19?data.CreateTime.substring(0,19):data.CreateTime);
        FrameLayout frameLayout = holder.getView(R.id.fl_fragment_load_record_item_pick_up);
        TextView textView = holder.getView(R.id.tv_fragment_load_record_item_details);

        //文件图标展示
        ImageView iv_fragment_load_record_item_cover = holder.getView(R.id.iv_fragment_load_record_item_cover);
        // Any exception thrown while starting the Glide load is printed and caught, so the rest of
        // the row still binds.
        try {

            Glide.with(getContext()).load(data.ICONFilePath).placeholder(R.drawable.icon_default_app_logo).
                    circleCrop().into(iv_fragment_load_record_item_cover);
        }catch (Exception e){
            e.printStackTrace();
        }

        if(data.isOpen){
            //展开
            textView.setText(getContext().getResources().getString(R.string.pack_up));
            frameLayout.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.bg_s_0289fa_c12);
        }else{
            //收起
            if(data.isHasInstalling){
                //还有安装中的
                textView.setText(getContext().getResources().getString(R.string.installing));
                textView.setBackgroundResource(R.drawable.bg_s_b3c9e2_c12);
            }else{
                //没有安装中的
                textView.setText(getContext().getResources().getString(R.string.pack_down));
                textView.setBackgroundResource(R.drawable.bg_s_0289fa_c12);
            }

            frameLayout.setVisibility(View.GONE);
        }
        // Only states 1 and 2 are counted, and any other state, such as 0, adds to neither.
        // Example: states 1, 1, 2, 0 give 2 successes and 1 failure.
        int oksq=0,failnumsq=0;
        if (data.BatchLosgs != null) {
            for (InstallBatchLog batchLosg : data.BatchLosgs) {
                if(batchLosg.InstallState==1){
                    oksq+=1;
                }
                if(batchLosg.InstallState==2){
                    failnumsq+=1;
                }
            }
        }
        //安装成功
        String okstrsq = "<font color='#2f383d'>" + getContext().getResources().getString(R.string.install_success1) + "</font>"+
                "</font>" +
                "<font color='#0389fa'>"+ oksq + "</font>";

        //未能安装
        String failstrsq = "<font color='#2f383d'>" + getContext().getResources().getString(R.string.install_fail1) + "</font>"+
                "</font>" +
                "<font color='#ff8900'>"+ failnumsq + "</font>";
        // Html.fromHtml turns the font tags into colored spans, so each label and its number show
        // in different colors.
        holder.setText(R.id.tv_fragment_load_record_item_pick_up_title1, Html.fromHtml(okstrsq));
        holder.setText(R.id.tv_fragment_load_record_item_pick_up_title2, Html.fromHtml(failstrsq));
        RecyclerView recyclerView = holder.getView(R.id.rv_fragment_load_record_item_pick_up_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        LoadRecordChildFragmentChildAdapter adapter = new LoadRecordChildFragmentChildAdapter();
        recyclerView.setAdapter(adapter);
        // The batch's own BatchLosgs list becomes the child adapter's data.
        adapter.setNewInstance(data.BatchLosgs);
    }

    /**
     * Each row inflates this layout, and convert looks up its name, time, cover, details, panel
     * and nested list views by id.
     */
    public LoadRecordChildFragmentRvAdapter() {
        super(R.layout.fragment_load_record_child_item);
    }
}
