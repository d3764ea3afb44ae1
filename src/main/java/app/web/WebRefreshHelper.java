/*
 * Gates a WebSwipeRefreshLayout so pull-to-refresh turns on only for a downward drag while the web
 * view is scrolled past its top. Nested-scroll acceptance arms pendingRefresh, updateAtTop records
 * whether the view is above the top, and handleTouch combines both on each move to enable the
 * layout; a refresh reloads the web view.
 */
package app.web;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;

public class WebRefreshHelper {
    private WebView webView;
    private WebSwipeRefreshLayout refreshLayout;
    private boolean pendingRefresh = false;       // 是否准备触发刷新
    private float downY = 0;                      // 触摸起点Y坐标
    private boolean refreshEnabled = false;       
    private boolean atTop = false;                // 是否在顶部
    
    public WebRefreshHelper(WebSwipeRefreshLayout refreshLayout,WebView webView) {
        this.webView=webView;
        this.refreshLayout=refreshLayout;
        // 设置刷新监听器
        refreshLayout.setOnRefreshListener(this::reloadWebView);
    }


    // 重新加载 WebView
    private void reloadWebView() {
        webView.reload();
    }

    /**
     * Only isTopReachable is used; the flag stays armed until an upward move clears it.
     */
    public void onNestedScrollAccepted(int axes, int type, boolean isInControl, boolean isTopReachable) {
        if (isTopReachable) {
            pendingRefresh = true;
        }
    }

    // 处理触摸事件
    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();  // 记录按下时Y坐标
                break;

            case MotionEvent.ACTION_MOVE:
                // Any move above the down point, e.g. downY 300 and y 280, disarms both flags for
                // the rest of the gesture.
                if (event.getY() - downY < 0) {
                    pendingRefresh = false;  // 向上滑动，取消刷新
                    refreshEnabled = false;
                }

                // refreshEnabled is set first, so the synthetic DOWN is sent only once per
                // gesture.
                if (pendingRefresh && !refreshEnabled && atTop) {
                    refreshEnabled = true;
                    // 手动分发一个 DOWN 事件，模拟刷新动作启动
                    MotionEvent downEvent = MotionEvent.obtain(event);
                    downEvent.setAction(MotionEvent.ACTION_DOWN);
                    webView.dispatchTouchEvent(downEvent);
                    refreshLayout.dispatchTouchEvent(downEvent);
                    downEvent.recycle();
                }

                // Set on every move, so the layout stays disabled unless the gesture armed it.
                refreshLayout.setEnabled(refreshEnabled);  // 动态开启刷新
                break;
        }
    }

    // 更新是否处于顶部状态
    public void updateAtTop(int l, int t, int oldl, int oldt, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean unboundedScroll) {
        // t is the new vertical scroll; only a negative value counts, so exactly 0 is not at top.
        atTop = (t < 0);
    }
}
