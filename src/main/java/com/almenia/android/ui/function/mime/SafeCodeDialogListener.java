/*
 * Callbacks for a closed dialog or a passed lock check.
 */
package com.almenia.android.ui.function.mime;

public interface SafeCodeDialogListener {
    void close();
    void isSuccess();
}
