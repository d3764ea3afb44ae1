/*
 * Scroll view for the function list; it caps its height while inline and passes the parent's
 * height spec through unchanged while shown as a separate pane.
 */
package com.almenia.android.ui.main.adaptive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/** 设备组功能区滚动容器，可内嵌在设备组内容中，也可作为独立面板展示。 */
public class GroupFunctionScrollView extends NestedScrollView {
    private int maximumHeight;
    private boolean separatePane;
    private Runnable paneChanged;

    public GroupFunctionScrollView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /** 是否处于独立功能面板模式。 */
    public boolean isSeparatePane() {
        return separatePane;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Inline with a positive cap, a height spec of 900 and a cap of 600 become AT_MOST 600; a
        // cap of 0 or less means no cap.
        int actualHeight = separatePane || maximumHeight <= 0
                ? heightSpec
                : View.MeasureSpec.makeMeasureSpec(
                Math.min(View.MeasureSpec.getSize(heightSpec), maximumHeight),
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, actualHeight);
    }

    /** 限制内嵌功能区高度，超出部分通过滚动访问。 */
    public void setMaximumHeight(int pixels) {
        if (maximumHeight == pixels) return;
        maximumHeight = pixels;
        requestLayout();
    }

    public void setOnPaneChangedListener(Runnable listener) {
        paneChanged = listener;
    }

    /** 切换独立面板模式，通知监听者并重新布局。 */
    public void setSeparatePane(boolean separate) {
        if (separatePane == separate) return;
        separatePane = separate;
        // The listener runs only on a real change, and before the relayout request.
        if (paneChanged != null) paneChanged.run();
        requestLayout();
    }
}
