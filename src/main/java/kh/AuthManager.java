package kh;

import android.app.Activity;

import com.almenia.android.tools.um.UMManager;

import java.lang.ref.WeakReference;

/**
 * Keeps the one-key login SDK's authorisation page (LoginAuthActivity) while it is shown; when that
 * page is destroyed its login UI is released.
 */
public final class AuthManager {

    private static final AuthManager INSTANCE = new AuthManager();

    private WeakReference<Activity> authPage;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        authPage = new WeakReference<>(activity);
    }

    public void release(Activity activity) {
        if (authPage != null && authPage.get() == activity) {
            authPage = null;
            UMManager.getInstance().releaseKeyUi();
        }
    }
}
