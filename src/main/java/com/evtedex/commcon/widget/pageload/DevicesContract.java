package com.evtedex.commcon.widget.pageload;

import android.view.View;

/**
 * Switches a page between its load states (loading, content, empty, failed). The state views are
 * made by the DevicesPresenterImpl in the content view's parent; a tap on the empty or failed view
 * asks the PageReloadListener to load again.
 */
public class DevicesContract {

    private final View contentView;
    private final View loadingView;
    private final View emptyView;
    private final View failedView;

    public DevicesContract(DevicesPresenterImpl views, PageReloadListener reloadListener) {
        contentView = views.contentView();
        View parent = contentView.getParent() instanceof View ? (View) contentView.getParent() : null;
        loadingView = views.loadingView(parent);
        emptyView = views.emptyView(parent);
        failedView = views.failedView(parent);
        View.OnClickListener reload = v -> {
            if (reloadListener != null) {
                reloadListener.onPageReload(v);
            }
        };
        emptyView.setOnClickListener(reload);
        failedView.setOnClickListener(reload);
        showLoading();
    }

    private void show(View visible) {
        for (View view : new View[]{contentView, loadingView, emptyView, failedView}) {
            view.setVisibility(view == visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showFailed() {
        show(failedView);
    }
}
