/*
 * A FrameLayout that attaches an AutofitHelper to each child as it is added, configured from the
 * layout's sizeToFit, minTextSize and precision attributes. Every constructor reads these
 * attributes, so they are set before any child is inflated into the layout. The helpers are kept
 * in a weak map keyed by child view and looked up either by view or by child index.
 */
package com.branevia.com.autocalc.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branevia.com.autocalc.R;

import java.util.WeakHashMap;

public class AutofitLayout extends FrameLayout {
    /**
     * Weak keys let an entry be dropped once its view is no longer referenced elsewhere.
     */
    public WeakHashMap<View, AutofitHelper> helpers = new WeakHashMap<>();
    public boolean sizeToFit;
    public float minTextSize;
    public float precision;

    public AutofitLayout(Context context) {
        super(context);
        this.readAttributes(context, (AttributeSet)null, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs, 0);
    }

    public AutofitLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.readAttributes(context, attrs, defStyleAttr);
    }

    public AutofitHelper getHelper(TextView textView) {
        return this.helpers.get(textView);
    }

    public AutofitHelper getHelperAt(int index) {
        View child = this.getChildAt(index);
        return this.helpers.get(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Every child is cast to TextView, so adding a child of any other type throws
        // ClassCastException here.
        TextView tv = (TextView)child;
        AutofitHelper autofitHelper = AutofitHelper.create(tv).setEnabled(this.sizeToFit);
        // Values of 0 or below, including the -1 used when the attribute is absent, leave the
        // helper's own setting in place.
        if (this.precision > 0.0F) {
            autofitHelper.setPrecision(this.precision);
        }

        if (this.minTextSize > 0.0F) {
            // The pixel unit matches the pixel size from getDimensionPixelSize.
            autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, this.minTextSize);
        }

        this.helpers.put(tv, autofitHelper);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Defaults used when no attributes are given: fitting on, and -1 meaning unset for both
        // size and precision.
        boolean sizeToFit = true;
        int minTextSize = -1;
        float precision = -1.0F;
        if (attrs != null) {
            // Reads the attribute set declared for AutofitTextView, so the layout takes the same
            // XML attributes as that view.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            sizeToFit = a.getBoolean(R.styleable.AutofitTextView_sizeToFit, true);
            minTextSize = a.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, -1);
            precision = a.getFloat(R.styleable.AutofitTextView_precision, -1.0F);
            a.recycle();
        }

        this.sizeToFit = sizeToFit;
        this.minTextSize = minTextSize;
        this.precision = precision;
    }
}
