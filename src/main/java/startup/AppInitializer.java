package startup;

import android.app.Application;

/**
 * Start-up work of the app that runs once, after consent (LocalVariant.init). It keeps the
 * application it was started with; a second init is ignored.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private Application application;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        if (this.application == null) {
            this.application = application;
        }
    }
}
