/*
 * Declares an empty final class with no fields or methods.
 */
package com.lib.base.widget.dialog;

public final class DialogUtils {
}
