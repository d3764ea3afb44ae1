/*
 * Lets horizontal swipes on a MagicIndicator page a linked ViewPager. dispatchTouchEvent watches
 * each gesture and takes it over once a move is clearly horizontal: the parent is told not to
 * intercept, children get a cancel, and the pager is fake-dragged by each later x change. On
 * release the fake drag ends; if no fake drag began, a swipe of at least 40dp moves one page.
 * Without a drag target that has an adapter, every event goes straight to MagicIndicator.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SwipeMagicIndicator extends MagicIndicator {

    private static final int INVALID_POINTER = -1;
    private static final float MIN_SWIPE_DISTANCE_DP = 40.0f;

    private final int mTouchSlop;                              // 系统最小滑动距离（可认为是手指可移动的最小像素单位）
    /**
     * Rounded from dp: at density 2.75, 40 × 2.75 + 0.5 = 110.5, which is cast to 110 px.
     */
    private final int mMinSwipeDistance;                       // 40dp对应的像素值

    private int mActivePointerId = INVALID_POINTER;             // 跟踪当前活动的指针Id
    private float mLastX, mDownX, mDownY;                       // 记录按下坐标，从而跟踪滑动轨迹
    /**
     * Both flags are reset on each ACTION_DOWN and on detach. mFakeDragging holds the result of
     * beginFakeDrag, so it is true only when the fake drag actually started.
     */
    private boolean mStealing;                                  // 是否已接管拖拽事件
    private boolean mFakeDragging;                              // ViewPager是否已开始假拖拽
    private ViewPager mDragTarget;                              // ViewPager实例

    public SwipeMagicIndicator(@NonNull Context context) {
        super(context);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        // 根据 minSwipeDistance dp转成对应的像素值px
        mMinSwipeDistance = (int) (MIN_SWIPE_DISTANCE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public SwipeMagicIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinSwipeDistance = (int) (MIN_SWIPE_DISTANCE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 解析多指触控 处理第二个指针消失的场景
    private void onSecondaryPointerUp(final MotionEvent ev) {
        int pointerIdx = ev.getActionIndex();
        int pointerId = ev.getPointerId(pointerIdx);
        // Only the lift of the tracked finger matters; lifting any other finger changes nothing.
        if (pointerId != mActivePointerId) {
            return;
        }
        // 最后一个活动的指针 从剩余的指针中获取，如果pointerIdx 是0表示，当第一个指针消失的时候使用第二个指针即 1，
        int newPointerIdx = pointerIdx == 0 ? 1 : 0;
        // Switches to the other of the first two pointers and rebases mDownX, mLastX and mDownY on
        // it, so later deltas do not jump by the gap between the fingers.
        mActivePointerId = ev.getPointerId(newPointerIdx);
        // 重要 更新新的触控点
        mDownX = mLastX = ev.getX(newPointerIdx);
        mDownY = ev.getY(newPointerIdx);
    }

    // 开始消耗事件
    private void startStealing(final MotionEvent ev) {
        mStealing = true;
        ViewParent vp = getParent();
        if (vp != null) {
            vp.requestDisallowInterceptTouchEvent(true);
        }
        // 向子View分发取消事件
        final MotionEvent obtain = MotionEvent.obtain(ev);
        // A cancel copy lets children drop the gesture they have been receiving; the copy is
        // recycled after dispatch.
        obtain.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(obtain);
        obtain.recycle();
        // 开始ViewPager假拖拽
        mFakeDragging = mDragTarget.beginFakeDrag();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 没有设置ViewPager或ViewPager没有Adapter则父类处理。
        if (mDragTarget == null || mDragTarget.getAdapter() == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // 获取多指触控中第一个指针的Id
            case MotionEvent.ACTION_DOWN:
                // Resets all gesture state but still passes the down event on, so children can
                // react to taps.
                mActivePointerId = ev.getPointerId(0);
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mStealing = false;
                mFakeDragging = false;
                super.dispatchTouchEvent(ev);
                break;
            // 最后一个触控结束(抬起)，如果在拖拽则结束拖拽
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A page switch by distance happens only on ACTION_UP when no fake drag is
                // running; CANCEL never changes the page.
                boolean wasDragging = mStealing;
                // 结束拖拽并判断滑动距离，是否进行ViewPager item切换
                if (mFakeDragging) {
                    mFakeDragging = false;
                    mDragTarget.endFakeDrag();
                } else if (wasDragging && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Measured from the down point. With mMinSwipeDistance 110, moving from x 300
                    // to 180 gives dx -120 and one page forward; moving from 300 to 250 gives -50
                    // and no change.
                    float dx = ev.getX() - mDownX;
                    if (dx <= -mMinSwipeDistance) {
                        mDragTarget.setCurrentItem(mDragTarget.getCurrentItem() + 1, true);
                    } else if (dx >= mMinSwipeDistance) {
                        mDragTarget.setCurrentItem(mDragTarget.getCurrentItem() - 1, true);
                    }
                }
                mStealing = false;
                mActivePointerId = INVALID_POINTER;
                // Passed on after the pager is handled, so children finish the gesture too.
                super.dispatchTouchEvent(ev);
                break;
            // 第二根手指离开
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // 未接管拖拽时交给父类分发
                if (!mStealing && !super.dispatchTouchEvent(ev)) {
                    return false;
                }
                break;
            // 移动触控点
            case MotionEvent.ACTION_MOVE:
                final int activePointerId = mActivePointerId;
                // 找不到活动指针时交给父类分发
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                // With no tracked pointer, for example after a reset to INVALID_POINTER,
                // findPointerIndex gives a negative index and the event goes to children
                // untouched.
                if (activePointerIndex < 0) {
                    super.dispatchTouchEvent(ev);
                    break;
                }
                final float x = ev.getX(activePointerIndex);
                if (!mStealing) {
                    final float y = ev.getY(activePointerIndex);
                    // Takeover needs horizontal travel beyond the touch slop that also exceeds
                    // vertical travel. With slop 16, dx 20 and dy 5 takes over, while dx 20 and dy
                    // 25 does not.
                    final float dx = x - mDownX;
                    final float dy = y - mDownY;
                    // 检查x是否在移动
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        // 移动距离足够，消耗事件
                        startStealing(ev);
                        // Setting mLastX to the current x makes the first delta after takeover
                        // zero, so the pager does not jump by the slop distance.
                        mLastX = x;
                    } else {
                        // 移动距离不够，分发事件 用于Page选择
                        super.dispatchTouchEvent(ev);
                        break;
                    }
                }
                // After takeover the pager moves by the change since the previous move event, not
                // since the down point.
                float dx = x - mLastX;
                mLastX = x;
                // 移动ViewPager
                if (mFakeDragging && dx != 0) {
                    mDragTarget.fakeDragBy(dx);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                return super.dispatchTouchEvent(ev);
        }
        // Returning true keeps this view as the receiver of the gesture.
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Ends an unfinished fake drag so the pager is not left dragging after this view leaves
        // the window.
        if (mFakeDragging && mDragTarget != null) {
            mDragTarget.endFakeDrag();
        }
        mFakeDragging = false;
        mStealing = false;
        mActivePointerId = INVALID_POINTER;
        super.onDetachedFromWindow();
    }

    public void setDragTarget(@Nullable ViewPager viewPager) {
        // An unfinished fake drag on the old pager is ended before the target switches, because
        // later events go to the new one.
        if (mFakeDragging && mDragTarget != null) {
            // 结束之前ViewPager的假拖拽
            mDragTarget.endFakeDrag();
            mFakeDragging = false;
        }
        mDragTarget = viewPager;
    }
}
