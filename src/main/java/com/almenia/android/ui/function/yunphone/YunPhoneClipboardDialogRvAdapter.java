/*
 * Binds each ClipBoardBean to a clipboard row. A selected row shows its text in the highlight
 * colour and shows its copy button. An unselected row uses the muted colour, and its copy button
 * is GONE.
 */
package com.almenia.android.ui.function.yunphone;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.ClipBoardBean;

import org.jetbrains.annotations.NotNull;

public class YunPhoneClipboardDialogRvAdapter extends BaseQuickAdapter<ClipBoardBean, BaseViewHolder> {
    
    public YunPhoneClipboardDialogRvAdapter() {
        super(R.layout.dlg_clipboard_item);
    }
    
    @Override
    public void convert(@NotNull BaseViewHolder helper, ClipBoardBean item) {
        TextView tvText = helper.getView(R.id.tv_dlg_clipboard_item_text);
        TextView tvCopy = helper.getView(R.id.tv_dlg_clipboard_item_copy);
        // Both branches set the colour and the visibility because row views are recycled; setting
        // only one would leave a reused row showing its previous state.
        if (item.isSelect) {
            tvText.setTextColor(Color.parseColor("#7c93fd"));
            tvCopy.setVisibility(View.VISIBLE);
        } else {
            tvText.setTextColor(Color.parseColor("#d3d7eb"));
            tvCopy.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_dlg_clipboard_item_text, item.content);
    }
}
