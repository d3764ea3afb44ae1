/*
 * Builds the three page-state views (empty, error and loading) by inflating a layout for each and
 * attaching it to the given parent through addView; contentView hands back the view passed in.
 */
package com.evtedex.commcon.widget.pageload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evtedex.commcon.R;

public class LoadViewImp extends BaseLoadViewImp {
    public LoadViewImp(Context context, View contentView) {
        super(context, contentView);
    }

    /**
     * 内容框
     *
     * @return
     */
    @Override
    public View contentView() {
        return mContentView;
    }

    /**
     * 空布局
     *
     * @param parentView
     * @return
     */
    @Override
    public View emptyView(View parentView) {
        // Each call inflates and attaches a new view, so calling it twice puts two copies in the
        // parent.
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.view_page_empty,
                null);
        // The empty and error views start hidden, while the loading view is left visible when it
        // is created.
        pageView.setVisibility(View.GONE);
        addView(pageView, parentView);
        return pageView;
    }

    @Override
    public View failedView(View parentView) {
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.view_page_error,
                null);
        pageView.setVisibility(View.GONE);
        addView(pageView, parentView);
        return pageView;
    }

    @Override
    public View loadingView(View parentView) {
        View pageView = LayoutInflater.from(mContext).inflate(R.layout.view_page_load,
                null);
        addView(pageView, parentView);
        return pageView;
    }

}
