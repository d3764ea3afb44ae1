/*
 * Callback interface with a single no-argument close method.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface MainAdDialogListener {
    void close();
}
