/*
 * Callbacks the dialogs invoke when their cancel or start button is tapped.
 */
package com.almenia.android.ui.function.ai.buy;

public interface IntroDlgListener {

    void ClickCancel();
    void ClickStart();

}
