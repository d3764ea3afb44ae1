/*
 * A BridgeWebView that pairs itself with a WebPageManager and, when its parent is a
 * WebSwipeRefreshLayout, with a pull-to-refresh helper. The static factories build a
 * WebPageManager around the parent view and let it open the page in an activity or fragment.
 * Lifecycle, key and back calls are passed on to that manager. Touch and over-scroll events first
 * reach the refresh helper, then run the normal WebView handling. attachPresenter must run before
 * any lifecycle, key or back method, because those use the presenter with no null check.
 */
package com.example.guaguayunsdk.web;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;

import app.web.WebRefreshHelper;
import webbridge.WebPageManager;
import webbridge.WebViewEvents;

/**
 * 自定义WebView
 */
public class CustomWebView extends BridgeWebView {

    /**
     * Set only by attachPresenter. handleKeyEvent, onDestroy, onPauseP, onResumeP and popBack all
     * dereference it directly.
     */
    public WebPageManager presenter;

    /**
     * Stays null unless attachPresenter got a WebSwipeRefreshLayout parent. Every use checks for
     * null first, so a plain parent turns the refresh hooks into no-ops.
     */
    public WebRefreshHelper swipeRefreshHelper;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 在Activity中创建webview,并加载网页
     *
     * @param webviewParent 放置webview的父view
     */
    public static CustomWebView createInActivity(Activity activity, ViewGroup webviewParent, String url, WebViewEvents webCallback) {

        // The new manager is tied to webviewParent, and openInActivity returns the web view it
        // creates and loads with url.
        WebPageManager presenter = new WebPageManager(webviewParent);
        return presenter.openInActivity(activity, url, webCallback);
    }

    /**
     * 在fragment中创建webview并加载网页
     *
     * @param index         放置webview的index
     */
    public static CustomWebView createInFragment(Fragment fragment, ViewGroup webviewParent, int index, String url, WebViewEvents webCallback) {

        // Same as createInActivity, but index tells the manager where in webviewParent to insert
        // the view.
        WebPageManager presenter = new WebPageManager(webviewParent);
        return presenter.openInFragment(fragment, index, url, webCallback);
    }


    /**
     * 将webview与控制器绑定
     *
     * @param parent  父view
     * @param presenter 控制器
     */
    public void attachPresenter(ViewGroup parent, WebPageManager presenter) {
        this.presenter = presenter;
        // Only a WebSwipeRefreshLayout parent gets a refresh helper. Any other ViewGroup just
        // keeps the presenter.
        if (parent instanceof WebSwipeRefreshLayout) {
            swipeRefreshHelper = new WebRefreshHelper((WebSwipeRefreshLayout) parent, this);

        }
    }

    /**
     * 返回 WebPageManager
     */
    public WebPageManager getPresenter() {
        return presenter;
    }

    /**
     * 处理按键事件
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return presenter.onKeyDown(keyCode, keyEvent);
    }

    /**
     * 界面销毁
     */
    public void onDestroy() {
        presenter.destroyWeb();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The super call runs first, so the helper sees the clamped flags after WebView has
        // applied the over-scroll.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (swipeRefreshHelper!=null){
            swipeRefreshHelper.onNestedScrollAccepted(scrollX, scrollY, clampedX, clampedY);
        }
    }

    /**
     * 界面暂停
     */
    public void onPauseP() {
        presenter.pauseWeb();

    }

    /**
     * 界面重启
     */
    public void onResumeP() {
        presenter.resumeWeb();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeRefreshHelper!=null){
            // The helper observes every touch before WebView handles it. The return value still
            // comes from super, so the helper cannot consume events.
            swipeRefreshHelper.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (swipeRefreshHelper!=null){
            // Lets the helper record the scroll deltas and ranges, for example whether the page is
            // at its top, before the standard over-scroll runs.
            swipeRefreshHelper.updateAtTop(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * 处理后退功能
     */
    public void popBack() {
        presenter.goBack();
    }

    /**
     * 字体大小适配
     */
    public void setDefaultFontType() {
        // Fixes text zoom at 100 percent and lowers the minimum font size to 1, so page font sizes
        // render as written.
        getSettings().setTextZoom(100);
        getSettings().setMinimumFontSize(1);
    }
}
