/*
 * Callback interface with one no-argument method, dismiss.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface AntiFraudDialogListener {
    void dismiss();
}
