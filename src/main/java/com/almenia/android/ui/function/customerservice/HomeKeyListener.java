package com.almenia.android.ui.function.customerservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the home key is pressed or held (the recent-apps key), from the system's
 * ACTION_CLOSE_SYSTEM_DIALOGS broadcast and its "reason" extra. start() registers, stop()
 * unregisters.
 */
public class HomeKeyListener {

    public interface OnHomeKeyPressListener {
        void onHomeKeyPress();
    }

    public interface OnHomekeyLongPressListener {
        void onHomeKeyLongPress();
    }

    private static final String REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_LONG_PRESS = "recentapps";

    private final Context context;
    private OnHomeKeyPressListener onHomeKeyPressListener;
    private OnHomekeyLongPressListener onHomekeyLongPressListener;
    private BroadcastReceiver receiver;

    public HomeKeyListener(Context context) {
        this.context = context;
    }

    public void setOnHomeKeyPressListener(OnHomeKeyPressListener listener) {
        this.onHomeKeyPressListener = listener;
    }

    public void setOnHomekeyLongPressListener(OnHomekeyLongPressListener listener) {
        this.onHomekeyLongPressListener = listener;
    }

    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                    return;
                }
                String reason = intent.getStringExtra(REASON);
                if (REASON_HOME_KEY.equals(reason)) {
                    if (onHomeKeyPressListener != null) {
                        onHomeKeyPressListener.onHomeKeyPress();
                    }
                } else if (REASON_LONG_PRESS.equals(reason)) {
                    if (onHomekeyLongPressListener != null) {
                        onHomekeyLongPressListener.onHomeKeyLongPress();
                    }
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stop() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
