/*
 * Lets the floating window follow a finger. dispatchTouchEvent sees each touch first and records
 * the press offset inside the view and the finger's screen position, with Y shifted by the status
 * bar height in portrait to match window coordinates. onInterceptTouchEvent, reached afterwards
 * through the parent dispatch, records the press point and takes the gesture from child views once
 * the finger has moved more than 25 pixels. Each qualifying move repositions the window so the
 * grabbed point stays under the finger, and subclasses receive down, move and up hooks.
 */
package com.lib.base.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;

import com.evtedex.utils.ScreenUtil;


/**
 * 拖动事件的
 */
public abstract class BaseFloatDragView extends BaseFloat implements DraggableFloat{
    // 是否启用拖动
    public boolean dragEnabled = true;
    //X轴按下的位置
    public float downX;
    // 当前在屏幕的位置
    public float currentX, currentY;
    // 按下时在屏幕的位置
    public float pressX,pressY;
    //Y轴按下的位置
    public float downY;
    // 系统状态栏高度
    public float statusBarHeight;
    /**
     * Set when a move passes the 25 pixel threshold in onInterceptTouchEvent, and cleared on
     * finger up in dispatchTouchEvent.
     */
    public boolean dragging;
    public BaseFloatDragView(Context context) {
        super(context);
    }

    public final float rawX(MotionEvent motionEvent){
        return motionEvent.getRawX();
    }

    /**
     * In landscape the raw Y is returned unchanged; in portrait the status bar height is
     * subtracted, for example raw 520 with a 60 pixel bar gives 460.
     */
    public float toWindowY(Context context, float rawY) {
        //当前activity 配置的方向，横向或者竖向
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return rawY;
        }

        //非横向模式下，获取到系统状态栏的高度
        if (statusBarHeight == 0) {
            // Zero means not yet read, so the height is fetched once and then cached.
            statusBarHeight = ScreenUtil.getStatusHeight(context);
        }

        return rawY - statusBarHeight;
    }


    public final float getWindowY(Context context,MotionEvent motionEvent) {
        return toWindowY(context,motionEvent.getRawY());
    }

    public void updateWindowPosition(){
        // An exception here, such as layoutParams still being null before show, is swallowed and
        // the window stays where it is.
        try {
            // Subtracting the touch offset inside the view keeps the grabbed point under the
            // finger. A press at local (10, 20) with window coordinates (300, 460) places the
            // window at x 290, y 440.
            layoutParams.x = (int)(currentX - downX);
            layoutParams.y = (int)(currentY - downY);
            updateLayout();
        }catch (Exception e){

        }
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    pressX = rawX(ev);
                    pressY = getWindowY(getContext(),ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // dispatchTouchEvent has already updated currentX and currentY for this event,
                    // so this measures from the press point to the latest finger position on
                    // either axis.
                    if (Math.abs(currentX - pressX) > 25 || Math.abs(currentY - pressY) > 25) {
                        dragging = true;
                        return true;
                    }
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dragEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    downX = ev.getX();
                    // On down, the current point and, through onInterceptTouchEvent, the press
                    // point get the same position, so the first move measures its distance from
                    // here.
                    currentX = rawX(ev);
                    currentY = getWindowY(getContext(),ev);
                    onTouchDown(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    currentX = rawX(ev);
                    currentY = getWindowY(getContext(),ev);
                    // Once dragging is set, every further move follows the finger, even if it
                    // comes back within 25 pixels.
                    if (dragging || Math.abs(currentX - pressX) > 25 || Math.abs(currentY - pressY) > 25) {
                        updateWindowPosition();
                        onTouchMove(ev);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    dragging = false;
                    currentX = rawX(ev);
                    currentY = getWindowY(getContext(),ev);
                    onTouchUp(ev);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }



}
