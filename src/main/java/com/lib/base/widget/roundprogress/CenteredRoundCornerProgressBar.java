/*
 * Makes the round-corner progress bar fill from the middle: after the parent draws the progress,
 * equal left and right margins are set on the progress layout, so the unfilled width is split
 * evenly on both sides.
 */
package com.lib.base.widget.roundprogress;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@Keep
public class CenteredRoundCornerProgressBar extends RoundCornerProgressBar {

    public CenteredRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public CenteredRoundCornerProgressBar(
            Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void drawProgress(
            @NonNull LinearLayout layout,
            @NonNull GradientDrawable drawable,
            float progress,
            float max,
            float totalWidth,
            int newWidth,
            int padding,
            boolean isLast) {
        super.drawProgress(layout, drawable, progress, max, totalWidth, newWidth, padding, isLast);

        // The progress layout's params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // Each margin is half the unfilled width; e.g. totalWidth 200, padding 10 and progress 50
        // of 100 give (200 - 180 * 0.5) / 2 = 55 on each side.
        int margin = (int) ((totalWidth - (totalWidth - padding * 2) * (progress / max)) / 2f);
        layoutParams.setMargins(
                margin, layoutParams.topMargin, margin, layoutParams.bottomMargin);
        layout.setLayoutParams(layoutParams);
    }
}
