package screenshot;

import android.graphics.Bitmap;

/**
 * Holds the last frame of the cloud phone's screen for the customer-service screenshot. It answers
 * null while no frame is held, and the caller then captures its own page.
 */
public class ScreenshotManager {

    public interface ScreenshotCallback {
        void onBitmap(Bitmap bitmap);
    }

    private static final ScreenshotManager INSTANCE = new ScreenshotManager();

    private volatile Bitmap bitmap;

    public static ScreenshotManager getInstance() {
        return INSTANCE;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void requestBitmap(ScreenshotCallback callback) {
        if (callback != null) {
            callback.onBitmap(bitmap);
        }
    }
}
