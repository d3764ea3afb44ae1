/*
 * Sizes and places a primary workspace view and a group-function pane to fit the window size, any
 * hinge, and the safe window area. onMeasure computes the pane rectangles from window size,
 * density and hinge. It also decides whether the window counts as adaptive and picks the scale for
 * the primary view. onLayout then applies that scale and positions the view, and passes the same
 * scale to the group-function controller. The hinge and safe-area setters store their values and
 * request a new layout. onLayout reads the panes built in onMeasure, so a measure pass has to come
 * first.
 */
package com.almenia.android.ui.main.adaptive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.almenia.android.R;
import app.screen.SafeAreaCalc;


public class HomeWorkspaceLayout extends ViewGroup {
    private final GroupFunctionPaneController groupFunctions;

    private Rect windowHinge;
    private boolean verticalHinge;
    private boolean halfOpened;
    private boolean adaptiveWindow;
    private boolean groupAdaptive;
    private Rect safeWindowArea;
    private float primaryScale = 1f;
    private final float inflationDensity = getResources().getDisplayMetrics().density;
    private HomePaneLayout panes;

    public HomeWorkspaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
        groupFunctions = new GroupFunctionPaneController(this);
    }

    /**
     * Wraps a pixel size in an EXACTLY measure spec so the child must take exactly that size.
     */
    private static int exact(int value) {
        return MeasureSpec.makeMeasureSpec(value, MeasureSpec.EXACTLY);
    }

    /**
     * Pads the child so that its content stays inside the safe window area, measured against
     * the given bounds and scaled back by the primary scale.
     */
    public void applySafePadding(View child, SafeAreaCalc.RectBounds bounds) {
        // With no safe area known the child gets no padding at all.
        if (safeWindowArea == null) {
            child.setPadding(0, 0, 0, 0);
            return;
        }

        final var location = new int[2];
        getLocationInWindow(location);
        // Each inset is the overlap between the child bounds and the safe area in window
        // coordinates, divided by the scale because the child is drawn scaled. For example, a safe
        // left of 40, view x 0, bounds left 0 and scale 0.5 give a left padding of round(40 / 0.5)
        // = 80. Negative overlaps clamp to 0.
        child.setPadding(
            Math.max(0, Math.round((safeWindowArea.left - location[0] - bounds.left) / primaryScale)),
            Math.max(0, Math.round((safeWindowArea.top - location[1] - bounds.top) / primaryScale)),
            Math.max(0, Math.round((bounds.right - safeWindowArea.right + location[0]) / primaryScale)),
            Math.max(0, Math.round((bounds.bottom - safeWindowArea.bottom + location[1]) / primaryScale))
        );
    }

    public void bindGroupFunctions(View content, GroupFunctionScrollView scroller,
            Runnable onExpandedScroll) {
        groupFunctions.bindGroupFunctions(content, scroller, onExpandedScroll);
    }

    public void clearGroupFunctions() {
        groupFunctions.clearGroupFunctions();
    }

    /** True when the window is adaptive and the phone fold viewport is not in use. */
    public boolean isGroupAdaptive() {
        return groupAdaptive;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final var primary = findViewById(R.id.workspace_primary);
        groupFunctions.layoutForeground(primary, panes.primary, adaptiveWindow);

        // A top-left pivot makes scaling grow from the layout origin, which the horizontal offset
        // below relies on.
        primary.setPivotX(0f);
        primary.setPivotY(0f);
        primary.setScaleX(primaryScale);
        primary.setScaleY(primaryScale);
        // Centre the scaled view horizontally inside the primary pane.
        final var horizontalOffset = panes.primary.left + Math.round(
            (panes.primary.width() - primary.getMeasuredWidth() * primaryScale) / 2f
        );
        primary.layout(horizontalOffset, panes.primary.top,
            horizontalOffset + primary.getMeasuredWidth(),
            panes.primary.top + primary.getMeasuredHeight());
        groupFunctions.layout(primaryScale);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final var windowWidth = MeasureSpec.getSize(widthMeasureSpec);
        final var windowHeight = MeasureSpec.getSize(heightMeasureSpec);
        final SafeAreaCalc.RectBounds hinge;
        setMeasuredDimension(windowWidth, windowHeight);
        if (windowHinge != null) {
            final var location = new int[2];
            getLocationInWindow(location);
            // Converts the hinge from window coordinates to this view's own coordinates before
            // handing it to the safe-rect calculation.
            hinge = new SafeAreaCalc.RectBounds(windowHinge.left - location[0], windowHinge.top - location[1],
                windowHinge.right - location[0], windowHinge.bottom - location[1]);
        } else
            hinge = null;

        final var density = getResources().getConfiguration().densityDpi / 160f;
        panes = HomePaneLayout.calculate(windowWidth, windowHeight, density);
        final var bounds = SafeAreaCalc.computeSafeRect(windowWidth, windowHeight, hinge, verticalHinge);

        // The window is adaptive when it is at least 600 dp wide (1200 px at density 2) or when
        // the safe rect is smaller than the window on either axis.
        adaptiveWindow = windowWidth >= 600f * density || bounds.width() != windowWidth
            || bounds.height() != windowHeight;
        final var phoneFold = HomePaneLayout.usePhoneFoldViewport(windowWidth, windowHeight,
            halfOpened);
        groupAdaptive = adaptiveWindow && !phoneFold;
        if (adaptiveWindow)
            panes = new HomePaneLayout(bounds, true);
        setBackgroundColor(adaptiveWindow ? Color.BLACK : Color.WHITE);

        final var primary = findViewById(R.id.workspace_primary);
        // A fixed 360 dp viewport in inflation-density pixels, e.g. 1080 px at density 3.
        final var viewportWidth = Math.round(360f * inflationDensity);
        final var fullPane = panes.primary.width() != windowWidth
            || panes.primary.height() != windowHeight;
        // The floor of .01 keeps the later divisions by primaryScale from dividing by zero.
        primaryScale = Math.max(HomePaneLayout.viewportScale(panes.primary.width(),
            panes.primary.height(), inflationDensity, fullPane), .01f);
        if (panes.useWindowSize && !phoneFold)
            primaryScale = HomePaneLayout.expandedViewportScale(windowWidth, windowHeight,
                inflationDensity);
        // In window-size mode the width is unscaled so that it fills the pane after scaling. For
        // example, a 1200 px pane at scale 1.5 measures the view at 800 px.
        final var primaryWidth = panes.useWindowSize && !phoneFold
            ? Math.round(panes.primary.width() / primaryScale) : viewportWidth;
        final var functionBounds = GroupPaneLayout.functionPane(windowWidth, windowHeight, hinge,
            verticalHinge, halfOpened);
        // The height is divided by the scale in the same way, so the scaled view fills the pane
        // height.
        primary.measure(exact(primaryWidth),
            exact(Math.round(panes.primary.height() / primaryScale)));
        groupFunctions.measure(functionBounds, primaryScale);
    }

    public void setSafeWindowArea(Rect value) {
        safeWindowArea = value;
        requestLayout();
    }

    public void setWindowHinge(Rect hinge, boolean vertical, boolean tableTop) {
        windowHinge = hinge;
        verticalHinge = vertical;
        halfOpened = tableTop;
        requestLayout();
    }
}
