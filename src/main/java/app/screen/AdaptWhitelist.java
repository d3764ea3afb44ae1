/*
 * Holds the fixed design sizes and tests that decide whether an activity gets the tablet group
 * layout. isAdaptTarget filters class names by package prefix and an exclusion set, isTablet
 * checks the shorter screen side, and isWiderThanDesign picks which axis drives scaling.
 * AutoSizeHelper reads these, using 600 by 720 dp when the tests pass and 360 by 780 dp, swapped
 * in landscape, otherwise.
 */
package app.screen;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdaptWhitelist {
    public static final int phoneWidthDp = 600;
    public static final int phoneHeightDp = 720;
    public static final int tabletWidthDp = 600;
    public static final int tabletHeightDp = 600;
    /**
     * Equal to the phone values, so the group layout designs at 600 by 720 dp.
     */
    public static final int designWidthInDp = phoneWidthDp;
    public static final int designHeightInDp = phoneHeightDp;
    public static final int portraitDesignWidthDp = 360;
    public static final int portraitDesignHeightDp = 780;
    public static final boolean enabledFlag = true;
    public static final boolean disabledFlag = false;
    // Activities under the adapted package that keep the default phone layout
    public static final Set<String> excludedActivities = new HashSet<>(Arrays.asList(
            "com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity",
            "com.almenia.android.ui.function.search.VideoAdPlayActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchInstallApkActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchOpenCloseAppActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchSelectAppActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchResolutionSelectActivity",
            "com.almenia.android.ui.function.toolsbox.batch.BatchResolutionActivity",
            "com.almenia.android.ui.function.yunphone.batch.root.BatchRootActivity",
            "com.almenia.android.ui.function.yunphone.batch.moni.BatchMoniActivity",
            "com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemActivity",
            "com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemSelectDevicesActivity",
            "com.almenia.android.ui.function.yunphone.batch.select.BatchSelectDevicesActivity",
            "com.almenia.android.ui.function.yunphone.batch.select.BatchSwitchEnvDevicesActivity",
            "com.almenia.android.ui.function.yunphone.batch.select.BatchSelectClonesActivity",
            "com.almenia.android.ui.function.yunphone.groupmanager.PhoneGroupManagerActivity",
            "com.almenia.android.ui.function.yunphone.groupmanager.PhoneGroupInfoActivity",
            "com.almenia.android.ui.function.yunphone.groupmanager.MoveOtherGroupActivity"));
    /**
     * Compares pixels with dp times density: at density 2.0 the shorter side needs 1200 px, so
     * 1080 by 2400 fails while 1600 by 2560 passes.
     */
    public static boolean isTablet(int screenWidthInPx, int screenHeightInPx, float density) {
        return Math.min(screenWidthInPx, screenHeightInPx) >= tabletWidthDp * density;
    }
    /**
     * Compares per-axis scale: for 2560 by 1600 px, 1600/720 ≈ 2.22 is below 2560/600 ≈ 4.27, so
     * height decides the scale.
     */
    public static boolean isWiderThanDesign(int screenWidthInPx, int screenHeightInPx) {
        return (float) screenHeightInPx / phoneHeightDp < (float) screenWidthInPx / phoneWidthDp;
    }
    /**
     * Matches exact fully qualified names, so a subclass of an excluded activity is still a
     * target; a null name throws.
     */
    public static boolean isAdaptTarget(String className) {
        return className.startsWith("com.almenia.android.ui.function.") && !excludedActivities.contains(className);
    }
    /**
     * Returns 600 for a tablet, else 780 when the first size is larger, else 360; e.g. 2400, 1080
     * at density 3 gives 780.
     */
    public static float designDpFor(int screenWidth, int shortComparison, float densityLike) {
        if (isTablet(screenWidth, shortComparison, densityLike)) return 600.0f;
        return screenWidth > shortComparison ? 780.0f : 360.0f;
    }
    /**
     * At density 2, 1400 reaches 1200 and becomes min(1400, 1120) = 1120; 1000 stays as is.
     */
    public static int clampWidth(int designWidth, float densityLike) {
        return designWidth >= 600.0f * densityLike
            ? Math.min(designWidth, Math.round(densityLike * 560.0f)) : designWidth;
    }
}
