/*
 * Computes the scale and top-left position for a guide animation placed between two on-screen
 * controls. The animation is centered horizontally on one control and vertically midway between a
 * logo top and the screen bottom. The result is immutable, can only be built through
 * betweenControls, and anchorPosition converts coordinates using the stored scale.
 */
package com.almenia.android.ui.function.yunphone;

public final class GuideAnimationLayout {
    private static final float GUIDE_HEIGHT = 772.0f;
    private static final float GUIDE_WIDTH = 360.0f;
    private static final float HAND_PIVOT_X = 162.0f;
    private static final float SAFE_HEIGHT = 1544.0f;
    private static final float SAFE_WIDTH = 720.0f;

    public final float left;
    public final float scale;
    public final float top;

    private GuideAnimationLayout(float scale, float controlCenterX, float controlCenterY) {
        this.scale = scale;
        // Subtracting 360*scale and 772*scale puts the given center at half of the 720x1544 safe
        // area. For example, scale 0.5 and center (540, 1000) give left 360 and top 614.
        this.left = controlCenterX - GUIDE_WIDTH * scale;
        this.top = controlCenterY - GUIDE_HEIGHT * scale;
    }

    public static GuideAnimationLayout betweenControls(
            int driverWidth,
            int driverHeight,
            float extendCenterX,
            float logoTop,
            float screenBottom,
            int screenWidth) {
        // The scale is the smallest of three limits: screen width over 162, the 720x1544 safe area
        // fitted into the driver size, and the vertical gap over 1544. With a 1080x2316 driver
        // (1.5), a 772 gap (0.5) and screen width 1080 (about 6.67), the scale is 0.5.
        float reduceScale = screenWidth / HAND_PIVOT_X;
        float driverScale = Math.min(driverWidth / SAFE_WIDTH, driverHeight / SAFE_HEIGHT);
        float scale = Math.min(reduceScale, Math.min(driverScale, (screenBottom - logoTop) / SAFE_HEIGHT));
        return new GuideAnimationLayout(scale, extendCenterX, (logoTop + screenBottom) / 2.0f);
    }

    public float anchorPosition(float layoutPosition, float rootPosition, float anchorX, float anchorY) {
        // Divides the anchor difference by the scale, then shifts by the layout position minus the
        // root position.
        return (anchorX - anchorY) / scale + layoutPosition - rootPosition;
    }
}
