/*
 * Callback interface with one no-argument method, ok, for this notice dialog.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface TwoSystemNoticeDlgListener {
    void ok();
}
