/*
 * Shows message expiry durations, given in seconds, as Chinese time labels and highlights the one
 * equal to the selected duration. The owning dialog sets the selection with setCurrentTime and
 * then refreshes the list, because convert reads currentTime each time a row is bound.
 */
package com.almenia.android.ui.function.ai.secetchat.dlg;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.almenia.android.R;

public class AiChatExpireTimeRvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public AiChatExpireTimeRvAdapter() {
        super(R.layout.dlg_ai_chat_type_item);
    }

    /**
     * Selected duration in seconds; it stays 0 until set, so no row is highlighted unless the list
     * contains 0.
     */
    private int currentTime = 0;

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Integer o) {
        TextView textView = baseViewHolder.getView(R.id.tv_dlg_ai_chat_type_item);
        textView.setText(convertSecondsToTime(o));
        // The Integer is unboxed, so values are compared; the selected row gets white text on the
        // filled background.
        if (o == currentTime) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.bg_s_0066ff_c6);
        } else {
            textView.setTextColor(Color.parseColor("#0066ff"));
            textView.setBackgroundResource(R.drawable.bg_s_tran_c6_line1);
        }

    }

    /**
     * Uses the largest unit that fits: 45 gives "45秒", 90 gives "1分30秒", 5400 gives "1小时30分钟";
     * leftover seconds are dropped in the hour branch, so 3661 gives "1小时1分钟".
     */
    public String convertSecondsToTime(int seconds) {

        if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 3600) {
            int minutes = seconds / 60;
            int remainingSeconds = seconds % 60;
            if (remainingSeconds == 0) {
                return minutes + "分钟";
            } else {
                return minutes + "分" + remainingSeconds + "秒";
            }
        } else {
            int hours = seconds / 3600;
            int minutes = seconds % 3600 / 60;
            if (minutes == 0) {
                return hours + "小时";
            } else {
                return hours + "小时" + minutes + "分钟";
            }
        }
    }


    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }
}
