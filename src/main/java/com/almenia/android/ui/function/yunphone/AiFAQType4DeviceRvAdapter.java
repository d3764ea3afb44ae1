/*
 * Shows the devices attached to an AI answer, loading each AiDeviceBean's DeviceIco with Glide and
 * filling in its name and description.
 */
package com.almenia.android.ui.function.yunphone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.AiDeviceBean;

/**
 * AI问答附加的设备列表
 */
public class AiFAQType4DeviceRvAdapter extends BaseQuickAdapter<AiDeviceBean, BaseViewHolder> {
    /**
     * Fixed at construction and shared by all rows: when true, every row hides its open action.
     */
    private boolean isFinish;

    public AiFAQType4DeviceRvAdapter(boolean isFinish) {
        super(R.layout.item_ai_q4_child_device_item);
        this.isFinish = isFinish;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiDeviceBean item) {
        ImageView iv_item_ai_q4_device_type = holder.getView(R.id.iv_item_ai_q4_device_type);
        // Any exception thrown while starting the icon load is swallowed, so the row's text still
        // gets bound.
        try {
            Glide.with(getContext())
                    .load(item.DeviceIco)
                    .into(iv_item_ai_q4_device_type);
        } catch (Exception e) {

        }
        holder.setText(R.id.tv_item_ai_q4_device_name, item.DeviceName);
        holder.setText(R.id.tv_item_ai_q4_device_content, item.DeviceDescript);
        TextView tv_item_ai_q4_to_open = holder.getView(R.id.tv_item_ai_q4_to_open);
        // The choice depends only on the adapter-wide flag, not on the item.
        if (isFinish) {
            tv_item_ai_q4_to_open.setVisibility(View.GONE);
        } else {
            tv_item_ai_q4_to_open.setVisibility(View.VISIBLE);
        }
    }
}
