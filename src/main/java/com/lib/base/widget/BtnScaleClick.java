/*
 * Package-private TextView that shrinks to pressedScale when touched and animates back to full
 * size on release or cancel, over animDuration milliseconds.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class BtnScaleClick extends TextView {
    public BtnScaleClick(@NonNull Context context) {
        super(context);
    }

    public BtnScaleClick(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BtnScaleClick(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float pressedScale = 0.8f;
    public long animDuration = 150;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL animate; moves and extra pointers leave
        // the scale as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            animate()
                    .scaleX(pressedScale)
                    .scaleY(pressedScale)
                    .setDuration(animDuration)
                    .start();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(animDuration)
                    .start();
        }
        // Returning the superclass result keeps normal click and text handling; the scale
        // animation is visual only.
        return super.onTouchEvent(event);
    }
}
