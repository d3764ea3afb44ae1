package libconfig;

/**
 * This class stores various configuration values used in the library.
 * It contains constants for debugging, build type, and library ID.
 */
public final class LibraryConfig {
    /**
     * Compile-time constants are inlined into callers, so changes need their recompilation.
     */
    public static final boolean DEBUG = false;
    public static final String LIBRARY_ID = "com.chad.library";
    public static final String BUILD_TYPE = "release";
}
