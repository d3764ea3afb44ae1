package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the Toaster library (com.hjq.toast, not served by Maven Central): shows each text
 * as a real android.widget.Toast on the main thread, with the members the app calls.
 */
public final class Toaster {

    private static Application application;
    private static int gravity = Gravity.NO_GRAVITY;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static boolean isInit() {
        return application != null;
    }

    public static void setGravity(int gravity) {
        Toaster.gravity = gravity;
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(int id) {
        if (application == null) {
            return;
        }
        try {
            show(application.getResources().getText(id));
        } catch (Exception e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showShort(int id) {
        show(id);
    }

    public static void showShort(Object object) {
        show(object);
    }

    public static void showLong(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        params.duration = Toast.LENGTH_LONG;
        show(params);
    }

    public static void showLong(int id) {
        if (application != null) {
            showLong(application.getResources().getText(id));
        }
    }

    public static void show(ToastParams params) {
        if (application == null || params == null || params.text == null || params.text.length() == 0) {
            return;
        }
        Runnable task = () -> {
            Context context = application;
            Toast toast = new Toast(context);
            View view = params.style != null ? params.style.createView(context) : null;
            TextView textView = null;
            if (view instanceof TextView) {
                textView = (TextView) view;
            } else if (view != null) {
                View message = view.findViewById(android.R.id.message);
                if (message instanceof TextView) {
                    textView = (TextView) message;
                }
            }
            if (view == null || textView == null) {
                toast = Toast.makeText(context, params.text, params.duration);
            } else {
                textView.setText(params.text);
                toast.setView(view);
                toast.setDuration(params.duration);
            }
            if (gravity != Gravity.NO_GRAVITY) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            HANDLER.post(task);
        }
    }
}
