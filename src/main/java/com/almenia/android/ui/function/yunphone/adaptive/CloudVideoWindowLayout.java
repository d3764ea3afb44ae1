/*
 * Pads its children so content avoids a fold hinge and system insets when the window is expanded,
 * and uses no padding otherwise. setFoldFeatures stores the fold state, and inset changes also
 * request a layout. Each onMeasure then recomputes padding from that state before measuring
 * children.
 */
package com.almenia.android.ui.function.yunphone.adaptive;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import app.screen.InsetsHelper;
import app.screen.SafeAreaCalc;

public final class CloudVideoWindowLayout extends FrameLayout {
    private boolean hasFold;   // 是否有 折叠
    private Rect hinge;        // 铰链区域
    private boolean vertical;  // 是否 垂直

    public CloudVideoWindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Insets pass through unchanged; the listener only forces a new measure so onMeasure reads
        // the current root insets.
        setOnApplyWindowInsetsListener(
            (view, insets) -> {
                requestLayout();
                return insets;
            });
    }

    public boolean isExpandedWindow() {
        // Expanded means a fold was reported or the smallest width is at least 600dp, so large
        // screens get padding even without a fold.
        return hasFold || getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (isExpandedWindow()) {


            SafeAreaCalc.RectBounds foldBounds = null;


            // The hinge is in window coordinates, and subtracting this view's window position
            // makes it local: a hinge left of 1200 with the view at x 100 gives 1100.
            if (hinge != null) {
                int[] pos = new int[2];
                getLocationInWindow(pos);
                foldBounds =
                    new SafeAreaCalc.RectBounds(
                        hinge.left - pos[0],
                        hinge.top - pos[1],
                        hinge.right - pos[0],
                        hinge.bottom - pos[1]);
            }

            SafeAreaCalc.RectBounds r = SafeAreaCalc.computeSafeRect(width, height, foldBounds, vertical);

            Insets systemWindowInsets =
                getRootWindowInsets() == null
                    ? Insets.NONE
                    : InsetsHelper.getSafeInsets(
                        WindowInsetsCompat.toWindowInsetsCompat(getRootWindowInsets(), this),
                        width,
                        height,
                        false);

            // Each side takes the larger of the safe rect's gap and the system inset. Right and
            // bottom are the distances from r's edges to the view's, so width 2000 and r.right
            // 1900 pad 100 on the right.
            setPadding(
                Math.max(r.left, systemWindowInsets.left),
                Math.max(r.top, systemWindowInsets.top),
                Math.max(width - r.right, systemWindowInsets.right),
                Math.max(height - r.bottom, systemWindowInsets.bottom));

        } else {
            setPadding(0, 0, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean hasFoldingFeature() {
        return hasFold;
    }

    public void setFoldFeatures(boolean hasFold, Rect hinge, boolean vertical) {
        this.hasFold = hasFold;
        this.hinge = hinge;
        this.vertical = vertical;
        requestLayout();
    }
}
