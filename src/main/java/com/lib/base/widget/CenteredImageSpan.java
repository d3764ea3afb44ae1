/*
 * Draws an image span so the drawable's vertical middle sits at the middle of the text, halfway
 * between ascent and descent around the baseline; ImageSpan handles the size.
 */
package com.lib.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Drawable drawable = getDrawable();
        // 计算图片的垂直居中位置
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Uses bounds.bottom as the drawable height. For example, y=100, ascent=-30 and descent=10
        // give a midpoint of 90, so a 40px-tall drawable starts at 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save/restore keeps the translation from shifting anything drawn after the span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
