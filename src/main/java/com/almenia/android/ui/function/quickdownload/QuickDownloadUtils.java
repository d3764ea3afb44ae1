/*
 * Declares an empty final class with no members or behavior.
 */
package com.almenia.android.ui.function.quickdownload;

public final class QuickDownloadUtils {
}
