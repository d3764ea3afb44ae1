/*
 * Callback that passes the chosen template ID to toChange as a long.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface TwoSystemSelectDlgListener {
    void toChange(long templateId);
}
