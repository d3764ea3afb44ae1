/*
 * Reads the default display's pixel size through WindowManager and converts between px and dp
 * using the context's density, rounding to nearest for positive values.
 */
package auth;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * Return the screen height.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Without a WindowManager the metrics stay as newly constructed.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    /**
     * Return the screen width.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    /**
     * px --> dp
     *
     * @param context 上下文
     * @param pxValue pxValue
     * @return int
     */
    public static int pxToDp(Context context, float pxValue) {
        float scale;
        // If density cannot be read, the input is returned truncated and unconverted.
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // Adding 0.5 before the cast rounds to nearest, e.g. 75 px at density 2.0 gives 37.5 +
        // 0.5, so 38.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * dp --> px
     *
     * @param context 上下文
     * @param dpValue dpValue
     * @return int
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        // E.g. 13 dp at density 1.5 gives 19.5 + 0.5, so 20 px.
        return (int) (dpValue * scale + 0.5f);
    }

}
