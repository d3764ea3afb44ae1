/*
 * Receives the preview dialog's two outcomes: entering the device or leaving the preview.
 */
package com.almenia.android.ui.function.yunphone;

public interface YunPhoneFullScreenDialogListener {
    public void exit();

    public void goin();
}
