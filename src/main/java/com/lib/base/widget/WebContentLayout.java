/*
 * LinearLayout subclass with only the XML inflation constructor and no behaviour of its own.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WebContentLayout extends LinearLayout {
    public WebContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
