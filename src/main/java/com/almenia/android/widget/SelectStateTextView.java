/*
 * TextView whose selected look is driven through setCursorVisible: true switches to the
 * bg_c10_w1_5b7bfd background, and false switches to bg_c10_s_e9eaf4.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almenia.android.R;

/**
 * 带选中的文本框
 */
public class SelectStateTextView extends TextView {


    public SelectStateTextView(Context context) {
        super(context);
        init();
    }

    public SelectStateTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectStateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * super is never called, so this override only swaps the background and does not pass the
     * value on to TextView.
     */
    @Override
    public void setCursorVisible(boolean visible) {
        //改变选中
        if (visible) {
            setBackgroundResource(R.drawable.bg_c10_w1_5b7bfd);
        } else {
            setBackgroundResource(R.drawable.bg_c10_s_e9eaf4);
        }
    }
}
