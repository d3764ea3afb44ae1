/*
 * Sizes its first child to a stored aspect ratio, 9:16 by default, inside a box whose width is
 * 262/360 of this layout's inner width and whose height is the full inner height, both less the
 * child's margins. onMeasure rewrites the child's layout width and height each pass and then lets
 * FrameLayout measure as usual. setAspectRatio changes the ratio and requests a new layout.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 用于预览弹窗的布局
 */
public class PreviewDialogLayout extends android.widget.FrameLayout {

    //保存比例
    public int ratioWidth = 9;
    /**
     * Values of zero or below are rejected by setAspectRatio, so both stay positive.
     */
    public int ratioHeight = 16;

    public PreviewDialogLayout(Context context , AttributeSet attrs){
        super(context, attrs);
    }


    /**
     * 设置原比例
     * @param width 比例宽
     * @param height 比例高
     */
    public void setAspectRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        ratioWidth = width;
        ratioHeight = height;

        requestLayout();
    }



    /**
     * 这里measure子View的大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout needs at least one child whose params are FrameLayout.LayoutParams.
        View child = getChildAt(0); // 得到FrameLayout中的第一个子View
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();// 得到第一个子View的LayoutParams

        // =====================================
        // 先获取child内容最大的宽度和高度
        // 即父容器的宽高 - 剩余部分的间距 - 单个item的间距(如果有)
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int maxItemDecoration = child.getPaddingLeft() + child.getPaddingRight();
        int maxItemHeDecoration = child.getPaddingTop() + child.getPaddingBottom();
        //player宽度为可用宽度的262/360
        int padding_sc = Math.round(maxWidth * 262.0F / 360.0F);
        // For an inner width of 360 px with 10 px side margins, 262 is below 340, so the player
        // gets 262 px; on narrower layouts the margins can make the second value the smaller one.
        int playerWidth = Math.min(padding_sc, maxWidth-lp.leftMargin-lp.rightMargin);//取最小值
        int widthOfContent =  Math.max(0,playerWidth - maxItemDecoration);
        //高度
        int heightOfContent = Math.max(0, maxHeight-lp.topMargin-lp.bottomMargin - maxItemHeDecoration);
        ScaledSize scaleSize = ScaledSize.fit(widthOfContent, heightOfContent,
                ratioWidth, ratioHeight);

        // width和height最终的值 = 适配后的宽高 + paddingLeft/Right 或 paddingTop/Bottom
        // 所以在上方要先获取最大宽度和高度
        lp.width = scaleSize.width + maxItemDecoration;
        lp.height = scaleSize.height + maxItemHeDecoration;

        // With fixed lp sizes, FrameLayout measures the child at exactly those dimensions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
