package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Toaster's IToastStyle (com.hjq.toast): makes the view a toast shows.
 */
public interface IToastStyle<V extends View> {
    V createView(Context context);
}
