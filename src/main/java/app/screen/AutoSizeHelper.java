/*
 * Switches AutoSize density scaling between a tablet group layout and the default portrait design.
 * Each entry point funnels into applyAdapt, which needs the main thread and an initialized
 * AutoSize; when it returns false, adaptActivity and adaptResources fall back to AutoSize's global
 * conversion. The static fields adaptEnabled and lastAdapted are shared by all calls, and
 * lastAdapted lets the call after group mode ends restore the portrait design sizes in the shared
 * AutoSizeConfig.
 */
package app.screen;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

public final class AutoSizeHelper {
    /**
     * Global switch read by every entry point. While false, applyAdapt only restores the
     * portrait design once if group mode was applied before.
     */
    public static boolean adaptEnabled = false;

    public static void setAdaptEnabled(boolean enabled) {
        adaptEnabled = enabled;
    }

    public static void adaptActivity(Activity activity) {
        if (!applyAdapt(activity, activity.getResources(), false)) {
            AutoSize.autoConvertDensityOfGlobal(activity);
        }
    }

    public static void adaptResources(Activity activity, Resources resources) {
        if (!applyAdapt(activity, resources, false)) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }
    }

    /**
     * Unlike the two methods above, this never runs the global conversion.
     */
    public static void adaptIfEnabled(Activity activity) {
        if (adaptEnabled) {
            applyAdapt(activity, activity.getResources(), false);
        }
    }

    /**
     * True only after a call that applied group mode; it lets one more call through while
     * adaptEnabled is false so the portrait sizes get restored.
     */
    public static boolean lastAdapted = false;

    public static boolean applyAdapt(Activity activity, Resources resources, boolean force) {
        // Calls off the main thread or before AutoSize is initialized change nothing and report
        // false.
        if ((!adaptEnabled && !lastAdapted) || Looper.myLooper() != Looper.getMainLooper() || !AutoSize.checkInit()) {
            return false;
        }

        DisplayMetrics dm = resources.getDisplayMetrics();
        int pixelW = dm.widthPixels;
        int pixelH = dm.heightPixels;
        // Derived from densityDpi, e.g. 480 dpi gives 3.0.
        float density = resources.getConfiguration().densityDpi / 160f;

        boolean groupMode = adaptEnabled && AdaptWhitelist.isAdaptTarget(activity.getClass().getName())
                && AdaptWhitelist.isTablet(pixelW, pixelH, density);

        // Nothing to change when neither the group layout applies now nor was applied before
        if (!groupMode && !force && !lastAdapted) {
            return false;
        }

        AutoSizeConfig config = AutoSizeConfig.getInstance();
        // The config is a singleton, so these sizes stay in effect for later conversions until the
        // next call changes them.
        config.setScreenWidth(pixelW).setScreenHeight(pixelH);

        if (groupMode) {
            config.setDesignWidthInDp(AdaptWhitelist.designWidthInDp)
                    .setDesignHeightInDp(AdaptWhitelist.designHeightInDp);
            // Scale by height when the screen is proportionally wider than 600 by 720, so the full
            // design height fits; otherwise by width.
            if (AdaptWhitelist.isWiderThanDesign(pixelW, pixelH)) {
                AutoSizeCompat.autoConvertDensityBaseOnHeight(resources, AdaptWhitelist.designHeightInDp);
            } else {
                AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, AdaptWhitelist.designWidthInDp);
            }
        } else {
            // Landscape swaps the portrait sizes to 780 by 360, so the design width follows the
            // longer side.
            boolean landscape = resources.getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            config.setDesignWidthInDp(landscape
                            ? AdaptWhitelist.portraitDesignHeightDp
                            : AdaptWhitelist.portraitDesignWidthDp)
                    .setDesignHeightInDp(landscape
                            ? AdaptWhitelist.portraitDesignWidthDp
                            : AdaptWhitelist.portraitDesignHeightDp);
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }

        // A false result after the portrait branch still makes adaptActivity and adaptResources
        // run their global conversion too.
        lastAdapted = groupMode;
        return groupMode;
    }
}
