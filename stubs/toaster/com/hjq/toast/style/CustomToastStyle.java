package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

/**
 * Stand-in for Toaster's CustomToastStyle (com.hjq.toast): a toast drawn from the app's layout,
 * whose text goes into the view with id android.R.id.message (or the root when it is a TextView).
 */
public class CustomToastStyle implements IToastStyle<View> {

    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
