/*
 * Image span that sizes its line to fit the drawable and draws the drawable centred in that line.
 * getSize rewrites the requested FontMetricsInt so the line's ascent plus descent equals the
 * drawable height. draw then centres the drawable between the line's top and bottom.
 */
package com.lib.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class FontMetricsImageSpan extends ImageSpan {

    public FontMetricsImageSpan(@NonNull Drawable drawable) {
        super(drawable);
    }

    public FontMetricsImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        /** 顶部 + 偏移量 **/
        int dy = (bottom - top - drawable.getBounds().bottom) / 2;
        // dy splits the spare line height evenly. For example, a 60px line and a 40px drawable
        // give dy=10.
        canvas.translate(x, top + dy);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // 返回图片宽度
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            // 通过画笔的FontMetricsInt获取字体的行高，计算出需要返回的对应的FontMetricsInt
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = bounds.bottom - bounds.top;

            /** 字体上升高度，居中对齐 **/
            int top = drHeight / 2 - fontHeight / 4;
            /** 字体下降高度 **/
            int bottom = drHeight / 2 + fontHeight / 4;

            // For example, a 40px drawable with a 20px font gives top=15 and bottom=25. Ascent
            // becomes -25 and descent 15: the full 40px, sitting a quarter of the font height
            // above centre on the baseline.
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is bounds.right, so it equals the drawable width only when the bounds
        // start at 0.
        return bounds.right;
    }
}
