/*
 * FrameLayout that treats its first child as a card. The card's width is bounded through SizeClamp
 * using the available width and the screen density. onMeasure rewrites the card's width parameter
 * only while the frame measures, then restores it. After the normal frame layout, the card is
 * shifted so it sits centred between the padding and its margins, while other children behave as
 * in a plain FrameLayout.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 弹窗卡片容器：第一個子 view 作為卡片內容，寬度按上下限 clamp，左右 margin 居中。
 */
public class DialogCardLayout extends FrameLayout {
    private final float layoutDensity = getResources().getDisplayMetrics().density;

    public DialogCardLayout(Context context) {
        this(context, null);
    }

    public DialogCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void measureChildWithMargins(final View child, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec, final int heightUsed) {

        //只處理第一個view
        final View childAt = getChildAt(0);
        // Any child other than the first keeps the standard FrameLayout measurement.
        if (child != childAt) {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            return;
        }

        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Horizontal space already taken: the used width plus this view's padding and the card's
        // margins.
        int o = widthUsed + getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;

        int width = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, o, lp.width);

        int mode = MeasureSpec.getMode(width);
        int size = MeasureSpec.getSize(width);

        int maxWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        int parentCanUse = maxWidth - o;
        // Starts from the size FrameLayout would give the child, bounded by SizeClamp against the
        // parent space; the original spec mode is kept.
        int finalWidth = SizeClamp.clamp(size, parentCanUse, layoutDensity);
        // Despite its name this is the height spec, built the same way FrameLayout builds it.
        int finalWidth1 = ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        width = MeasureSpec.makeMeasureSpec(finalWidth, mode);

        child.measure(width, finalWidth1);
    }


    @Override
    public void onLayout(final boolean changed, final int left, final int t, final int right, final int bottom) {
        super.onLayout(changed, left, t, right, bottom);

        int index = 0;
        final View childAt = getChildAt(index);
        final LayoutParams lp = (LayoutParams) childAt.getLayoutParams();

        int pl = getPaddingLeft() + lp.leftMargin;
        // Example: a width of 1000, no padding, margins of 20 on each side and a 600 px card give
        // left1 = 20 + (1000 - 20 - 20 - 600) / 2 = 200. The card then moves by 200 minus its
        // current left.
        int left1 = pl + (getWidth() - getPaddingRight() - lp.rightMargin - pl - childAt.getMeasuredWidth()) / 2;
        int parentCanUse = left1 - childAt.getLeft();

        childAt.offsetLeftAndRight(parentCanUse);
    }


    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final View childAt = getChildAt(0);
        final LayoutParams lp = (LayoutParams) childAt.getLayoutParams();
        final int width = lp.width;

        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin;

        // Only MATCH_PARENT or an exact width is clamped; WRAP_CONTENT passes through unchanged.
        if (width == LayoutParams.MATCH_PARENT || width >= 0) {
            final int frameWidth = width == LayoutParams.MATCH_PARENT ? maxWidth : width;
            lp.width = SizeClamp.clamp(frameWidth, maxWidth, layoutDensity);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Restoring the declared width means each measure pass starts from the original value
        // rather than from a previously clamped one.
        lp.width = width;
    }
}
