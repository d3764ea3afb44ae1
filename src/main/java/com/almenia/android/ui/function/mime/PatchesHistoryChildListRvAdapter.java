/*
 * Renders one device id as a styled chip. The isSuccess flag set at construction picks the success
 * or failure background, text color and icon for every row the adapter binds.
 */
package com.almenia.android.ui.function.mime;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public class PatchesHistoryChildListRvAdapter extends BaseQuickAdapter<Long, BaseViewHolder> {
    public PatchesHistoryChildListRvAdapter(boolean isSuccess) {
        super(R.layout.patches_history_item_device_child_item);
        this.isSuccess = isSuccess;
    }

    /**
     * Public and mutable: changing it restyles rows only as they are bound again.
     */
    public boolean isSuccess;//当前展示是否为成功列表  true是成功列表，false是失败列表

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Long id) {
        CustomTextView ctvDevice = (CustomTextView) baseViewHolder.getView(R.id.ctvDevice);
        // The id is turned into text by string concatenation, so a null id shows as "null".
        ctvDevice.setText(id + "");
        if (isSuccess) {
            ctvDevice.setBackgroundResource(R.drawable.bg_s_e2f4e5_c3);
            ctvDevice.setTextColor(Color.parseColor("#2aa700"));
            ctvDevice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_patches_device_success, 0, 0, 0);
        } else {
            ctvDevice.setBackgroundResource(R.drawable.bg_s_feefce_c3);
            ctvDevice.setTextColor(Color.parseColor("#ff9b18"));
            ctvDevice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_patches_device_fail, 0, 0, 0);
        }
    }
}
