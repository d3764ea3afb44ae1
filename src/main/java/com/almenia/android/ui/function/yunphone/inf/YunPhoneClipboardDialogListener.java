package com.almenia.android.ui.function.yunphone.inf;

/**
 * Clipboard dialog closed.
 */
public interface YunPhoneClipboardDialogListener {
    void dismiss();
}
