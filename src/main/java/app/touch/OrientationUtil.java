package app.touch;

/**
 * Landscape detection logic.
 */
public final class OrientationUtil {

    /**
     * Determines if the given dimensions represent landscape orientation.
     * @param width  view/parent width in pixels
     * @param height view/parent height in pixels
     * @param forcedLandscape explicit override, or null for auto-detect
     * @return true if landscape
     */
    public static boolean isLandscape(int width, int height, Boolean forcedLandscape) {
        return forcedLandscape != null ? forcedLandscape : width >= height;
    }
}
