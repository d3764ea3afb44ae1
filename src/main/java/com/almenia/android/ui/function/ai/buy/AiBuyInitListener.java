/*
 * Declares a single callback that hands a status string to its implementer.
 */
package com.almenia.android.ui.function.ai.buy;

public interface AiBuyInitListener {
    void status(String str);
}
