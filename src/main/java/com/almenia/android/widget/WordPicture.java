package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A clicked picture that draws its word (android:contentDescription) over its picture and measures to hold it,
 * so that a placeholder picture still says what a tap does; shown and hidden with the picture. Where its parent is
 * narrower than the word on one line, the word breaks onto lines that fit the parent (a long word splits).
 */
public class WordPicture extends AppCompatImageView {

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint back = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float pad;
    /** The parent's inner width when the word on one line is wider than it, else 0. */
    private int room;
    /** The word broken onto lines of the room, or null when it shows on one line. */
    private StaticLayout lines;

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
        lines = null;
        if (word == null) return;
        int width = oneLine(word);
        int height = (int) Math.ceil(paint.getFontSpacing() + 2 * pad);
        if (room > 0 && width > room) {
            lines = new StaticLayout(word, paint, Math.max(1, (int) (room - 2 * pad)), Layout.Alignment.ALIGN_CENTER, 1, 0, false);
            width = room;
            height = (int) Math.ceil(lines.getHeight() + 2 * pad);
        }
        setMeasuredDimension(Math.max(getMeasuredWidth(), width), Math.max(getMeasuredHeight(), height));
    }

    private int oneLine(CharSequence word) {
        return (int) Math.ceil(paint.measureText(word.toString()) + 4 * pad);
    }

    /** Each time the parent is laid out, measures again with the room it leaves the word when that changes. */
    private final OnLayoutChangeListener parentLaidOut = (parent, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        CharSequence word = getContentDescription();
        if (word == null) return;
        int inside = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int fit = inside > 0 && oneLine(word) > inside ? inside : 0;
        if (fit != room) {
            room = fit;
            requestLayout();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof View) ((View) getParent()).addOnLayoutChangeListener(parentLaidOut);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (getParent() instanceof View) ((View) getParent()).removeOnLayoutChangeListener(parentLaidOut);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        if (word == null) return;
        if (lines != null) {
            float half = lines.getWidth() / 2f + pad, x = getWidth() / 2f, y = (getHeight() - lines.getHeight()) / 2f;
            canvas.drawRoundRect(x - half, y - pad, x + half, y + lines.getHeight() + pad, pad, pad, back);
            canvas.save();
            canvas.translate(x - lines.getWidth() / 2f, y);
            lines.draw(canvas);
            canvas.restore();
            return;
        }
        float half = paint.measureText(word.toString()) / 2 + pad;
        float x = getWidth() / 2f, y = getHeight() / 2f;
        canvas.drawRoundRect(x - half, y - paint.getFontSpacing() / 2, x + half, y + paint.getFontSpacing() / 2, pad, pad, back);
        canvas.drawText(word.toString(), x - half + pad, y - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
