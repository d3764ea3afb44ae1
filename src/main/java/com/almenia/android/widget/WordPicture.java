package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A clicked picture that draws its word (android:contentDescription) over its picture and measures to hold it,
 * so that a placeholder picture still says what a tap does; shown and hidden with the picture.
 */
public class WordPicture extends AppCompatImageView {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pad;

    public WordPicture(Context context) {
        this(context, null);
    }

    public WordPicture(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pad = 3 * getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        back.setColor(0xE6FFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence word = getContentDescription();
        if (word == null) return;
        int width = (int) Math.ceil(paint.measureText(word.toString()) + 4 * pad);
        int height = (int) Math.ceil(paint.getFontSpacing() + 2 * pad);
        setMeasuredDimension(Math.max(getMeasuredWidth(), width), Math.max(getMeasuredHeight(), height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null) return;
        float half = paint.measureText(word.toString()) / 2 + pad;
        float x = getWidth() / 2f, y = getHeight() / 2f;
        canvas.drawRoundRect(x - half, y - paint.getFontSpacing() / 2, x + half, y + paint.getFontSpacing() / 2, pad, pad, back);
        canvas.drawText(word.toString(), x - half + pad, y - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
