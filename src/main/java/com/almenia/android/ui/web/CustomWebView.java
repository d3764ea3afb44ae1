/*
 * A JS-bridge web view that passes back-key, lifecycle and navigation calls to an attached
 * presenter. When its container is a swipe-refresh layout, it also feeds scroll and touch events
 * to a helper. The static build methods wrap the container in a new presenter, which then builds
 * the view. handleKeyEvent, onDestroy, onPauseP, onResumeP and popBack use the presenter without a
 * null check, so setPresenter must have run first.
 */
package com.almenia.android.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;

import com.evtedex.utils.log.MLog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;

public class CustomWebView extends BridgeWebView {
    /**
     * Kept from the constructor so the download listener can start a viewer.
     */
    private Context context;
    private CustomWebPresenter presenter;
    /**
     * Exists only when setPresenter received a WebSwipeRefreshLayout, so each forward checks for
     * null.
     */
    private WebViewScrollHelp scrollHelp;

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }

    public static CustomWebView build(Activity activity, ViewGroup mWebLayout, String mCurrentUrl, WebHandlerContact webHandler) {
        CustomWebPresenter presenter = new CustomWebPresenter(mWebLayout);
        return presenter.build(activity, mCurrentUrl, webHandler);
    }

    public static CustomWebView build(Fragment fragment, ViewGroup mWebLayout, int errorLayoutId, String mCurrentUrl, WebHandlerContact webHandler) {
        CustomWebPresenter presenter = new CustomWebPresenter(mWebLayout);
        return presenter.build(fragment, errorLayoutId, mCurrentUrl, webHandler);
    }


    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public CustomWebPresenter getPresenter() {
        return presenter;
    }

    /**
     * 处理返回按钮的点击事件
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return presenter.handleKeyEvent(keyCode, event);
    }

    /**
     * 页面销毁
     */
    public void onDestroy() {
        presenter.onDestroy();
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The superclass handles the overscroll first, then the helper gets the same values.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (null != scrollHelp) {
            scrollHelp.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    public void onPauseP() {
        presenter.onPause();
    }

    public void onResumeP() {
        presenter.onResume();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != scrollHelp) {
            // The helper only watches the event; its result is ignored and the superclass still
            // decides whether the touch is consumed.
            scrollHelp.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (null != scrollHelp) {
            // The helper sees the deltas before the superclass applies them; its return value is
            // ignored.
            scrollHelp.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void popBack() {
        presenter.popBack();
    }

    public void setDefaultFontType() {
        WebSettings set = this.getSettings();
        // Text is shown at 100% zoom, and a minimum font size of 1 keeps tiny page fonts from
        // being enlarged.
        set.setTextZoom(100);
        set.setMinimumFontSize(1);

        // Downloads are not handled in the view: each download URL goes into an ACTION_VIEW intent
        // started from the stored context.
        this.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                MLog.error("webwyc", "url=>" + url);
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });
    }

    public void setPresenter(ViewGroup WebLayout, CustomWebPresenter presenter) {
        this.presenter = presenter;
        // A container that is not swipe-refresh leaves any earlier helper in place; a
        // swipe-refresh one gets a new helper tied to it and this view.
        if (WebLayout instanceof WebSwipeRefreshLayout) {
            scrollHelp = new WebViewScrollHelp((WebSwipeRefreshLayout) WebLayout, this);
        }

    }
}
