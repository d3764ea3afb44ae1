package com.lib.base.application;

import android.app.Application;
import android.content.Context;

/**
 * Base of the app's Application: gives every part the application context.
 */
public class BaseApplication extends Application {

    private static BaseApplication sApplication;

    /**
     * The application context, set as soon as the base context is attached.
     */
    public static Context context() {
        return sApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }
}
