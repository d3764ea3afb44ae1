/*
 * A View the user drags up or down inside its parent. Optional neighbour views of the same type
 * set how far it may go. On each move it takes each neighbour's last recorded raw Y as a limit. It
 * skips the move if the finger comes within three of its own heights of a limit; otherwise it
 * shifts by the raw Y change since the last accepted point.
 */
package com.almenia.android.ui.function.ai.pic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;

/**
 * Description：  垂直拖动的view
 */

public class VerticalDragView extends View {

    private float initialY; // 初始触摸点的Y轴坐标
    private float dragY;

    /**
     * The value -1 means no limit, because only positive limits are checked.
     */
    private float maxTop = -1;
    private float maxBottom = -1;

    //上面和下面的 移动
    private VerticalDragView topView;
    private VerticalDragView bottomView;

    public VerticalDragView(Context context) {
        super(context);
    }

    public VerticalDragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void updatePosition(float dragY,float y) {
        int newTop = (int) (getTop() + dragY);
        int newBottom = newTop + getHeight();
        // 限制移动范围，比如不超过父view的高度
        ViewGroup parent = (ViewGroup) getParent();
        // Both bounds are strict, so the view never sits exactly at either parent edge. A rejected
        // move keeps initialY, so the next delta is measured from the last accepted point.
        // Example: with parent 1000 and height 100, top 850 plus a drag of 60 gives 910, which is
        // not below 900, so the move is rejected.
        if (newTop > 0 && newTop < parent.getHeight() - getHeight()){
            layout(getLeft(), newTop, getRight(), newBottom);
            // Resetting the start point makes each move's dragY an increment, not a total.
            initialY = y;
        }

    }

    public float getInitialY() {
        return initialY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 处理触摸事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录初始触摸点的Y轴坐标
                initialY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                if (this.topView != null){
                    // A neighbour's value of 0 or less means it has not been touched yet, so the
                    // current limit stays.
                    if (this.topView.getInitialY() > 0){
                        this.setMaxTop(this.topView.getInitialY());
                    }
                }
                if (this.bottomView != null){
                    if (this.bottomView.getInitialY() > 0){
                        this.setMaxBottom(this.bottomView.getInitialY());
                    }
                }



                // 终点超过高度
                if (maxTop > 0 && event.getRawY() - getHeight() * 3 < maxTop){

                }else if (maxBottom > 0 && event.getRawY() + getHeight()*3 > maxBottom){

                }else {
                    // 计算拖动的距离
                    dragY = event.getRawY() - initialY;
                    MLog.e("VerticalDragView","getRawY==>"+event.getRawY());
                    // 更新view的位置
                    updatePosition(dragY,event.getRawY());

                }

                break;
        }
        // Returning true for every action keeps this view receiving the whole gesture.
        return true;
    }

    public void setTopDragView(VerticalDragView topDragView){
        this.topView = topDragView;
        // A default limit of 122 dp, converted to pixels, applies until the top neighbour is
        // touched.
        maxTop = ScreenUtil.dip2px(BaseApplication.context(),122f);
    }
    public void setBottomDragView(VerticalDragView bottomDragView){
        this.bottomView = bottomDragView;
        maxBottom = ScreenUtil.dip2px(BaseApplication.context(),340f);
    }
    public void setMaxBottom(float maxBottom){
        this.maxBottom = maxBottom;
    }
    public void setMaxTop(float maxTop){
        this.maxTop = maxTop;
    }

}
