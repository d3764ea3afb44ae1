package com.almenia.android.ui.function.yunphone.inf;

/**
 * Picture quality dialog: the resolution chosen, or the dialog closed.
 */
public interface QualitySetDialogListener {
    void toChangeResolution(int resolutionID);

    void dismiss();
}
