package com.evtedex.commcon.widget.pageload;

import android.view.View;

/**
 * Makes the views of a page's load states: the content, and the loading, empty and failed views
 * added to the given parent.
 */
public interface DevicesPresenterImpl {
    View contentView();

    View loadingView(View parentView);

    View emptyView(View parentView);

    View failedView(View parentView);
}
