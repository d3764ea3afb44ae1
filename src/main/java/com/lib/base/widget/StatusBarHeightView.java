/*
 * Placeholder view that reads the system status_bar_height dimension when constructed, stores it
 * and applies it as top padding. When useStatusBarSize is 0, its measured height equals that
 * stored value. Otherwise normal FrameLayout measurement applies.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

// 状态栏的占位view
public class StatusBarHeightView extends FrameLayout {

    /**
     * 状态栏高度
     */
    public int statusBarHeight;
    /**
     * 为 0 时高度取状态栏高度
     */
    public int useStatusBarSize;

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStatusBarHeight(attrs);
    }

    public StatusBarHeightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        applyStatusBarHeight(attrs);
    }

    public final void applyStatusBarHeight(@Nullable AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the lookup returns 0, statusBarHeight keeps its earlier value. For a new view that
        // value is 0, so both the padding and the fixed height become 0.
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A new view has useStatusBarSize 0, so this path applies until the field is changed. The
        // width follows the spec, but the height ignores heightMeasureSpec entirely.
        if (useStatusBarSize == 0) {
            setMeasuredDimension(View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
