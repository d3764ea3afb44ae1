package com.hjq.toast;

import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Stand-in for Toaster's ToastParams (com.hjq.toast): the text and look of one toast.
 */
public class ToastParams {
    public CharSequence text;
    public int duration = Toast.LENGTH_SHORT;
    public IToastStyle<?> style;
}
