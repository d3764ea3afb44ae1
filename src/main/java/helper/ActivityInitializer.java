package helper;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Common set-up of a page that brings its own key pad (the calculator): the system keyboard stays
 * hidden when the page opens.
 */
public class ActivityInitializer {

    public static void init(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
