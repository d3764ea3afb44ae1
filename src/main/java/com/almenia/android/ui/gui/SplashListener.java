package com.almenia.android.ui.gui;

/**
 * Told by LocalApplication when the start-up requests (domain, sys init) have answered, so the
 * splash can go on to the startup ad and the version check.
 */
public interface SplashListener {
    void reqFinish();
}
