/*
 * Callback that reports the chosen voice mode as two flags, open and mic.
 */
package com.almenia.android.ui.function.yunphone.inf;

public interface ShareVoiceSelectListener {
    void onVoiceModeSelect(boolean open, boolean mic );
}
