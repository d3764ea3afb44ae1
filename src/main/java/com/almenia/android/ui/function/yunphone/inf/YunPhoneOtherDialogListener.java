/*
 * Callbacks a dialog sends back to its owner for settings actions. It also includes two boolean
 * queries, isEnableDpiCustom and isHw, and onDpiModeChanged, which carries the DPI mode flag and
 * the value.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface YunPhoneOtherDialogListener {
    void dismiss(int time);

    public void showScreen();

    void showFloat(boolean isSelect);

    void clickRootAppDlg();

    void clickFpsSet();

    void clickShake();

    void clickScan();

    void clickSystemChange();

    void appSort();

    void openRoot(boolean isSelect);

    boolean isEnableDpiCustom();

    void onDpiModeChanged(boolean isCommonDPI, int dpi);

    boolean isHw();

    void setShowNetInfo(boolean showNetInfo);
}
