package com.evtedex.commcon.widget.pageload;

import android.view.View;

/**
 * Told when the user taps the empty or failed view of a page to load it again.
 */
public interface PageReloadListener {
    void onPageReload(View view);
}
