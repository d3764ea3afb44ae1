/*
 * Reads a width and height for each of the four compound drawables from layout attributes and
 * applies them as each drawable's bounds. The constructors chain into init, which stores the sizes
 * and calls setDrawablesSize. Each public setter replaces one side's pair and then reapplies all
 * four sides.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.almenia.android.R;

/*
 * 改变图片的大小
 */
public class CustomTextView extends TextView {

    /**
     * Pixel sizes per side. They stay 0 when there are no attributes or a size is unset, and a
     * present drawable with a zero size is drawn with empty bounds.
     */
    private int mDrawableRightHeight;
    private int mDrawableRightWidth;

    private int mDrawableLeftHeight;
    private int mDrawableLeftWidth;

    private int mDrawableTopHeight;
    private int mDrawableTopWidth;

    private int mDrawableBottomHeight;
    private int mDrawableBottomWidth;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass constructor parses the drawables declared in the layout, so init runs
        // after it to find them through getCompoundDrawables.
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Indices into R.styleable.CustomTextView
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            // An unset attribute yields 0.
            mDrawableLeftWidth = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableLeftWidth, 0);
            mDrawableLeftHeight = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableLeftHeight, 0);
            mDrawableTopWidth = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableTopWidth, 0);
            mDrawableTopHeight = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableTopHeight, 0);
            mDrawableRightWidth = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableRightWidth, 0);
            mDrawableRightHeight = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableRightHeight, 0);
            mDrawableBottomWidth = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableBottomWidth, 0);
            mDrawableBottomHeight = typedArray.getDimensionPixelSize(R.styleable.CustomTextView_drawableBottomHeight, 0);
            // The sizes are copied into fields before the array is recycled, because it cannot be
            // read after recycle.
            typedArray.recycle();
            setDrawablesSize();
        }
    }

    private void setDrawablesSize() {
        // The returned array is ordered left, top, right, bottom, and empty sides are null and
        // skipped.
        Drawable[] drawables = getCompoundDrawables();
        Drawable left = drawables[0];
        Drawable top = drawables[1];
        Drawable right = drawables[2];
        Drawable bottom = drawables[3];
        if (left != null) {
            // For example, 12dp at density 2 gives 24px, so a 24 by 16 size becomes bounds (0, 0,
            // 24, 16) anchored at the top-left.
            left.setBounds(0, 0, mDrawableLeftWidth, mDrawableLeftHeight);
        }
        if (top != null) {
            top.setBounds(0, 0, mDrawableTopWidth, mDrawableTopHeight);
        }
        if (right != null) {
            right.setBounds(0, 0, mDrawableRightWidth, mDrawableRightHeight);
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, mDrawableBottomWidth, mDrawableBottomHeight);
        }
        // This call keeps the bounds just set, unlike the intrinsic-bounds variant, which would
        // restore each drawable's natural size.
        setCompoundDrawables(left, top, right, bottom);
    }

    public void setDrawableBottomSize(int width, int height) {
        mDrawableBottomWidth = width;
        mDrawableBottomHeight = height;
        // Applying the change rewrites the bounds of every side, not only the bottom.
        setDrawablesSize();
    }

    public void setDrawableLeftSize(int width, int height) {
        mDrawableLeftWidth = width;
        mDrawableLeftHeight = height;
        setDrawablesSize();
    }

    public void setDrawableRightSize(int width, int height) {
        mDrawableRightWidth = width;
        mDrawableRightHeight = height;
        setDrawablesSize();
    }

    public void setDrawableTopSize(int width, int height) {
        mDrawableTopWidth = width;
        mDrawableTopHeight = height;
        setDrawablesSize();
    }

}
