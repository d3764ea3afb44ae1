package com.almenia.android.ui.function.login;

/**
 * Told by LoginRecordDelDialog when the user confirms deleting the login record.
 */
public interface LoginRecordDelCallback {
    void confirm();
}
