/*
 * Fades ViewPager2 pages by their distance from the centre slot. A page at the centre is fully
 * opaque, and opacity drops in a straight line to 0.5 one page away, then stays at 0.5. The
 * pager's left padding is turned into a position offset, so the centre point is measured from the
 * inset slot rather than from the pager's edge.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class AlphaInPageTransformer implements ViewPager2.PageTransformer {

    private static final float ALPHA_CENTER = 1f;
    private static final float ALPHA_SIDE = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 把 ViewPager2 左侧 padding 折算为位置偏移
        float offset = getOffsetPosition(page);
        // 按距离中心的绝对值计算透明度，超过一页时取两侧透明度
        float absPosition = Math.abs(position - offset);
        if (absPosition >= ALPHA_CENTER) {
            page.setAlpha(ALPHA_SIDE);
        } else {
            // Linear blend between 1 and 0.5. For example, with offset 0.2 and position 0.7, the
            // distance is 0.5 and alpha = 1 - 0.5 × 0.5 = 0.75.
            float alphaValue = ALPHA_CENTER - absPosition * (ALPHA_CENTER - ALPHA_SIDE);
            page.setAlpha(alphaValue);
        }
    }

    /**
     * 把 padding 折算到 offset 里。
     * 护栏 pagerW-padL-padR>0——padding 把内容吃完的角落情况下退化为 0，
     * 至少不让除零或反向。
     */
    private float getOffsetPosition(View page) {
        ViewParent vp = page.getParent();
        // Works only when the page's parent is a View whose own parent is the ViewPager2. In any
        // other arrangement no offset is applied.
        if (!(vp instanceof View)) return 0f;
        ViewParent vpp = vp.getParent();
        if (!(vpp instanceof ViewPager2)) return 0f;
        ViewPager2 pager = (ViewPager2) vpp;
        float padL = pager.getPaddingLeft();
        float padR = pager.getPaddingRight();
        float pagerW = pager.getMeasuredWidth();
        float contentW = pagerW - padL - padR;
        if (contentW <= 0f) return 0f;
        // Padding as a fraction of content width. For example, padL 40, padR 40 and width 400 give
        // 40 / 320 = 0.125.
        return padL / contentW;
    }
}
