package com.almenia.android.ui.function.yunphone.inf;

/**
 * Idle timeout dialog: keep using the phone (dismiss) or leave the screen (exit).
 */
public interface TimeOutDialogListener {
    void dismiss();

    void exit();
}
