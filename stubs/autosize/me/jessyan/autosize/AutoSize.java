package me.jessyan.autosize;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): start-up and the
 * conversion of an activity's density to the design size.
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context);
    }

    public static boolean checkInit() {
        return AutoSizeConfig.getInstance().isInitialized();
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
    }

    public static void cancelAdapt(Activity activity) {
        AutoSizeCompat.cancelAdapt(activity.getResources());
    }
}
