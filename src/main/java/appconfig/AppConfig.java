package appconfig;

/**
 * This class stores various configuration values used in the application.
 * It contains constants for debugging, build type, and application ID.
 */
public final class AppConfig {
    /**
     * Compile-time constants are inlined into callers, so changes need their recompilation.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.base.connect";
    public static final String BUILD_TYPE = "release";
}
