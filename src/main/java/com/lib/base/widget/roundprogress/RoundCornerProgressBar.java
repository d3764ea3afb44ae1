package com.lib.base.widget.roundprogress;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * A horizontal progress bar with round corners: a rounded track and, inside it, a rounded bar whose
 * width is progress / max of the track (less the padding). Subclasses may change how the bar is
 * placed by overriding drawProgress.
 */
public class RoundCornerProgressBar extends LinearLayout {

    private final LinearLayout progressLayout;
    private final GradientDrawable progressDrawable = new GradientDrawable();
    private final GradientDrawable backgroundDrawable = new GradientDrawable();
    private float max = 100f;
    private float progress;
    private int padding;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float radius = 30 * getResources().getDisplayMetrics().density;
        backgroundDrawable.setColor(Color.parseColor("#E5E5E5"));
        backgroundDrawable.setCornerRadius(radius);
        setBackground(backgroundDrawable);
        progressDrawable.setColor(Color.parseColor("#3D7BFF"));
        progressDrawable.setCornerRadius(radius);
        progressLayout = new LinearLayout(context);
        addView(progressLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundCornerProgressBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        this(context, attrs, defStyle);
    }

    public void setMax(float max) {
        this.max = max > 0 ? max : 100f;
        if (progress > this.max) {
            progress = this.max;
        }
        updateProgress();
    }

    public float getMax() {
        return max;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        updateProgress();
    }

    public float getProgress() {
        return progress;
    }

    public void setPadding(int padding) {
        this.padding = padding;
        setPadding(padding, padding, padding, padding);
        updateProgress();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::updateProgress);
    }

    private void updateProgress() {
        float totalWidth = getWidth();
        int newWidth = (int) ((totalWidth - padding * 2) * (progress / max));
        drawProgress(progressLayout, progressDrawable, progress, max, totalWidth, newWidth, padding, false);
    }

    /**
     * Gives the bar its drawable and width.
     */
    public void drawProgress(@NonNull LinearLayout layout, @NonNull GradientDrawable drawable, float progress, float max,
                             float totalWidth, int newWidth, int padding, boolean isLast) {
        layout.setBackground(drawable);
        LayoutParams params = (LayoutParams) layout.getLayoutParams();
        params.width = Math.max(0, newWidth);
        layout.setLayoutParams(params);
    }
}
