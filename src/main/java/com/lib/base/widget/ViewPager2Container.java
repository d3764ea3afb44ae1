/*
 * Wraps a ViewPager2 child and decides, during each touch gesture, whether the parent may
 * intercept. On down it records the start point and applies allowParentIntercept. On move it
 * compares absolute x and y travel. Along the pager's axis, the parent is blocked unless the drag
 * goes back from the first page or forward past the last. Cross-axis drags are left to the parent.
 * Up and cancel release the parent. Move handling needs viewPager, which onFinishInflate sets.
 */
package com.lib.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2Container extends FrameLayout {
    /**
     * Set by onFinishInflate from the first ViewPager2 child. Move events dereference it.
     */
    public ViewPager2 viewPager = null;
    /**
     * True by default, so a down event leaves the parent free until the move logic decides. False
     * blocks the parent from the down event onward.
     */
    public boolean allowParentIntercept = true;
    public float downX = 0;//按下的x
    public float downY = 0;//按下的y


    public ViewPager2Container(@NonNull Context context) {
        super(context);
    }

    public ViewPager2Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager2Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAllowParentIntercept(boolean allowParentIntercept){
        this.allowParentIntercept = allowParentIntercept;
    }

    /**
     * 处理水平滑动 拦截事件
     * @param nowX
     * @param diffX
     * @param diffY
     */
    public final void handleHorizontal(float nowX, float diffX, float diffY){
        // Only the dominant axis counts. When diffX equals diffY neither branch runs, and the
        // parent keeps the permission from the previous event.
        int currentItem;//当前的页数
        int count;//总页数
        // Without an adapter, nothing changes and the setting from the down event stays.
        if(viewPager.getAdapter() == null){
            return;
        }
        //这边（list）处理横向滑动
        if (diffX > diffY) {
            currentItem = viewPager.getCurrentItem();
            count = viewPager.getAdapter().getItemCount();
            // For example, with 3 pages, a rightward drag on page 0 frees the parent, and so does
            // a leftward drag on page 2 through the else branch. Any other horizontal drag blocks
            // the parent. With one page, both directions free it.
            if(currentItem == 0 && (nowX - downX) > 0){
                // 如果是第一个，并且是从左向右滑动，则拦截 不给子View
                getParent().requestDisallowInterceptTouchEvent(false);
            }else {
                //如果不是第一个，则父类消化掉本次事件（list带有左右滑动）
                //如果是第一个，向右滑动，也不会返回这里
                getParent().requestDisallowInterceptTouchEvent(currentItem != count - 1 || (nowX - downX) >= 0);
            }
        }else if (diffY > diffX){
            //默认先允许父类处理上下滑动
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * 处理竖直滑动方向的拦截事件
     * @param nowY
     * @param diffX
     * @param diffY
     */
    public final void handleVertical(float nowY, float diffX, float diffY){
        int currentItem;//当前的页数
        int count;//总页数
        // Same as handleHorizontal: with no adapter, the permission from the down event stays.
        if(viewPager.getAdapter() == null){
            return;
        }
        // Mirrors the horizontal case on the y axis. A downward drag on the first page or an
        // upward drag on the last page frees the parent. Other vertical drags block it.
        if (diffY > diffX) {
            currentItem = viewPager.getCurrentItem();
            count = viewPager.getAdapter().getItemCount();

            if(currentItem == 0 && (nowY - downY) > 0){
                // 如果是第一个，并且是从上向下滑动，则拦截 不给子View
                getParent().requestDisallowInterceptTouchEvent(false);
            }else {
                //如果不是第一个，则父类消化掉本次事件（list带有上下滑动）
                getParent().requestDisallowInterceptTouchEvent(currentItem != count - 1 || (nowY - downY) >= 0);
            }
        }else if (diffX > diffY){
            //允许父类处理左右滑动
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        //查找第一个 ViewPager2 子View
        View child;
        int childCount = getChildCount();
        // Only direct children are searched, and the first ViewPager2 found wins. With none,
        // viewPager stays null.
        for (int i = 0; i < childCount; i++) {
            child = this.getChildAt(i);
            if(child instanceof ViewPager2){
                viewPager = (ViewPager2)child;
                break;
            }
        }
    }

    /**
     * 全局拦截点击事件处理滑动逻辑
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start point for the move deltas, reset on each new gesture.
                downX = event.getX();
                downY = event.getY();
                //按 allowParentIntercept 决定是否允许父类拦截
                getParent().requestDisallowInterceptTouchEvent(!allowParentIntercept);
                break;
            case MotionEvent.ACTION_MOVE:
                float nowX = event.getX();
                float nowY = event.getY();
                //这里记录的是绝对值
                float diffX = Math.abs(nowX - downX);
                float diffY = Math.abs(nowY - downY);

                // Branching on orientation lets one container serve both horizontal and vertical
                // pagers.
                if(viewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL){
                    handleVertical(nowY, diffX, diffY);
                } else if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontal(nowX, diffX, diffY);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ending the gesture hands interception control back to the parent.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returns FrameLayout's default, so the container itself only steers the parent and does
        // not take events from the pager.
        return super.onInterceptTouchEvent(event);
    }
}
