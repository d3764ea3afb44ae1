/*
 * Decides when a swipe-to-refresh layout wrapping a WebView may take over a downward drag, by
 * combining the WebView's scroll callbacks with its touch events. The host WebView forwards
 * overScrollBy, onOverScrolled and onTouchEvent here. overScrollBy records whether the last scroll
 * delta pointed toward the top, onOverScrolled records that vertical scrolling hit its limit, and
 * onTouchEvent reads both flags on each move to enable or disable the layout. A refresh reloads
 * the same WebView.
 */
package com.almenia.android.ui.web;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;

public class WebViewScrollHelp {

    private boolean overScrolledY = false;

    private WebView mBridgeWebView;
    private WebSwipeRefreshLayout mSrfly;

    private float startY = 0;
    private boolean refreshEnable = false;
    private boolean isPullDown = false;

    public WebViewScrollHelp(WebSwipeRefreshLayout swipeRefreshLayout, WebView bridgeWebView) {
        this.mBridgeWebView = bridgeWebView;
        this.mSrfly = swipeRefreshLayout;
        this.mSrfly.setOnRefreshListener(() -> {
            bridgeWebView.reload();
        });

    }


    /**
     * Only sets overScrolledY; it is cleared in onTouchEvent when the finger moves above its down
     * position.
     */
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        //判断是否滑动到顶部
        if (clampedY) {
            overScrolledY = true;
        }
    }

    public void onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curY = ev.getY();
                float moveY = curY - startY;
                // Movement is measured from the down position, so any drag above it turns refresh
                // off until a new clamp is reported.
                if (moveY < 0) {
                    overScrolledY = false;
                    refreshEnable = false;

                }
                //在第一次满足条件下，开启刷新
                if (overScrolledY && !refreshEnable && isPullDown) {
                    refreshEnable = true;
                    MotionEvent motionEvent = MotionEvent.obtain(ev);
                    motionEvent.setAction(MotionEvent.ACTION_DOWN);
                    //事件中转
                    mBridgeWebView.dispatchTouchEvent(motionEvent);
                    mSrfly.dispatchTouchEvent(motionEvent);
                    motionEvent.recycle();
                }
                // Applied on every move, so the layout stays disabled whenever the conditions
                // above are not met.
                mSrfly.setEnabled(refreshEnable);
                break;
        }
    }


    public void overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A negative deltaY is a scroll toward the top of the content.
        isPullDown = deltaY < 0;
    }
}
