package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Line indicator whose rounding can be kept to the two top corners (a tab background that sits on
 * the content below it).
 */
public class LinePagerCustomRadiusIndicator extends LinePagerIndicator {
    private boolean topLeftRightCorner;
    private final Path path = new Path();

    public LinePagerCustomRadiusIndicator(Context context) {
        super(context);
    }

    public void setTopLeftRightCorner(boolean topLeftRightCorner) {
        this.topLeftRightCorner = topLeftRightCorner;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!topLeftRightCorner) {
            super.onDraw(canvas);
            return;
        }
        float r = getRoundRadius();
        path.reset();
        path.addRoundRect(mLineRect, new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.drawPath(path, getPaint());
    }
}
