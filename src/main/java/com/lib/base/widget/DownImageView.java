/*
 * View that draws only a filled mask: a band from clipTop to the bottom, plus a rounded rectangle
 * over the whole view, both in the same fixed color. setMMM moves the band's top edge.
 */
package com.lib.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DownImageView extends View {

    public Paint paint;
    public PorterDuffXfermode xferMode;

    public int clipTop;
    public int clipRight;
    public int clipLeft;

    public DownImageView(@NonNull Context context) {
        super(context);
        initPaint(null);
    }

    public DownImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(attrs);
    }

    public DownImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    public final void initPaint(AttributeSet attrs) {
        paint = new Paint();
        xferMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    /**
     * postInvalidate schedules a redraw and may be called off the UI thread, so the new top takes
     * effect on a following frame.
     */
    public void setMMM(int top) {
        clipTop = top;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMask(canvas);
    }

    public final void drawMask(Canvas canvas) {
        paint.setAntiAlias(true);
        // Paint state is set again on every draw. The corners use a 20 px radius, and the band is
        // drawn under the full rounded rectangle, so its area is painted twice.
        paint.setColor(Color.parseColor("#552EA4F2"));
        canvas.drawRect(new RectF(0, clipTop, getWidth(), getHeight()), paint);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 20, 20, paint);

    }


}
