/*
 * Single callback the agreement dialog fires when the user taps OK.
 */
package com.almenia.android.ui.function.login;

public interface LoginAgreeDialogListener {
    void ok();
}
