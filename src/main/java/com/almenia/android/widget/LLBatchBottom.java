/*
 * Detects vertical swipes anywhere in this frame's subtree in dispatchTouchEvent, before the
 * children see them. When the finger lifts after a mostly vertical move beyond the threshold, it
 * calls up() while collapsed or down() while expanded, and sends the children a cancel instead of
 * the lift. A collapse is allowed only if the gesture began above the function scroll view or that
 * view was already scrolled to its top.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.almenia.android.R;
import com.almenia.android.ui.main.adaptive.GroupFunctionScrollView;

public class LLBatchBottom extends FrameLayout {

    /**
     * A threshold in raw pixels, compared directly with the event coordinates.
     */
    private static final int SWIPE_DISTANCE = 50;
    private GroupFunctionScrollView functionScroll;
    private boolean expanded;
    private boolean canCollapse;
    private float downX;
    private float downY;
    private LLBatchBottomListener listener;

    public LLBatchBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A child with this id must exist, because every ACTION_DOWN reads its top and scroll
        // state.
        functionScroll = findViewById(R.id.group_function_scroll);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Both values are in this frame's coordinates; canScrollVertically(-1) returning false
            // means the list is already at its top.
            canCollapse = downY < functionScroll.getTop()
                    || !functionScroll.canScrollVertically(-1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float dy = ev.getY() - downY;
            // The move must be vertical and longer than the threshold. For example, dy -80 with dx
            // 30 counts as a swipe, but dy -60 with dx 70 does not.
            if (Math.abs(dy) > Math.max(SWIPE_DISTANCE, Math.abs(ev.getX() - downX))) {
                if (!expanded && dy < 0) {
                    // Children get ACTION_CANCEL instead of the lift, so a pressed child does not
                    // fire a click.
                    cancelChildTouch(ev);
                    listener.up();
                    return true;
                } else if (expanded && dy > 0 && canCollapse) {
                    cancelChildTouch(ev);
                    listener.down();
                    return true;
                }
            }
        }
        // Every other event, and any lift while no listener is set, passes through unchanged.
        return super.dispatchTouchEvent(ev);
    }

    private void cancelChildTouch(MotionEvent ev) {
        // The copy keeps the original coordinates and is recycled after dispatch.
        MotionEvent cancelEvent = MotionEvent.obtain(ev);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    /**
     * The frame never changes this flag itself; the caller must keep it in step with the real
     * state.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setListener(LLBatchBottomListener listener) {
        this.listener = listener;
    }
}
