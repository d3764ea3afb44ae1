/*
 * Lists AI scripts by name and highlights the one whose ScriptType equals the selected type. The
 * dialog sets the selection with setCurrentType and then refreshes the list.
 */
package com.almenia.android.ui.function.ai.secetchat.dlg;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AIScript;

public class AiChatTypeRvAdapter extends BaseQuickAdapter<AIScript, BaseViewHolder> {
    public AiChatTypeRvAdapter() {
        super(R.layout.dlg_ai_chat_type_item);
    }

    /**
     * Selected script type; 0 until it is set.
     */
    private int currentType = 0;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AIScript o) {
        TextView textView = baseViewHolder.getView(R.id.tv_dlg_ai_chat_type_item);
        textView.setText(o.ScriptName);
        // Matches on ScriptType rather than on position, so the highlight follows the selected
        // script even if the list order changes.
        if (o.ScriptType == currentType) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.bg_s_0066ff_c6);
        } else {
            textView.setTextColor(Color.parseColor("#0066ff"));
            textView.setBackgroundResource(R.drawable.bg_s_tran_c6_line1);
        }
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

}
